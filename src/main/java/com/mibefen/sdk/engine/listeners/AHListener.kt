package com.mibefen.sdk.engine.listeners

/** The publisher's listener for what the SDK finds in its ads. */
interface AHListener
