/*
 * A HashMap from string keys to SkeletonGroup values, with no members of its own.
 */
package com.ralsavex.module.zzwebresource.common.network.response;

import androidx.annotation.Keep;

import com.ralsavex.module.zzwebresource.entity.SkeletonGroup;

import java.util.HashMap;

@Keep
public class SkeletonConfigResp extends HashMap<String, SkeletonGroup> {
}
