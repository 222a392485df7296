/*
 * Each call builds a new Gson that also writes null fields into JSON.
 */
package com.ralsavex.zennolio.business.im

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val trackGsonFactory: () -> Gson = { GsonBuilder().serializeNulls().create() }
