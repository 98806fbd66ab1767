// Stand-in for a Moloco SDK VAST show block (obfuscated name a, kept): it starts the ad's session
// in the scope it runs in and gives its Job, which ends when the activity is gone.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class a(
    @JvmField val options: unnamed.RenderOptions,
    @JvmField val context: android.content.Context,
    @JvmField val adData: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r,
    @JvmField val text: String,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Job((scope as CoroutineScope).coroutineContext[Job])
}
