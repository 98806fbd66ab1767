// Stand-in for the Appodeal SDK core's initialization state (obfuscated name i, kept): its errors (a).
package com.appodeal.ads.initializing

class i {
    @JvmField val a = java.util.concurrent.CopyOnWriteArrayList<ApdInitializationError>()
}
