/*
 * Drives the state of a share-poster screen. getPoster asks the repository for poster data. When
 * the reply has an image URL and a zero response code, it resizes that URL and downloads the
 * picture. It then publishes Loading, followed by Success with the picture and title, or by Error.
 * posterState is a read-only view of the one mutable flow that both methods write.
 */
package com.ralsavex.base.poster.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.fresco.FrescoImageUtils
import poster.repo.PosterRepository
import poster.state.PosterState
import com.ralsavex.base.poster.model.request.SharePosterRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SharePosterViewModel(private val repository: PosterRepository): ViewModel() {

    private val _posterState: MutableStateFlow<PosterState> = MutableStateFlow(PosterState.Idle)

    val posterState = _posterState.asStateFlow()


    /**
     * Runs inside getPoster's coroutine. A failed download becomes an Error with a fixed message.
     */
    private suspend fun downloadPoster(imageUrl: String, title: String?) {
        repository.downloadPicture(imageUrl).onSuccess {
            _posterState.value = PosterState.Success(it, title)
        }.onFailure {
            _posterState.value = PosterState.Error("图片下载失败")
        }
    }

    fun getPoster(request: SharePosterRequest) {

        viewModelScope.launch {
            _posterState.value = PosterState.Loading
            try {
                repository.requestSharePoster(request).onSuccess {
                    // Both conditions are required. For example, a reply with a URL and respCode 1
                    // becomes an Error that uses the server's errorMsg if there is one.
                    if (it.respData?.imgUrl != null && it.respCode==0) {
                        val webUrl = FrescoImageUtils.getResizedUrl(it.respData.imgUrl, 0)
                        val title = it.respData.title
                        downloadPoster(webUrl, title)
                    } else {
                        _posterState.value = PosterState.Error(it.errorMsg ?: "获取海报失败")
                    }

                }.onFailure {
                    _posterState.value = PosterState.Error("网络请求失败")
                }
            } catch (e: Exception) {
                _posterState.value = PosterState.Error("请求异常")
            }
        }
    }
}
