package com.mibefen.sdk.engine.listeners

/** The host's listener for the end of the SDK's initialisation. */
fun interface OnMibeFenInitializationCompleteListener {
    fun onSuccess()
}
