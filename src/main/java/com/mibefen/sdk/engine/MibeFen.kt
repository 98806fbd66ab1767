package com.mibefen.sdk.engine

import android.content.Context
import com.mibefen.sdk.adapter.AdQualityAdapterManager
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import p.haeg.adapter.AppInfo
import p.haeg.adapter.MibeFenInternal

/** The SDK's public front: it holds the application context the SDK works in and starts the engine. */
object MibeFen {
    @Volatile
    private var context: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * What a host app calls at start: keeps the context and the app key, then starts the engine,
     * which fetches its configs and tells the listener once it has succeeded.
     */
    @JvmStatic
    fun initialize(context: Context, appKey: String, listener: OnMibeFenInitializationCompleteListener?) {
        initialize(context)
        AppInfo.setAppKey(appKey)
        MibeFenInternal.startInitialization(System.currentTimeMillis(), listener)
    }

    @JvmStatic
    fun getContext(): Context? = context

    /** The SDK's side of a direct-mediation adapter. */
    @JvmStatic
    fun useAsDirectMediation(): AdQualityAdapterManager? = MibeFenInternal.getAdapterManager()
}
