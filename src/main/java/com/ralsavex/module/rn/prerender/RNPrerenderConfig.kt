package com.ralsavex.module.rn.prerender

/**
 * RN 预渲染配置类
 */
class RNPrerenderConfig {

    /**
     * 设备性能等级枚举
     */
    enum class DevicePerformanceLevel {
        /**
         * 低性能设备
         */
        LOW,
        
        /**
         * 中等性能设备
         */
        MEDIUM,
        
        /**
         * 高性能设备
         */
        HIGH
    }
}
