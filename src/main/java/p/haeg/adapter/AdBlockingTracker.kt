package p.haeg.adapter

import android.app.Activity
import android.view.ViewGroup
import com.mibefen.sdk.engine.adformat.AdDataType

/** A tracker that watches one shown ad and tells when it is to be blocked on display. */
internal interface AdBlockingTracker {
    fun isActive(): Boolean

    fun shouldBlock(params: AdDataTypeSetter?): Boolean

    fun getCreativeyType2(): CreativeType2

    fun getAdDataType(): AdDataType

    fun getViewGroup(): ViewGroup?

    fun setTag(tag: String?)

    fun getAdFilterData(): AdFilterData?

    fun shouldTrack(): Boolean

    fun startTracking()

    fun onActivityAttached(activity: Activity?)

    fun release()
}
