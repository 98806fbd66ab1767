/*
 * Intercepts a MyTarget banner's callbacks by putting its own listener on the view and forwarding
 * each event to the listener that was there before. On load it records the new view, builds
 * MediatorExtraData and, in coroutineScope, a MyTargetAdNetwork that then receives clicks and
 * displays. The view is held weakly through viewRef, which starts as adObjectRef and is replaced
 * on each load.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyTargetBannerHandler(private val mediationParams: MediationParams) : AdMediator<MyTargetView>(mediationParams) {

    private var viewListener: MyTargetView.MyTargetViewListener? = null

    /**
     * The app's own listener, which every wrapped callback forwards to.
     */
    private var savedViewListener: MyTargetView.MyTargetViewListener? = null

    private var viewRef: WeakReference<MyTargetView>? = adObjectRef

    init {
        // The wrapping listener is created before restoreViewListener puts it on the view.
        viewListener = createViewListener()
        initialize()
        // Backup must run before restore: in the reverse order the saved listener would be the
        // wrapper itself, so every forwarded callback would call back into it.
        backupViewListener()
        restoreViewListener()
    }

    fun backupViewListener() {
        savedViewListener = viewRef?.get()?.listener
    }

    fun restoreViewListener() {
        viewRef?.get()?.listener = viewListener
    }

    private fun createViewListener() =
        object : MyTargetView.MyTargetViewListener {
            override fun onClick(ad: MyTargetView) {
                adNetwork?.onAdClicked()
                savedViewListener?.onClick(ad)
            }

            override fun onLoad(ad: MyTargetView) {
                try {
                    // onNewAdLoaded() runs before the new view is stored, so earlier state does not mix
                    // with this load.
                    onNewAdLoaded()
                    viewRef = WeakReference(ad)
                    val data = createAdInfo(ad, null, null)
                    data.adNetworkSdk = AdSdk.MYTARGET

                    // The app's onLoad is forwarded on Main only after adNetwork is assigned.
                    coroutineScope.launch {
                        val info = createAdNetworkParams(
                            ad,
                            data,
                            "MyTargetMediationAdapter"
                        )
                        // Until this assignment runs, clicks and shows in this listener reach
                        // whatever adNetwork held before, or nothing if it is null.
                        adNetwork = MyTargetAdNetwork(info)
                        withContext(Dispatchers.Main) {
                            savedViewListener?.onLoad(ad)
                        }
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    savedViewListener?.onLoad(ad)
                }
            }

            override fun onNoAd(error: IAdLoadingError, ad: MyTargetView) {
                savedViewListener?.onNoAd(error, ad)
            }

            override fun onShow(ad: MyTargetView) {
                onAdDisplayed()
                // Uses let rather than ?.let, so onAdDisplayed receives null once the weakly held
                // view has been collected.
                viewRef?.get().let {
                    adNetwork?.onAdDisplayed(it)
                }
                savedViewListener?.onShow(ad)
            }
        }


    override fun createAdInfo(ad: MyTargetView, creativeId: String?, excludedData: Any?): MediatorExtraData {
        // The view's simple class name is used as the ad unit id, both in the adUnitId field and
        // in the returned data.
        val className = ad.javaClass.simpleName
        adUnitId = className
        return MediatorExtraData(
            AdSdk.MYTARGET,
            ad,
            AdFormat.BANNER,
            adUnitId = className
        )
    }

    override fun getLoadCallback(): Any? {
        // Hands out the wrapping listener, not the app's saved one.
        return viewListener
    }

    override fun onDestroyed() {

    }

}
