/*
 * Gives ViewModelProvider SharePosterViewModel instances, each built on the repository that was
 * passed to this factory.
 */
package com.ralsavex.base.poster.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import poster.repo.PosterRepository
import com.ralsavex.base.poster.viewmodel.SharePosterViewModel

class SharePosterViewModelFactory(private val repository: PosterRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SharePosterViewModel(repository) as T
    }

    companion object {
        @Volatile
        private var INSTANCE: SharePosterViewModelFactory? = null

        /**
         * The double-checked lock keeps one factory per process. The repository argument matters
         * only on the first call. Later calls return the existing factory, which still holds its
         * original repository.
         */
        fun getInstance(repository: PosterRepository) : SharePosterViewModelFactory {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: SharePosterViewModelFactory(repository).also { INSTANCE = it }
            }
        }
    }

}
