// Stand-in for a Moloco SDK internal (obfuscated name e, kept): a native ad's asset, a its link.
package com.moloco.sdk.internal.publisher.nativead.model

class e(@JvmField val a: String?)
