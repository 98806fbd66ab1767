/*
 * Holds a device model and system version; toString prints both.
 */
package p.haeg.adapter

data class DeviceInfo2(
    val model: String,
    val systemVersion: String
) {
    override fun toString(): String = "DeviceInfo(model=$model, systemVersion=$systemVersion)"
}
