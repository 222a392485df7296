/*
 * One-method contract; FragmentWebPageCloser implements it by finishing the host activity.
 */
package webview.close

interface WebPageCloser {
    fun closeWebPage()
}
