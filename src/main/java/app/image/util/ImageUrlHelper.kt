/*
 * Rewrites image links so they point at the picstatic.example CDN and carry size and quality
 * parameters. optimizeImageUrl first normalises the host by prefixing bare paths and swapping
 * numbered imgcdn hosts. Then, when a positive width is given, it sets both w and h in the query
 * to that width. Finally it appends t=5&qa=90 to non-GIF CDN links. Links on img.imgcdn.example
 * skip the first two steps and only get the quality step, and the object caches the screen density
 * and anti-aliasing size on first use for every later call.
 */
package app.image.util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.net.URL

object ImageUrlHelper {
    /**
     * Starts at 0, so the first anti-aliasing request reads the real screen density;
     * antiAliasing then resolves to 250, 500 or 750.
     */
    private var density = 0
    /**
     * Cached product of multiple and 250; once it is positive it is never recomputed, so a later
     * Context with another density does not change it.
     */
    private var antiAliasingSize = 0

    /**
     * 图片访问链接，统一在这个函数里处理一下
     */
    fun optimizeImageUrl(context: Context, originalUrl: String?, w: Int = 0): String? {
        // Null or empty input returns an empty string, not null.
        if (originalUrl.isNullOrEmpty()) return ""

        // getHost parses scheme-less input as http, so "img.imgcdn.example/a.jpg" still yields
        // that host and skips the rewriting below.
        val host = UriUtils.getHost(originalUrl)

        var tempUrl: String = originalUrl

        if (host != "img.imgcdn.example") {
            // 增加 https
            if (!UriUtils.isHttpUrl(originalUrl)) {
                tempUrl = "https://pic1.picstatic.example/images/" + originalUrl
            } else if (!originalUrl.contains("picstatic.example")) {
                // Only the first pic1-9 or altpic1-9 imgcdn host is replaced; http links on other
                // domains pass through this step unchanged.
                tempUrl = "((altpic)|(pic))[1-9]\\.imgcdn\\.example".toRegex().replaceFirst(originalUrl, "pic1.picstatic.example")
            }

            val isOwnCdn = tempUrl.contains("picstatic.example") || tempUrl.contains("imgcdn.example")
            if (isOwnCdn) {
                // Size rewriting needs both a CDN domain and a positive w; with w of 0 the URL
                // keeps whatever size parameters it already had.
                if (w > 0) {
                    val uri = Uri.parse(tempUrl)
                    val encodedQuery = uri?.encodedQuery
                    var query = encodedQuery

                    var targetW: Int = w
                    //如果开启了抗锯齿
                    if (uri != null && "1" == uri.getQueryParameter("antiAliasing")) {
                        if (antiAliasingSize <= 0) {
                            if (density <= 0) {
                                // The density is truncated to an Int, so 2.75 becomes 2, picks
                                // multiple 2 and gives a size of 500.
                                density = context.getResources().getDisplayMetrics().density.toInt()
                            }
                            var multiple = 1
                            if (density <= 1) {
                                multiple = 1
                            } else if (density <= 2) {
                                multiple = 2
                            } else {
                                multiple = 3
                            }
                            antiAliasingSize = multiple * 250
                        }
                        // A request for exactly the anti-aliasing size is lowered to 500; for
                        // example, density 3 gives 750, so w=750 becomes 500, while other widths
                        // pass through.
                        if (targetW == antiAliasingSize) {
                            targetW = 500
                        }
                    }

                    // 比如: "w=250&h=250&q=100&f=jpg"
                    if (!query.isNullOrEmpty()) {
                        // 替换原有的 w h
                        var wIndex = query.indexOf("w=")

                        // A w= at the start of the query or after an & is overwritten in place;
                        // when w= is absent it is appended, so "q=100" becomes "q=100&w=300".
                        if (wIndex == 0) {
                            query = "w=[0-9]*".toRegex().replaceFirst(query, "w=$targetW")
                        } else if (wIndex > 0) {
                            query = "&w=[0-9]*".toRegex().replaceFirst(query, "&w=$targetW")
                        } else {
                            StringBuilder().run {
                                append(query)
                                append("&w=")
                                append(targetW)
                                toString()
                            }.also { query = it }
                        }

                        // h gets the same targetW as w, so "w=250&h=250&q=100" with w=300 becomes
                        // "w=300&h=300&q=100".
                        wIndex = query.indexOf("h=")

                        if (wIndex == 0) {
                            query = "h=[0-9]*".toRegex().replaceFirst(query, "h=$targetW")
                        } else if (wIndex > 0) {
                            query = "&h=[0-9]*".toRegex().replaceFirst(query, "&h=$targetW")
                        } else {
                            StringBuilder().run {
                                append(query)
                                append("&h=")
                                append(targetW)
                                toString()
                            }.also { query = it }
                        }

                        // The new query is put into the URL by plain text replacement of the old
                        // encoded query.
                        tempUrl = tempUrl.replace(encodedQuery.orEmpty(), query.orEmpty())


                    } else {

                        // 在原来的 url 追加 w h
                        query = "w=$targetW&h=$targetW"
                        if (!TextUtils.isEmpty(query)) {
                            // query 必模式含有 & 符号。否则需要拼接
                            val builder = StringBuilder(query)
                            if (!builder.isNullOrEmpty() && builder[builder.length - 1] != '&') {
                                builder.append('&')
                            }
                            // The parameters go right after an existing '?', otherwise before a
                            // '#' fragment, otherwise at the end; in the last two cases a '?' is
                            // prefixed.
                            val questionIndex = tempUrl.indexOf('?')
                            var index: Int

                            if (questionIndex >= 0) {
                                index = questionIndex
                            } else {
                                builder.insert(0, '?') // 加上 ?

                                // For "x/a.jpg#f" the '#' at 7 gives index 6, then 7 after the
                                // skip, and the result is "x/a.jpg?w=300&h=300#f".
                                if (tempUrl.indexOf('#').also { index = it } <= 0) {
                                    if (index == 0) {
                                        index = -1
                                    } else {
                                        // Without a '#', index becomes the full length after the
                                        // skip, so urlEnd is empty and the parameters go at the
                                        // very end.
                                        index = tempUrl.length - 1
                                    }
                                } else {
                                    index -= 1
                                }
                            }

                            index += 1 // 跳过分隔符

                            val urlStart = tempUrl.substring(0, index) // 截取 ? 前面一部分
                            val urlEnd = tempUrl.substring(index) // 截取 ? 后面一部分

                            // The trailing '&' added above is dropped when nothing follows or when
                            // the remainder starts with '/' or '#'.
                            if (!builder.isNullOrEmpty()) {
                                // 如果没有后边一部分了
                                if (urlEnd.isNullOrEmpty()) {
                                    builder.delete(builder.length - 1, builder.length)
                                } else {
                                    // 在 / 或 # 前的最后字符是 &，替换掉
                                    val firstChar = urlEnd[0]

                                    if ('/' == firstChar
                                        || '#' == firstChar
                                    ) {
                                        builder.delete(builder.length - 1, builder.length)
                                    }
                                }
                            }
                            tempUrl = urlStart + builder.toString() + urlEnd

                        }

                    }
                }
            }
        }

        // 非 gif 图片追加质量参数
        if (tempUrl.isNotEmpty() && !isGif(tempUrl)
            && (tempUrl.contains("picstatic.example") || tempUrl.contains("imgcdn.example"))
        ) {
            // Checking for t=5&qa= keeps repeated calls from adding the quality parameters twice;
            // this step also runs for img.imgcdn.example links and when w is 0.
            if (!tempUrl.contains("t=5&qa=")) {
                tempUrl = tempUrl + (if (tempUrl.contains("?")) "&" else "?") + "t=5&qa=90"
            }
        }

        return tempUrl
    }

    private fun isGif(url: String): Boolean {
        return try {
            // java.net.URL needs a scheme, so a scheme-less img.imgcdn.example link throws here,
            // counts as non-GIF and gets the quality parameters.
            val path = URL(url).path
            path.endsWith(".gif") || path.endsWith(".GIF")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
