/*
 * Carries List<String> so Gson can read the split words array.
 */
package com.ralsavex.zennolio.business.search.config

import com.google.gson.reflect.TypeToken

class SplitWordsTypeToken : TypeToken<List<String>>()
