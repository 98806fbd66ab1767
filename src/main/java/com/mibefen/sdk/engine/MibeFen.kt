package com.mibefen.sdk.engine

import android.content.Context

/** The SDK's public front: it holds the application context the SDK works in. */
object MibeFen {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getContext(): Context? = context
}
