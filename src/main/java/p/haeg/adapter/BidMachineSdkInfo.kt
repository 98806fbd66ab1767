/*
 * Reports BidMachine's SDK version and whether its main class can be loaded by name.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import io.bidmachine.BidMachine

class BidMachineSdkInfo : BaseAdapter2() {
    override val adSdk = AdSdk.BID_MACHINE

    override fun getAdapterName(): String = BidMachine.VERSION

    override fun isSdkAvailable(): Boolean = ClassChecker.isClassAvailable("io.bidmachine.BidMachine")
}
