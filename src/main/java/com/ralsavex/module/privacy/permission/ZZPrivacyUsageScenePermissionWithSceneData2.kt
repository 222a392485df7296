/*
 * Returns a new, empty mutable map of string-keyed maps of usage-scene triples each time the
 * object is invoked.
 */
package com.ralsavex.module.privacy.permission

import app.permission.request.PermissionInfo2

object ZZPrivacyUsageScenePermissionWithSceneData2 : () -> Map<String, Map<String, Triple<UsageScene, PermissionInfo2, Boolean>>> {

    override fun invoke(): Map<String, Map<String, Triple<UsageScene, PermissionInfo2, Boolean>>> {
        return mutableMapOf()
    }
}
