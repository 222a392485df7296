/*
 * Stand-in for com.huawei.hmf.tasks.OnCompleteListener (Huawei HMS task API, not served by any
 * registry): told when a Task has finished, whether it succeeded or not.
 */
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
