package p.haeg.adapter

import android.view.ViewGroup
import java.util.WeakHashMap

/** The banner views the SDK watches, by the banner ad they show. */
object BannerViewRegistry {
    private val views = WeakHashMap<Any, ViewGroup>()

    @Synchronized
    fun remove(ad: Any) {
        views.remove(ad)
    }
}
