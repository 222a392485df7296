/*
 * Keeps one shared set of layout mark strings in the order they were added.
 */
package com.ralsavex.module.rn.container

/**
 * 布局标记集合，首次访问时创建
 */
val RNContainerLayoutMarks: MutableSet<String> by lazy {
    LinkedHashSet<String>()
}
