package p.haeg.adapter

import android.util.Log
import com.mibefen.sdk.engine.AdSdk

/** Logs the registered ad network adapters: version and status, one line each. */
object AdapterStatusPrinter {
    fun print(adNetworks: Map<AdSdk, BaseAdapter>) {
        adNetworks.forEach { (adSdk, adapter) ->
            Log.i("AdQualitySdk", "${adSdk.displayName}: ${adapter.resolvedSdkVersion} (${adapter.adapterStatus})")
        }
    }
}

/** The adapters the registry holds, under the name it uses. */
typealias BaseAdapter = BaseAdapter2
