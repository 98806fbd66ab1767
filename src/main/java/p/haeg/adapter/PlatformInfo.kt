package p.haeg.adapter

import android.os.Build

/** The Android version the SDK runs on. */
object PlatformInfo {
    fun version(): String = Build.VERSION.RELEASE ?: ""
}
