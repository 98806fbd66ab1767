/*
 * Searches a view tree depth first, checking each view before its children and children by index,
 * and returns the first WebView it meets.
 */
package p.haeg.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** Finds the first WebView in a view hierarchy (depth first). */
object WebViewFinder {
    fun findWebView(view: View?): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Returns at the first match, so later siblings are never searched.
                findWebView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun findWebView(activity: Activity?): WebView? = findWebView(activity?.window?.decorView)
}
