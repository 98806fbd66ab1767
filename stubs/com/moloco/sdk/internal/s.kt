// Stand-in for a Moloco SDK internal (obfuscated name s, kept): the result of an ad request.
package com.moloco.sdk.internal

class s(val success: Boolean)
