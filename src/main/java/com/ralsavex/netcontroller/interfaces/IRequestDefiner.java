/*
 * Contract for a predefined request that sends itself to an entity-aware caller.
 */
package com.ralsavex.netcontroller.interfaces;

import androidx.annotation.Nullable;

public interface IRequestDefiner {
    public <T> void send(@Nullable final ICancellable cancellable, final IReqWithEntityCaller<T> caller);
}
