/*
 * Carries List<Any> so Gson reads lists with untyped elements.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<List<Any>>()
