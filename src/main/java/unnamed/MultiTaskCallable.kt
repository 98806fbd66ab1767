/*
 * Runs one of nine fixed calls chosen by kind, casting the three stored arguments to the types
 * that call expects. Kinds 0 to 7 are matched explicitly, and any other kind falls to the last
 * branch, so an unknown kind is never rejected. The casts are unchecked until invoke runs, so a
 * wrong argument type fails there with a ClassCastException rather than at construction. Most
 * branches return the call's result, but kind 2 returns Unit and kind 3 returns null.
 */
package unnamed

import android.content.Context

import com.appodeal.ads.AdObject
import com.appodeal.ads.ShowError
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionParams
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.utils.Log
import com.inmobi.media.Hg
import com.inmobi.media.Kl
import com.inmobi.media.M0
import com.moloco.sdk.internal.MolocoLogger

import org.xmlpull.v1.XmlPullParser

public class MultiTaskCallable(public val first: Any?, public val second: Any?, public val third: Any?, public val kind: Int) : () -> Any?
{
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 pass the same first two arguments; only the type of third differs,
                // and that type picks which overload of a runs.
                return Kl.a(first as XmlPullParser, second as Kl, third as IntBox)
            }
            1 -> {
                return Kl.a(first as XmlPullParser, second as Kl, third as ArrayList<*>)
            }
            2 -> {
                val t0 = first as com.appodeal.ads.t0
                val nativeAd = second as com.appodeal.ads.nativead.a
                val level = third as ImpressionLevelData

                // t0.a is read twice, so w receives the object only after r has been set and e has
                // been called on it.
                val adObject = t0.a
                adObject.r = nativeAd
                adObject.e(level)
                val manager = com.appodeal.ads.j0.c()
                val shown: AdObject = t0.a
                manager.w(shown.a_4, shown)

                return Unit
            }
            3 -> {
                val controller = first as com.appodeal.ads.x
                val adRequest = second as com.appodeal.ads.g6
                val adObject = third as com.appodeal.ads.b1
                // The error is built here with a fixed message, and null goes in the third
                // argument slot.
                val error = ShowError.SdkShowError("Ad network onShow callback wasn't triggered")
                controller.g_2.d(adRequest, adObject, null, error)
                return null
            }
            4 -> {
                val adRequest = first as com.appodeal.ads.g6
                val adObject = second as com.appodeal.ads.b1
                val placement = third as com.appodeal.ads.segments.c
                // Kinds 4 and 5 build the same event from different request and object types; the
                // two nullable fields become empty strings, so the params never get null there.
                return AdImpressionEvent.AdViewRender(AdImpressionParams(adRequest.l(), adRequest.j(), placement.a_4.toString(), adObject.c.d, adObject.c.k ?: "", adObject.i?.getDemandSource() ?: "", adObject.c.f))
            }
            5 -> {
                val adRequest = first as com.appodeal.ads.m5
                val adObject = second as com.appodeal.ads.p3
                val placement = third as com.appodeal.ads.segments.c
                return AdImpressionEvent.AdViewRender(AdImpressionParams(adRequest.l(), adRequest.j(), placement.a_4.toString(), adObject.c.d, adObject.c.k ?: "", adObject.i?.getDemandSource() ?: "", adObject.c.f))
            }
            6 -> {
                return Log.a(first as String, second as String, third as String)
            }
            7 -> {
                val shouldUse = first as List<*>
                val context = second as Context
                // If the X field is not a NetworkingExecutor, this cast throws before any provider
                // is created.
                val networkingExecutor = (third as com.appodeal.ads.z4).X as NetworkingExecutor

                val providers = ArrayList<Any>()

                // Depending on the flags given, instantiate the required ILRD providers
                if (shouldUse.contains(com.moloco.sdk.q5.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.c(context, networkingExecutor))
                }
                // Each flag is checked separately, so both flags give two providers in this order,
                // and neither gives an empty list.
                if (shouldUse.contains(com.moloco.sdk.q5.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    providers.add(com.moloco.sdk.internal.ilrd.provider.f(context, networkingExecutor))
                }
                return providers.toList()
            }
            else -> {
                // Any kind outside 0 to 7 lands here, and first must be a function that takes no
                // arguments.
                val onRequest = first as () -> Any?
                val bitmapResize = second as M0
                val bitmapOptions = third as Hg
                return com.inmobi.media.e.a(onRequest, bitmapResize, bitmapOptions)
            }
        }
    }
}
