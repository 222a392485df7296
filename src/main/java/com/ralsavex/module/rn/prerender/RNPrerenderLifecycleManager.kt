package com.ralsavex.module.rn.prerender

class RNPrerenderLifecycleManager {

    /**
     * 生命周期阶段
     */
    enum class LifecyclePhase {
        /**
         * Constants follow a prerendered container's path from initialization to destruction, so
         * ordinal order matches that sequence.
         */
        INITIALIZATION,     // 初始化阶段
        CONTAINER_CREATING, // 容器创建中
        BUNDLE_LOADING,     // Bundle加载中
        COMPONENT_MOUNTING, // 组件挂载中
        FIRST_RENDER,       // 首次渲染
        READY,              // 已就绪
        IN_USE,             // 使用中
        RELEASED,           // 已释放
        DESTROYED           // 已销毁
    }
}
