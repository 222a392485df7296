/*
 * Names the three expansion states an AppBarLayout can be reported in.
 */
package com.ralsavex.zennolio.common.interfaces

/**
 * AppBarLayout 的展开状态
 */
enum class AppBarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERMEDIATE
}
