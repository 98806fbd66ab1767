/*
 * Reports whether Mintegral is present by checking for its MBConfiguration class, and uses the SDK
 * version read from that class as the adapter name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mbridge.msdk.out.MBConfiguration

internal class MintegralAdapter : BaseAdapter2() {

    override val adSdk = AdSdk.MINTEGRAL
    override fun getAdapterName(): String = readVersion()

    override fun isSdkAvailable(): Boolean =
        ClassChecker.isClassAvailable("com.mbridge.msdk.out.MBConfiguration")


    companion object {
        // Reads SDK_VERSION reflectively. With several separators, index 1 picks only the second
        // piece, so "x_1.2_y" gives "1.2" and not "1.2_y".
        fun readVersion(): String {
            return try {
                val version = AdNetworkRegistry.readVersionField(
                    MBConfiguration::class.java,
                    "SDK_VERSION"
                )
                // When the version carries an "_" separator, only the part after it is used
                version.takeIf { !it.contains("_") } ?: version.split("_").toTypedArray()[1]
            } catch (e: Exception) {
                // Any failure while reading is logged, and "0" is returned instead of throwing.
                ErrorLogger.log(e)
                "0"
            }
        }
    }
}
