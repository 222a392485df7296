/*
 * Holds the lazily created map from launch id to its result callback.
 */
package com.ralsavex.module.media.store.picker

import androidx.collection.ArrayMap
import app.media.model.ResultCallback

internal val mediaPickerCallbacks: ArrayMap<Long, ResultCallback> by lazy { ArrayMap<Long, ResultCallback>() }
