/*
 * Holds the three levels of a clue filter (category, brand and model), each as LiveData that the
 * page observes. Each getter sends one request through ZZCallHolder, and a shared ListCallback
 * writes the result into the matching level. Brand and model requests need the ids chosen at the
 * levels above. When those ids are null or blank, the request is skipped and the previous list
 * stays. remove detaches an owner from all three levels at once.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callback2.ZZCallHolder
import app.filter.api.FilterApi
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuModelLabelVo

/**
 * 线索品牌筛选：依次拉取线索品类、品类下的品牌、品牌下的机型
 */
class HeroClueFilterViewModel : ViewModel() {

    val cate = MutableLiveData<List<PanGuCateLabelVo>?>()
    val brand = MutableLiveData<List<PanGuBrandLabelVo>?>()
    val model = MutableLiveData<List<PanGuModelLabelVo>?>()

    /**
     * 按线索类型（type）拉取品类
     */
    fun getCate(owner: LifecycleOwner, type: String?) {
        ZZCallHolder.create(FilterApi::class.java)
            .getClueCategories(type)
            .enqueue(ListCallback(owner, cate))
    }

    fun getBrand(owner: LifecycleOwner, cateId: String?, type: String?) {
        // Without a category id no brand request is sent, and brand keeps whatever list it held.
        if (cateId.isNullOrBlank()) return
        ZZCallHolder.create(FilterApi::class.java)
            .getCommodityBrands(cateId)
            .enqueue(ListCallback(owner, brand))
    }

    fun getModel(owner: LifecycleOwner, cateId: String?, brandId: String?, type: String?) {
        if (cateId.isNullOrBlank() || brandId.isNullOrBlank()) return
        ZZCallHolder.create(FilterApi::class.java)
            .getCommodityModels(cateId, brandId)
            .enqueue(ListCallback(owner, model))
    }

    /**
     * 解除 owner 对三份数据的观察，之后到达的结果不再改动页面
     */
    fun remove(owner: LifecycleOwner) {
        cate.removeObservers(owner)
        brand.removeObservers(owner)
        model.removeObservers(owner)
    }

    /**
     * 成功时把列表交给对应的 LiveData；失败时保持原有数据
     */
    private class ListCallback<T>(
        owner: LifecycleOwner,
        private val target: MutableLiveData<List<T>?>
    ) : ZZCallback<List<T>>(owner) {
        override fun onSuccess(data: List<T>?) {
            // Uses setValue, so this must run on the main thread. A null body is stored as null
            // and clears the level for observers.
            target.value = data
        }

        override fun onFail(code: Int, message: String?) {
        }

        override fun onError(throwable: Throwable) {
        }
    }
}
