/*
 * Holds an ad SDK with its adapter and integrated version strings.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk

class AdapterInfo(
    val adSdk: AdSdk,
    val adapterVersion: String,
    val integratedMibeFenVersion: String,
    val mibeFenVersionRange: String,
)
