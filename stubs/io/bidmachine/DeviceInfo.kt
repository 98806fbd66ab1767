// Stand-in for BidMachine's device info: the mobile operator's code and name, when known.
package io.bidmachine

class DeviceInfo(@JvmField val phoneMCCMNC: String?, @JvmField val phoneCarrier: String?)
