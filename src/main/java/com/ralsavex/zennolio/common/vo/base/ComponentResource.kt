/*
 * Pairs a load state with optional data. The companion factories build one resource per state, and
 * makeComponentResource maps a page result onto Error, Success or Completed.
 */
package com.ralsavex.zennolio.common.vo.base

/**
 * 组件数据状态
 */
sealed class ComponentState {
    object Loading : ComponentState()

    /** 本页成功，还有下一页 */
    object Success : ComponentState()

    /** 本页成功，没有下一页了 */
    object Completed : ComponentState()

    object Empty : ComponentState()

    data class Error(val code: Int, val message: String) : ComponentState()
}

/**
 * 组件数据：状态与数据
 */
data class ComponentResource<out T>(val state: ComponentState, val data: T? = null) {
    companion object {
        fun <T> loading(data: T? = null) = ComponentResource(ComponentState.Loading, data)

        fun <T> success(data: T?) = ComponentResource(ComponentState.Success, data)

        fun <T> complete(data: T?) = ComponentResource(ComponentState.Completed, data)

        /**
         * Empty carries no data.
         */
        fun <T> empty() = ComponentResource<T>(ComponentState.Empty)

        fun <T> error(code: Int, message: String, data: T? = null) =
            ComponentResource(ComponentState.Error(code, message), data)
    }
}

/**
 * 分页结果转组件数据：有错误信息为 Error，否则按是否有下一页为 Success / Completed
 */
fun <T> makeComponentResource(data: T?, errorMsg: String?, isHasNextPage: Boolean): ComponentResource<T> =
    when {
        // An error message wins over the next-page flag, always uses code -1 and keeps the data:
        // (list, "timeout", true) gives Error(-1, "timeout") with list.
        errorMsg != null -> ComponentResource.error(-1, errorMsg, data)
        isHasNextPage -> ComponentResource.success(data)
        else -> ComponentResource.complete(data)
    }
