// Stand-in for a Moloco SDK internal (obfuscated name a, kept): a server bid token's expiry, in seconds.
package com.moloco.sdk.internal.bidtoken

class a(@JvmField val a: Long)
