/*
 * Keeps key-value pairs in two parallel arrays in insertion order and reads them by position,
 * either from the front or, through the Reverse getters, from the most recently added entry. put
 * and add append without looking for an existing key, so a repeated key yields a second entry;
 * remove shifts later entries down to keep both arrays packed from index 0 to count minus one.
 */
package com.ralsavex.storagelibrary.tmp.utils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SparseArrayMap<K,V> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts with room for three entries; keys and values always have the same length and are
     * replaced together.
     */
    private Object [] keys = new Object[3];

    private Object [] values = new Object[3];

    /**
     * Number of live entries; every slot at or above count holds null.
     */
    private int count;

    /**
     * Valid positions run from 0 to count minus one; anything outside makes the getters return
     * null.
     */
    private boolean checkIndex(int position)
    {
        return position < count && position >= 0;
    }

    public void add(K key, V value)
    {
        if(!PatchProxy.proxy(new Object[]{key,value }, this, changeQuickRedirect, false, 28752, new Class[]{Object.class,Object.class}, Void.TYPE).isSupported) {
            put(key, value);
        }
    }

    @Nullable
    public K getKey(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28753, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (K) result.result;
        } else if(checkIndex(position))
        {
            return (K) keys[position];
        }
        return null;
    }
    @Nullable
    public K getKeyReverse(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28755, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (K) result.result;
        } else if(checkIndex(position))
        {
            // Position 0 maps to the last added entry: with count 4, position 1 reads index 2.
            return (K) keys[count - 1 - position];
        }
        return null;
    }
    @Nullable
    public V getValue(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28754, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        } else if(checkIndex(position))
        {
            return (V) values[position];
        }
        return null;
    }
    @Nullable
    public V getValueReverse(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28756, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (V) result.result;
        } else if(checkIndex(position))
        {
            return (V) values[count - 1 - position];
        }
        return null;
    }
    public void put(K key, V value)
    {
        if(!PatchProxy.proxy(new Object[]{key,value }, this, changeQuickRedirect, false, 28751, new Class[]{Object.class,Object.class}, Void.TYPE).isSupported) {
            Object[] keys = this.keys;
            Object[] values = this.values;
            // When full, the arrays grow by exactly one slot, so after the third entry every put
            // copies all existing entries: the fourth put copies three into arrays of length four.
            if (count == keys.length) {
                Object[] newKeys = new Object[count + 1];
                System.arraycopy(this.keys, 0, newKeys, 0, count);
                this.keys = keys = newKeys;
                Object[] newValues = new Object[count + 1];
                System.arraycopy(this.values, 0, newValues, 0, count);
                this.values = values = newValues;
            }
            keys[count] = key;
            values[count] = value;
            count++;
        }
    }

    /**
     * 如果删除成功 返回1， 删除失败返回0
     */
    public int remove(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28757, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Out-of-range positions, including negatives, leave the map unchanged and return 0.
        if(position >= 0 && position < count)
        {
            Object [] currentKeys = keys;
            Object [] currentValues = values;
            count --;
            int size = count - position;// 要移除的子段size， 不是总长度size。
            System.arraycopy(currentKeys, position + 1, currentKeys, position, size);
            System.arraycopy(currentValues, position + 1, currentValues, position, size);
            // Example: with count 5, removing position 1 makes count 4 and moves indices 2 to 4
            // down to 1 to 3, and the stale copy left at index 4 is cleared here.
            currentKeys [count] = null;
            currentValues [count] = null;
            return 1;
        }

        return 0;
    }

    public int size() {
        return count;
    }
}
