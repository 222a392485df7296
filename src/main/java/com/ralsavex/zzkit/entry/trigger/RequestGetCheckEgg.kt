/*
 * Declares a Retrofit GET call to /api/dev/checkEgg that sends package name, app version,
 * production flag and OS as query parameters and reads back a debuggerTools string.
 */
package com.ralsavex.zzkit.entry.trigger

import androidx.annotation.Keep
import app.callback2.NetworkCall
import retrofit2.http.GET
import retrofit2.http.Query

interface RequestGetCheckEgg {
    @Keep
    class Response {
        var debuggerTools: String? = null
    }

    @GET("/api/dev/checkEgg")
    fun checkEgg(
        @Query("packageName") packageName: String,
        @Query("appVersion") appVersion: String,
        @Query("isProduction") isProduction: String,
        @Query("os") os: String,
    ): NetworkCall<Response>
}
