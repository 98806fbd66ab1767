// Stand-in for a Moloco SDK internal (obfuscated name d, kept): a rewarded ad, Y its ad unit id.
package com.moloco.sdk.internal.publisher

class d(@JvmField val Y: String)
