// Stand-in for a Moloco SDK internal (obfuscated name z, kept): the connectivity service, with its context (a).
package com.moloco.sdk.internal.services

class z(@JvmField val a: android.content.Context)
