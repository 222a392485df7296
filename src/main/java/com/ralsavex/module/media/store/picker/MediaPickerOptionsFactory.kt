/*
 * Holds the lazily created map from launch id to its picker options.
 */
package com.ralsavex.module.media.store.picker

import androidx.collection.ArrayMap
import app.media.model.PickerOptions

internal val mediaPickerOptions: ArrayMap<Long, PickerOptions> by lazy { ArrayMap<Long, PickerOptions>() }
