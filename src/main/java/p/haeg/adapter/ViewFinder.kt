package p.haeg.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Finds a view by its class (or a superclass) name in a view hierarchy, depth first. */
object ViewFinder {
    fun findViewByClassName(activity: Activity, className: String): View? =
        findViewByClassName(activity.window?.decorView as? ViewGroup, className)

    fun findViewByClassName(root: ViewGroup?, className: String): View? {
        root ?: return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (isOfClass(child, className)) return child
            (child as? ViewGroup)?.let { group -> findViewByClassName(group, className)?.let { return it } }
        }
        return null
    }

    /** [root] itself when it is of one of the classes, else the first such view below it. */
    fun findView(activity: Activity, classNames: Array<String>): View? =
        findView(activity.window?.decorView, classNames)

    fun findView(root: View?, classNames: Array<String>): View? {
        if (root == null) return null
        classNames.firstOrNull { isOfClass(root, it) }?.let { return root }
        return classNames.firstNotNullOfOrNull { findViewByClassName(root as? ViewGroup, it) }
    }

    private fun isOfClass(view: View, className: String): Boolean {
        var type: Class<*>? = view.javaClass
        while (type != null) {
            if (type.name == className) return true
            type = type.superclass
        }
        return false
    }
}
