/*
 * Stand-in for com.chad.library.adapter.base.entity.IExpandable (BaseRecyclerViewAdapterHelper 2.x,
 * not served by any registry): an item that heads a group of sub-items at a nesting level;
 * BaseQuickAdapter.getParentPosition walks back to the nearest item of a lower level.
 */
package com.chad.library.adapter.base.entity;

public interface IExpandable {

    int getLevel();
}
