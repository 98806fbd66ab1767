/*
 * Runs kind-switching callables and an image loader's cache-key builder under Robolectric on
 * values built in the test, and checks each result against one worked out by hand. The results are
 * a view-render impression event, a text width, a focus move and the extras of a memory-cache key.
 * Each test builds the captured objects directly and invokes the callable with the kind number it
 * switches on, so no other program path is involved.
 */
package unnamed

import com.appodeal.ads.analytics.models.AdImpressionEvent
import android.text.Layout
import android.text.TextPaint
import coil.request.Parameters
import coil.transform.Transformation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kind-switch callables hand their captures on as their kind says. */
@RunWith(RobolectricTestRunner::class)
class DispatchKindsTest {
    @Test
    fun viewRenderEventFillsMissingUnitNameAndDemandSourceWithEmptyText() {
        val request = com.appodeal.ads.g6(null, "banner", "impression-1", "main")
        val adObject = com.appodeal.ads.b1(com.appodeal.ads.b1.UnitData("network", null, 2.5), null)
        // Kind 4 makes the callable return an impression event; the cast fails the test if any
        // other event type comes back.
        val event = MultiTaskCallable(request, adObject, com.appodeal.ads.segments.c(7), 4).invoke()
            as AdImpressionEvent.AdViewRender
        val params = event.adImpressionParams
        // The integer 7 comes back as the text "7" for the placement id, while the null in the
        // unit data and the absent demand source both come out as empty strings; the network name
        // and the 2.5 price pass through unchanged.
        assertEquals(listOf("banner", "impression-1", "7", "network", "", "", 2.5),
            listOf(params.adType, params.impressionId, params.placementId, params.adNetwork, params.adUnitName, params.demandSource, params.ecpm))
    }

    @Test
    fun widestLineSegmentIsKeptAmongTheTenLongest() {
        // "a ".repeat(11) is 22 characters, so the eight b's span offsets 22 to 30, and the
        // expected width is measured over just that range with the same paint.
        val text = "a ".repeat(11) + "bbbbbbbb"
        val paint = TextPaint().apply { textSize = 20f }
        val width = MultiCaseFunction0(6, text, paint).invoke() as Float
        assertEquals(Layout.getDesiredWidth(text, 22, text.length, paint), width, 0.001f)
        // Empty text has nothing to measure, so kind 6 yields 0 with no tolerance.
        assertEquals(0f, MultiCaseFunction0(6, "", paint).invoke() as Float, 0f)
    }

    @Test
    fun movingFocusBetweenTwoChildrenLeavesOnlyTheNewOneFocused() {
        val root = FocusTarget(null)
        val first = FocusTarget(root)
        val second = FocusTarget(root)
        // Kind 11 moves focus from the captured target to the one passed in; the second call hands
        // it from the first child to its sibling, so only the sibling may end up focused.
        CallbackAdapter2(root, 11).invoke(first)
        CallbackAdapter2(first, 11).invoke(second)
        assertEquals(listOf(false, false, true), listOf(root.focused, first.focused, second.focused))
    }

    @Test
    fun cacheKeyCarriesTheMemoryCacheKeysOfTheRequestsParameters() {
        val parameters = RequestParameters(mapOf("crop" to Parameters.Entry("center", "center"), "tag" to Parameters.Entry(1, null)))
        // The "tag" entry has a null memory-cache key, so only "crop" reaches the extras, and an
        // empty transformation list adds neither transformation nor size entries.
        assertEquals(mapOf("crop" to "center"), cacheKeyExtras(emptyList<Any>(), parameters, TargetSize(PixelDimension(100), PixelDimension(50))))
    }

    @Test
    fun cacheKeyRecordsEachTransformationAndTheSize() {
        val circle = object : Transformation {
            override val cacheKey = "circle"
            override suspend fun transform(input: android.graphics.Bitmap, size: coil.size.Size) = input
        }
        val size = TargetSize(PixelDimension(100), PixelDimension(50))
        // Transformations are keyed by their index in the list, and once one is present the target
        // size is recorded through its toString as well.
        assertEquals(mapOf("coil#transformation_0" to "circle", "coil#transformation_size" to size.toString()),
            cacheKeyExtras(listOf(circle), RequestParameters(emptyMap<Any, Any>()), size))
    }

    /** The extras of the cache key that a loader builds for a file request with these transformations and parameters. */
    private fun cacheKeyExtras(transformations: List<Any>, parameters: RequestParameters, size: TargetSize): Map<String, String>? {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // The single component pairs DataKeyer(0) with File, so the File passed to buildCacheKey
        // is the data the key is built for; the memory cache is a lazy null.
        val loader = ImageLoaderImpl(lazyOf(null), ImageComponents(listOf(Pair(DataKeyer(0), File::class.java))))
        val request = ImageLoadRequest(context, 0, transformations, parameters, null, false)
        // The !! fails the test if no key is built, and the listener overrides nothing.
        return WrappedTarget(loader, RequestValidator()).buildCacheKey(request, File("a.png"), LoadOptions(context, size), object : ImageEventListener {})!!.extras
    }
}
