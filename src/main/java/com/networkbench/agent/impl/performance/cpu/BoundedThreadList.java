/*
 * Holds ThreadExceptionItem entries in a copy-on-write list; adding never trims, so the bound
 * applies only when trimToMaxSize runs.
 */
package com.networkbench.agent.impl.performance.cpu;

import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;

import java.util.concurrent.CopyOnWriteArrayList;

public class BoundedThreadList extends CopyOnWriteArrayList {
  private int maxSize;

  public BoundedThreadList(int size) {
    maxSize = size;
  }

  public boolean addItem(ThreadExceptionItem threadExceptionItem) {
    return super.add(threadExceptionItem);
  }

  public void trimToMaxSize() {
    int size = size();
    if (size > maxSize) {
      // Keeps the first maxSize items and drops the rest: with maxSize 3 and size 5, indices 3 and
      // 4 are removed.
      subList(maxSize, size()).clear();
    }
  }

  @Override
  public boolean add(Object object) {
    return addItem((ThreadExceptionItem) object);
  }
}
