/* Stand-in for com.networkbench.agent.impl.fragmentadapt.WeakIdentitySet of the Tingyun APM agent: a set that compares by identity and does not keep its members alive. */
package com.networkbench.agent.impl.fragmentadapt;

import java.lang.ref.WeakReference;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakIdentitySet<T> extends AbstractSet<T> {
    private final List<WeakReference<T>> refs = new ArrayList<>();

    /** The live members, dropping the collected ones. */
    private synchronized List<T> live() {
        List<T> items = new ArrayList<>();
        for (Iterator<WeakReference<T>> it = refs.iterator(); it.hasNext(); ) {
            T item = it.next().get();
            if (item == null) {
                it.remove();
            } else {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public synchronized boolean add(T item) {
        for (T t : live()) {
            if (t == item) {
                return false;
            }
        }
        return refs.add(new WeakReference<>(item));
    }

    @Override
    public synchronized boolean contains(Object item) {
        for (T t : live()) {
            if (t == item) {
                return true;
            }
        }
        return false;
    }

    @Override
    public synchronized boolean remove(Object item) {
        return refs.removeIf(ref -> ref.get() == item);
    }

    /** Iterates over a snapshot. */
    @Override
    public Iterator<T> iterator() {
        return live().iterator();
    }

    @Override
    public int size() {
        return live().size();
    }
}
