/*
 * Checks two reflection paths through an ad network's objects. In the first test,
 * ObjectFactory.findObject digs a markup String out of a NetworkAd through its Response field, and
 * NativeMarkupAdapter.collectData turns it into a data type, creative id, creative type and JSON
 * data. That test also covers a Base64-encoded markup and an ad with no markup. The other tests
 * hand an AdLoadedEvent to WebViewExtractor and wait for its callback to receive the WebView found
 * inside the ad object, including a second request made after a first one succeeded.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import com.mibefen.sdk.engine.adformat.AdDataType;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A network's ad object, its markup held two fields deep, read by reflection and extracted. */
@RunWith(RobolectricTestRunner.class)
public class ReflectionExtractionTest {
    /**
     * Response offers no accessor, so only reflection can read its markup.
     */
    static class Response {
        private final String markup;

        Response(String markup) {
            this.markup = markup;
        }
    }

    static class NetworkAd {
        private final int width = 320;
        private final Response response;

        NetworkAd(String markup) {
            // A null markup leaves response null, so the field path ends one level short of any
            // String.
            response = markup == null ? null : new Response(markup);
        }
    }

    /**
     * A seatbid entry with crid "c-42" whose adm holds escaped JSON with video.vasttag "<VAST/>";
     * the first test expects that inner object under ah_meta_data.
     */
    private static final String MARKUP =
            "{\"seatbid\":[{\"crid\":\"c-42\",\"adm\":\"{\\\"video\\\":{\\\"vasttag\\\":\\\"<VAST/>\\\"}}\"}]}";

    private static NativeMarkupAdapter extract(Object ad) {
        // The depth of 3 must reach NetworkAd, then response, then markup; with no markup the
        // result passed on below is whatever the search returns.
        String markup = ObjectFactory.INSTANCE.findObject(ReflectionId.GAM_NATIVE_JSON, String.class, ad, 3, false);
        NativeMarkupAdapter extractor = new NativeMarkupAdapter();
        // The local variable keeps the markup strongly reachable while the adapter reads it
        // through the WeakReference.
        extractor.collectData(new WeakReference<>(markup));
        return extractor;
    }

    @Test
    public void markupFoundAlongTheFieldPathIsExtractedWithItsType() throws Exception {
        NativeMarkupAdapter extractor = extract(new NetworkAd(MARKUP));
        assertEquals(AdDataType.JSON, extractor.getAdDataType());
        assertEquals("c-42", extractor.getCreativeId());
        assertEquals(CreativeType2.VIDEO, extractor.getCreativeType());
        assertEquals("<VAST/>", extractor.getData().getJSONObject("ah_meta_data").getJSONObject("video").getString("vasttag"));

        // The second ad is read along the remembered path; its markup comes Base64-encoded.
        String encoded = Base64.getEncoder().encodeToString("{\"crid\":\"c-7\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("c-7", extract(new NetworkAd(encoded)).getCreativeId());

        // No markup field: nothing is found and nothing extracted.
        NativeMarkupAdapter none = extract(new NetworkAd(null));
        assertNull(none.getData());
        // With nothing extracted, the creative id is an empty string rather than null.
        assertEquals("", none.getCreativeId());
        assertSame(CreativeType2.UNKNOWN, none.getCreativeType());
    }

    static class BannerAd {
        private final Object renderer;

        BannerAd(Object renderer) {
            this.renderer = renderer;
        }
    }

    @Test
    public void webViewHeldInsideTheAdObjectIsFoundByReflection() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        BlockingQueue<Object> found = new ArrayBlockingQueue<>(1);
        AdDataTypeSetter data = new AdDataTypeSetter("unit-1", null);
        // The WebView lives in a field of an anonymous Response subclass, so the search has to
        // read the fields of the runtime class.
        new WebViewExtractor().extract(new AdLoadedEvent(ScopeProvider.INSTANCE.getNewScope(), ReflectionId.GAM_BANNER,
                new BannerAd(new Response(MARKUP) { final WebView view = webView; }), 3,
                view -> found.add(view == null ? "none" : view), BannerAd.class, "test", data, null,
                Dispatchers.getUnconfined(), Dispatchers.getDefault()));
        // Delivery goes through the Default dispatcher, so the test waits up to five seconds for
        // it.
        assertSame(webView, found.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void aWebViewRequestAfterAFoundOneRunsToo() {
        WebView first = new WebView(RuntimeEnvironment.getApplication());
        WebView second = new WebView(RuntimeEnvironment.getApplication());
        List<WebView> found = new ArrayList<>();
        WebViewExtractor extractor = new WebViewExtractor();
        for (WebView webView : new WebView[] {first, second}) {
            // The WebView itself is passed as the ad object, and results are dispatched on Main.
            extractor.extract(new AdLoadedEvent(ScopeProvider.INSTANCE.getNewScope(), ReflectionId.UNCACHEABLE, webView, 3,
                    found::add, WebView.class, "test", new AdDataTypeSetter("unit-2", null), null,
                    Dispatchers.getUnconfined(), Dispatchers.getMain()));
            // Idling the main looper runs the queued callback before the next request is made.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The exact order shows the second request was not skipped after the first succeeded.
        assertEquals(Arrays.asList(first, second), found);
    }
}
