/*
 * A debug screen that turns a typed bundle link into a BundleInfo and lists saved bundles. Tapping
 * the link field sends its text through handleQRCodeResult, then parseBundleInfo, then
 * downloadAndLoadBundle, whose coroutine shows a progress toast on the main thread. On create,
 * loadDownloadedBundles reads stored bundles on an IO thread and hands them to BundleAdapter on
 * the main thread. Tapping a row passes that row's BundleInfo to loadLocalBundle.
 */
package com.ralsavex.module.rn.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.ralsavex.base.page.BaseActivity
import com.ralsavex.module.rn.R
import app.rn.data.GsonHolder
import com.ralsavex.module.rn.databinding.ActivityReactNativeScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * ReactNative扫码测试Activity
 */
class ZZRNBundleTestActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var etBundleUrl: TextInputEditText
    private var rvBundles: RecyclerView? = null

    // Bundle 列表 Adapter
    internal val bundleAdapter = BundleAdapter()

    // 已下载的 Bundle 列表
    private val loadedBundles = ConcurrentHashMap<String, BundleInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityReactNativeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before the listeners are wired, so the click handler below can already read the
        // field.
        etBundleUrl = binding.etBundleUrl

        binding.apply {
            // 扫描按钮
            btnScan.setOnClickListener {
                startQRCodeScanner()
            }

            // Bundle URL 输入框点击
            etBundleUrl.setOnClickListener {
                // Qualified with the activity because inside binding.apply the bare name would
                // resolve to the binding's field; both point to the same view here.
                val url = this@ZZRNBundleTestActivity.etBundleUrl.text?.toString()
                // Null, empty or whitespace-only text, such as "  ", shows the prompt toast and
                // never reaches the parser.
                if (!url.isNullOrBlank()) {
                    handleQRCodeResult(url)
                } else {
                    Toast.makeText(
                        this@ZZRNBundleTestActivity,
                        "请输入 Bundle 下载链接",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Bundle 列表
            binding.rvBundles.layoutManager = LinearLayoutManager(this@ZZRNBundleTestActivity)
            binding.rvBundles.adapter = bundleAdapter

            // 创建 Instance 按钮
            binding.btnCreateInstance.setOnClickListener {
                lifecycleScope.launch {
                }
            }
        }

        // 加载已下载的 Bundle 列表
        loadDownloadedBundles()
    }

    /**
     * 启动二维码扫描
     */
    private fun startQRCodeScanner() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 处理二维码扫描结果
     */
    private fun handleQRCodeResult(qrContent: String) {
        // 解析二维码内容
        val bundleInfo = parseBundleInfo(qrContent)
        // Null comes back only when parseBundleInfo catches an exception, so almost any text gets
        // this far.
        if (bundleInfo != null) {
            downloadAndLoadBundle(bundleInfo)
        } else {
            Toast.makeText(this, "无效的 Bundle 信息", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 解析 Bundle 信息
     */
    private fun parseBundleInfo(content: String): BundleInfo? {
        // The name is the text after the last slash, cut at the first question mark:
        // "a/b/main.bundle?v=2" gives "main.bundle". Text with no slash keeps the whole string as
        // the name, and a link ending in a slash gives an empty name. The version is always fixed
        // at "0.0.1".
        return try {
            // 以链接最后一段（去掉查询参数）作为名称
            BundleInfo(
                url = content,
                name = content.substringAfterLast("/").substringBefore("?"),
                version = "0.0.1"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 下载并加载 Bundle
     */
    private fun downloadAndLoadBundle(bundleInfo: BundleInfo) {
        // Runs on the main dispatcher because Toast must be shown from the UI thread; a thrown
        // exception's message is shown in a long toast.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                Toast.makeText(
                    this@ZZRNBundleTestActivity,
                    "正在下载 Bundle...",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Toast.makeText(
                    this@ZZRNBundleTestActivity,
                    "加载失败: ${e.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * 加载已下载的 Bundle 列表
     */
    private fun loadDownloadedBundles() {
        // The read runs on the IO dispatcher, and withContext switches back to the main thread
        // because RecyclerView adapters must only be changed there.
        CoroutineScope(Dispatchers.IO).launch {
            // 从 SharedPreferences 加载已下载的 Bundle 列表
            val bundles = GsonHolder.getBundles(this@ZZRNBundleTestActivity)
            withContext(Dispatchers.Main) {
                bundleAdapter.submitList(bundles)
            }
        }
    }

    /**
     * 加载本地 Bundle
     */
    private fun loadLocalBundle(bundleInfo: BundleInfo) {
    }

    /**
     * Bundle 信息数据类
     */
    data class BundleInfo(
        val url: String,        // Bundle URL 或路径
        val name: String,       // Bundle 名称
        val version: String     // 版本号
    )

    /**
     * Bundle 列表 Adapter
     */
    inner class BundleAdapter :
        RecyclerView.Adapter<BundleAdapter.ViewHolder>() {

        /**
         * Replaced as a whole by submitList and never changed in place.
         */
        private var bundles: List<BundleInfo> = emptyList()

        fun submitList(newList: List<BundleInfo>) {
            bundles = newList
            // With no diffing, every row is rebound after each submit.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bundle, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position stays within 0 until bundles.size, the count that getItemCount reports.
            holder.bind(bundles[position])
        }

        override fun getItemCount(): Int {
            return bundles.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * The views are looked up once per holder and reused each time the row is rebound.
             */
            private val tvName: TextView = itemView.findViewById(R.id.tv_bundle_name)
            private val tvVersion: TextView = itemView.findViewById(R.id.tv_bundle_version)

            fun bind(bundle: BundleInfo) {
                tvName.text = bundle.name
                tvVersion.text = "版本: ${bundle.version}"

                // The listener is set again on every bind, so a recycled row opens the bundle it
                // now shows, not one it showed before.
                itemView.setOnClickListener {
                    loadLocalBundle(bundle)
                }
            }
        }
    }
}
