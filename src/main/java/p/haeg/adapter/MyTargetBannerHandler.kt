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

    private var savedViewListener: MyTargetView.MyTargetViewListener? = null

    init {
        // The wrapping listener is created before hookListeners runs.
        viewListener = createViewListener()
        hookListeners()
    }

    override fun backupViewListener() {
        savedViewListener = viewRef?.get()?.listener
    }

    override fun restoreViewListener() {
        // This installs the wrapping listener, not the saved one, which stays reachable through
        // savedViewListener.
        viewRef?.get()?.listener = viewListener
    }

    private fun createViewListener() =
        object : MyTargetView.MyTargetViewListener {
            override fun onClick(ad: MyTargetView) {
                // Our adapter is notified before the app's own listener in every callback.
                adListener?.onAdClicked()
                savedViewListener?.onClick(ad)
            }

            override fun onLoad(ad: MyTargetView) {
                try {
                    // release() runs before the new view is stored, so earlier state does not mix
                    // with this load.
                    release()
                    viewRef = WeakReference(ad)
                    val data = createAdData(ad, null, null)
                    data.mediatorSdk = AdSdk.MYTARGET

                    // The app's onLoad is forwarded on Main only after adListener is assigned. If
                    // coroutineScope is null, nothing launches and the saved onLoad is never
                    // called.
                    coroutineScope?.launch {
                        val info = createAdNetworkParams(
                            ad,
                            data,
                            "MyTargetMediationAdapter"
                        )
                        adListener = MyTargetAdapter(info)
                        withContext(Dispatchers.Main) {
                            savedViewListener?.onLoad(ad)
                        }
                    }
                } catch (e: Exception) {
                    // On a failure the saved listener still receives onLoad.
                    ExceptionReporter.report(e)
                    savedViewListener?.onLoad(ad)
                }
            }

            override fun onNoAd(error: IAdLoadingError, ad: MyTargetView) {
                savedViewListener?.onNoAd(error, ad)
            }

            override fun onShow(ad: MyTargetView) {
                adContainer.markAsShown()
                // Plain let rather than ?.let, so onAdDisplayed gets null once the view has been
                // collected.
                viewRef?.get().let {
                    adListener?.onAdDisplayed(it)
                }
                savedViewListener?.onShow(ad)
            }
        }


    fun createAdData(ad: MyTargetView, creativeId: String?, excludedData: Any?): MediatorExtraData {
        val className = ad.javaClass.simpleName
        adClassName = className
        return MediatorExtraData(
            AdSdk.MYTARGET,
            ad,
            AdFormat.INTERSTITIAL,
            adClazzName = className
        )
    }

    override fun getCurrentListener(): Any? {
        return viewListener
    }

    override fun cleanup() {

    }

}
