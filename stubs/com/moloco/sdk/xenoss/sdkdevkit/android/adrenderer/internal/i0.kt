// Stand-in for a Moloco SDK internal collector (obfuscated name i0, kept): each value it gets is the
// target's new value, sent on to the producer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class i0(
    @JvmField val target: androidx.compose.runtime.IntState,
    @JvmField val ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    @JvmField val producer: ProducerScope<Any?>,
    @JvmField val source: androidx.compose.runtime.IntState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producer.send(unnamed.ChannelEvent(value))
    }
}
