// Stand-in for a BidMachine rendering internal (obfuscated name c, kept): an ad phase, made from
// its controller's scope, context and media repository and the phase's parameters.
package io.bidmachine.rendering.internal

import android.content.Context
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.model.AdPhaseParams
import kotlinx.coroutines.CoroutineScope

class c(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val repository: Repository,
    @JvmField val params: AdPhaseParams,
)
