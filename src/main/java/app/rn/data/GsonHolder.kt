package app.rn.data

import com.google.gson.Gson

/**
 * One shared Gson instance, so callers reuse it instead of building a new one each time.
 */
object GsonHolder {
    val gson:Gson = Gson()
}
