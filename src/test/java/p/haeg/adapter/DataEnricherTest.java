package p.haeg.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DataEnricherTest {

    @Test
    public void fileUrlEnricherFillsHtmlAndTagFromTheExtractedMarkup() throws Exception {
        FileUrlEnricher enricher = new FileUrlEnricher(unnamed.DefaultDispatcherRef.a);
        AdDataTypeSetter params = new AdDataTypeSetter("unit-1", null);
        params.setHtml("<script src=\"file:///ads/app.js\"></script>");
        params.setTag("<img src=\"file:///ads/pixel.png\">");

        CountDownLatch enriched = new CountDownLatch(1);
        // The callback may run on another thread, so a latch waits for it, up to five seconds.
        enricher.enrichData(params, p -> enriched.countDown());
        assertTrue(enriched.await(5, TimeUnit.SECONDS));
        assertEquals("<script src=\"mobile-sdk-file://ads/app.js\"></script>", params.getHtml());
        assertEquals("<img src=\"mobile-sdk-file://ads/pixel.png\">", params.getTag());

        // Once a result is cached, a later ad gets it at once, on the caller's thread.
        AdDataTypeSetter next = new AdDataTypeSetter("unit-2", null);
        boolean[] called = {false};
        // An array, so that the lambda can write the flag; it must already be true when enrichData
        // returns.
        enricher.enrichData(next, p -> called[0] = true);
        assertTrue(called[0]);
        // The next ad had no HTML of its own, yet it receives the cached, rewritten HTML.
        assertEquals(params.getHtml(), next.getHtml());
    }

    @Test
    public void anAdEnrichedAfterAnEmptyEnrichmentStillGetsItsCallback() throws Exception {
        FileUrlEnricher enricher = new FileUrlEnricher(unnamed.DefaultDispatcherRef.a);
        // The first ad has no markup, so nothing is cached.
        CountDownLatch first = new CountDownLatch(1);
        // An ad with neither HTML nor tag still gets its callback.
        enricher.enrichData(new AdDataTypeSetter("unit-1", null), p -> first.countDown());
        assertTrue(first.await(5, TimeUnit.SECONDS));

        AdDataTypeSetter next = new AdDataTypeSetter("unit-2", null);
        next.setHtml("<p>ad</p>");
        CountDownLatch second = new CountDownLatch(1);
        enricher.enrichData(next, p -> second.countDown());
        assertTrue(second.await(5, TimeUnit.SECONDS));
    }
}
