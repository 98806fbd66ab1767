// Stand-ins for renamed Moloco SDK internals: AssetProvider loads a native asset within a time
// limit; AssetLoadTask and AdLoadTask are the suspend blocks that load one asset through it, or a
// VAST ad's main ad (the bid's own load).
package unnamed

import com.moloco.sdk.internal.publisher.nativead.model.e
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l

fun interface AssetProvider {
    fun load(asset: e, timeoutMillis: Long): Any?
}

class AssetLoadTask(
    private val asset: e,
    private val provider: AssetProvider,
    private val timeoutMillis: Long,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = provider.load(asset, timeoutMillis)
}

class AdLoadTask(
    private val timeoutMillis: Long,
    private val ad: l,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = ad.X.main()
}
