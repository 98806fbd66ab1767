// Stand-in for a Moloco SDK internal (obfuscated name a, kept): the configuration block of its
// HTTP client; the stand-in client has no settings to change, so it sets none.
package com.moloco.sdk.internal.http

import unnamed.ClientConfig

class a : (ClientConfig) -> Unit {
    override fun invoke(config: ClientConfig) {
    }
}
