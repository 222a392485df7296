/*
 * Runs the network requests behind a selling clue's detail page and publishes each result as
 * LiveData. Each request method builds a SellingApi service from ZZCallHolder.redirectConfig,
 * wraps its parameters in a ZZRequestVo and enqueues a nested callback. That callback holds a
 * reference back to this model, passed in as model, and writes the outcome into the matching
 * private MutableLiveData, which the UI reads through read-only getters. Most failure paths post
 * null, so observers must handle null values. The detail and confirm-sell requests also report
 * failures on separate error streams.
 */
package com.ralsavex.zennolio.business.selling

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.selling.api.SellingApi
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.PictureListVo
import com.ralsavex.zennolio.business.selling.vo.QuoteCount
import com.ralsavex.zennolio.business.selling.vo.ReshootRequestVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SellingDetailViewModel : ViewModel() {
  // first: whether the max price limit is ignored
  private val _sellingGoodsClueDetailVo = MutableLiveData<Pair<Boolean, SellingGoodsClueDetailVo>>()
  /**
   * The Boolean is the ignoreMaxPrice argument given to getPublishPageInfoReq, echoed back by the
   * callback rather than read from the response.
   */
  val sellingGoodsClueDetailVo: LiveData<Pair<Boolean, SellingGoodsClueDetailVo>>
    get() = _sellingGoodsClueDetailVo

  /**
   * Holds code -1 with a fixed network message when the request throws, otherwise the server
   * respCode with its message, or an empty string if that message is null.
   */
  private val _sellingGoodsClueDetailErrorVo = MutableLiveData<Pair<Int, String>>()
  val sellingGoodsClueDetailErrorVo: LiveData<Pair<Int, String>>
    get() = _sellingGoodsClueDetailErrorVo

  /**
   * Declared internal, so code in the same module can write it directly; it holds the raw reshoot
   * response body, or null on failure.
   */
  internal val _reshoot = MutableLiveData<Any>()
  val reshoot: LiveData<Any>
    get() = _reshoot

  // first: whether the request came from an IM message
  private val _reshootPic = MutableLiveData<Pair<Boolean, PictureListVo>>()
  /**
   * The Boolean is the isIMMessage argument given to getReshootPicturesByClueId.
   */
  val reshootPic: LiveData<Pair<Boolean, PictureListVo>>
    get() = _reshootPic

  private val _cancelSellingGoodsClue = MutableLiveData<IsSuccessVo>()
  val cancelSellingGoodsClue: LiveData<IsSuccessVo>
    get() = _cancelSellingGoodsClue

  private val _quoteCountByClueId = MutableLiveData<QuoteCount>()
  val quoteCountByClueId: LiveData<QuoteCount>
    get() = _quoteCountByClueId

  /**
   * Declared internal like _reshoot; it is set to null on any failure and left unchanged when a
   * successful response has no body.
   */
  internal val _sellingGoodsClueQuoteItemVO = MutableLiveData<SellingGoodsClueQuoteItemVO>()
  val sellingGoodsClueQuoteItemVO: LiveData<SellingGoodsClueQuoteItemVO>
    get() = _sellingGoodsClueQuoteItemVO

  private val _confirmSell = MutableLiveData<IsSuccessVo>()
  val confirmSell: LiveData<IsSuccessVo>
    get() = _confirmSell

  /**
   * Written only when the server fails confirmSell with a non-null message; thrown errors never
   * reach this stream.
   */
  private val _confirmSellError = MutableLiveData<Pair<Int, String>>()
  val confirmSellError: LiveData<Pair<Int, String>>
    get() = _confirmSellError

  fun getPublishPageInfoReq(
    lifecycleOwner: LifecycleOwner,
    clueId: String?,
    sourceType: String,
    ignoreMaxPrice: Boolean = false,
    callbackSuccess: (() -> Unit)? = null
  ) {
    // A null or empty clueId returns without posting anything, so neither detail stream changes
    // and callbackSuccess is not run.
    if (clueId == null || clueId.isEmpty()) {
      return
    }
    // With clueId "42" and sourceType "a", the request body wraps the map {clueId=42,
    // sourceType=a}.
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .getClueDetail(
        ZZRequestVo(
          mapOf<String, String>("clueId" to clueId, "sourceType" to sourceType)
        )
      )
      .enqueue(PublishPageInfoCallback(lifecycleOwner, callbackSuccess, this, ignoreMaxPrice))
  }

  /**
   * Routes the clue-detail response into the model's detail and detail-error streams and runs the
   * optional callbackSuccess.
   */
  class PublishPageInfoCallback(
    owner: LifecycleOwner,
    private val callbackSuccess: (() -> Unit)? = null,
    private val model: SellingDetailViewModel,
    private val ignoreMaxPrice: Boolean
  ) :
    ZZCallback<SellingGoodsClueDetailVo>(owner) {

    override fun onError(throwable: Throwable) {
      model._sellingGoodsClueDetailErrorVo.value = Pair(-1, "网络异常，请稍后重试")
    }

    override fun onFail(
      respCode: Int,
      errMsg: String?
    ) {
      model._sellingGoodsClueDetailErrorVo.value = Pair(respCode, if (errMsg == null) "" else errMsg)
    }

    override fun onSuccess(vo: SellingGoodsClueDetailVo?) {
      // A null body leaves the previous detail value in place.
      vo?.let {
        model._sellingGoodsClueDetailVo.value = Pair(ignoreMaxPrice, vo)
      }
      // Runs after the detail value is set, and also when the body was null; it is not run on
      // error or failure.
      callbackSuccess?.invoke()
    }
  }


  fun getSellingGoodsClueDetailSinglePriceVO(lifecycleOwner: LifecycleOwner, clueId: String) {
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .getClueSinglePrice(ZZRequestVo(mapOf<String, String>("clueId" to clueId)))
      .enqueue(QuoteCallback(lifecycleOwner, this))
  }

  class QuoteCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel
  ) :
    ZZCallback<SellingGoodsClueQuoteItemVO>(owner) {
    override fun onError(throwable: Throwable) {
      // Posting null replaces any earlier quote, so observers see a cleared value rather than
      // stale data.
      model._sellingGoodsClueQuoteItemVO.value = null
    }

    override fun onFail(
      respCode: Int,
      errMsg: String?
    ) {
      model._sellingGoodsClueQuoteItemVO.value = null
    }

    override fun onSuccess(vo: SellingGoodsClueQuoteItemVO?) {
      // Unlike the failure paths, a successful but empty response keeps the last quote.
      vo?.let {
        model._sellingGoodsClueQuoteItemVO.value = vo
      }
    }
  }


  fun reshoot(lifecycleOwner: LifecycleOwner, clueId: String, imgList: List<String>) {
    val vo = ReshootRequestVo(clueId, imgList)
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .uploadReshootPicture(ZZRequestVo(vo))
      .enqueue(ReshootCallback(lifecycleOwner, this, clueId))
  }

  class ReshootCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel,
    private val clueId: String
  ) :
    ZZCallback<Any?>(owner) {
    override fun onError(throwable: Throwable) {
      model._reshoot.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
      model._reshoot.value = null
    }

    override fun onSuccess(o: Any?) {
      // Posts the body even when it is null, so a null value here can mean either success with no
      // body or a failure.
      model._reshoot.value  = o
    }
  }

  /**
   * isIMMessage defaults to false and is only carried through to the callback, paired with the
   * picture list.
   */
  fun getReshootPicturesByClueId(lifecycleOwner: LifecycleOwner, clueId: String, isIMMessage : Boolean = false) {
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .getReshootPictures(ZZRequestVo(mapOf<String, String>("clueId" to clueId)))
      .enqueue(ReshootPicturesCallback(lifecycleOwner, this, isIMMessage))
  }

  class ReshootPicturesCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel,
    private val isIMMessage: Boolean
  ) :
    ZZCallback<PictureListVo>(owner) {
    override fun onError(throwable: Throwable) {
      model._reshootPic.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
      model._reshootPic.value = null
    }

    override fun onSuccess(vo: PictureListVo?) {
      // A null picture list leaves the previous value unchanged, while error and failure post
      // null.
      vo?.let {
        model._reshootPic.value  = Pair(isIMMessage, vo)
      }
    }
  }


  fun cancelSellingGoodsClue(lifecycleOwner: LifecycleOwner, clueId: String) {
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .cancelClue(ZZRequestVo(mapOf<String, String>("clueId" to clueId)))
      .enqueue(CancelSellingGoodsClueCallback(lifecycleOwner, this))
  }

  class CancelSellingGoodsClueCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel
  ) :
    ZZCallback<IsSuccessVo>(owner) {
    override fun onError(throwable: Throwable) {
      model._cancelSellingGoodsClue.value =null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
      model._cancelSellingGoodsClue.value =null
    }

    override fun onSuccess(vo: IsSuccessVo?) {
      // A null body is posted as is, so observers cannot tell it apart from an error or failure.
      model._cancelSellingGoodsClue.value = vo
    }
  }

  fun getQuoteCountByClueId(lifecycleOwner: LifecycleOwner, clueId: String) {
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .getQuoteCount(ZZRequestVo(mapOf<String, String>("clueId" to clueId)))
      .enqueue(QuoteCountCallback(lifecycleOwner, this))
  }


  class QuoteCountCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel
  ) :
    ZZCallback<QuoteCount>(owner) {
    override fun onError(throwable: Throwable) {
      model._quoteCountByClueId.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
      model._quoteCountByClueId.value = null
    }

    override fun onSuccess(count: QuoteCount?) {
      // As with cancel, the count is posted even when null.
      model._quoteCountByClueId.value = count
    }
  }


  fun confirmSell(lifecycleOwner: LifecycleOwner, clueId: String, quoteId: String) {
    ZZCallHolder.redirectConfig.create(SellingApi::class.java)
      .confirmSell(ZZRequestVo(mapOf<String, String>("clueId" to clueId, "quoteId" to quoteId)))
      .enqueue(ConfirmSellCallback(lifecycleOwner, this))
  }

  class ConfirmSellCallback(
    owner: LifecycleOwner,
    private val model: SellingDetailViewModel
  ) :
    ZZCallback<IsSuccessVo>(owner) {
    override fun onError(throwable: Throwable) {
      model._confirmSell.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
      // confirmSell is cleared first, so its observers see null before any error pair arrives.
      model._confirmSell.value = null
      // With a null errMsg, only the null confirmSell value is posted and the error stream stays
      // unchanged.
      errMsg?.let {
        model._confirmSellError.value = Pair(respCode, errMsg)
      }
    }

    override fun onSuccess(vo: IsSuccessVo?) {
      // A successful response with no body leaves confirmSell unchanged, so observers get no event
      // for it.
      vo?.let {
        model._confirmSell.value  = vo
      }
    }
  }
}
