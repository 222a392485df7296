/*
 * Builds the chat screen. onCreateView inflates fragment_chat, keeps the five title text views and
 * gives each a click listener, four of them built around this fragment. onActivityResult reads a
 * "dataList" string list from the returned extras. onActivityResult and onCreateView first let a
 * Robust patch take the call, and the lifecycle overrides wrap their work in NBS fragment session
 * begin and end calls.
 */
package com.ralsavex.zennolio.business.im

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.media.vo.VideoImageVo

import g.t.e.m.f.Title1ClickListener
import g.t.e.m.f.Title2ClickListener
import g.t.e.m.f.Title3ClickListener
import g.t.e.m.f.Title4ClickListener
import g.t.e.m.f.TitleClickListener
import g.t.h.f.d.AppStorage

/**
 * @description 消息主页面
 */
@NBSInstrumented
class ChatFragment : HeroBaseFragment() {

    /**
     * Assigned only on the unpatched path of onCreateView. Reading it or the text views below
     * after a patched onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    lateinit var textView: TextView
    lateinit var textView1: TextView
    lateinit var textView2: TextView
    lateinit var textView3: TextView
    lateinit var textView4: TextView

    var videoList = ArrayList<VideoImageVo>()


    /**
     * Declared as a read-only List over a mutable one. The third and fourth URLs are the same, so
     * any consumer iterating it sees that image twice.
     */
    var imageUrls: List<String> =         mutableListOf<String>(
        "https://pic4.images.example/media/165b97f8-42b1-4d07-97f2-102c9412051c.png",
        "https://pic2.images.example/media/5d3b5dea-28a2-4558-a9f9-c43f4aa4a539.png",
        "https://pic5.images.example/media/d77163cb-7ab2-4ee2-bf5c-25c45fe59bfb.png",
        "https://pic5.images.example/media/d77163cb-7ab2-4ee2-bf5c-25c45fe59bfb.png",
        "https://pic3.images.example/media/21db9f41-3774-497e-8e9a-2eb821bc06a9.png",
        "https://pic3.images.example/media/f741e88a-6f3e-41b2-b70a-14c43e21adce.png"
    )

    companion object {
        // Static field set by the patch runtime. While it is null, every PatchProxy check in this
        // class reports unsupported.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, ChatFragment.changeQuickRedirect, false, 3730, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        val extras = data?.extras
        // The extras are read with a safe call, so a missing result Intent or extras gives a null
        // list, which the empty check below skips.
        val stringArrayList = extras?.getStringArrayList("dataList")
        if (!AppStorage.instance.isEmpty(stringArrayList)) {
            for (i in 0 until stringArrayList!!.size) {
                val s = stringArrayList[i]
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Begin is paired with an End call on both return paths, so the timed span closes whether
        // or not a patch supplies the view.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, ChatFragment.changeQuickRedirect, false, 3723, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            val view = result.result as View?
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return view
        } else {
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            mView = inflater.inflate(R.layout.fragment_chat, container, false)

            textView = mView.findViewById(R.id.tv_title)
            textView1 = mView.findViewById(R.id.tv_title1)
            textView2 = mView.findViewById(R.id.tv_title2)
            textView3 = mView.findViewById(R.id.tv_title3)
            textView4 = mView.findViewById(R.id.tv_title4)
            textView.setOnClickListener(TitleClickListener(this))
            textView1.setOnClickListener(Title1ClickListener(this))
            textView2.setOnClickListener(Title2ClickListener(this))
            // Unlike its siblings, this listener is a shared instance rather than one built around
            // this fragment.
            textView3.setOnClickListener(Title3ClickListener.instance)
            textView4.setOnClickListener(Title4ClickListener(this))
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return mView
        }
    }


    override fun onResume() {
        // Begin comes before super and End after it, so the measured span covers the base class's
        // resume work. onStart below uses the same order.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    /**
     * Keep stops shrinking from removing or renaming this class. All four properties are nullable,
     * so callers must handle missing values.
     */
    @Keep
    data class MediaInfo(val type: String?, val posterImg: String?, val title: String?, val src: List<String>?)

}
