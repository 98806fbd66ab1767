/*
 * Drives AdAnalysisNotifier with four incident calls and one not-verified call. It checks what
 * reaches its analysis listener: which AdAnalysisResult each call yields, in order, and what the
 * AdIncidentInfo beside it carries. The listener appends to two lists in step, so entry i of
 * results and entry i of infos come from the same notification.
 */
package p.haeg.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.listeners.AdIncidentInfo;
import com.mibefen.sdk.engine.mediators.AdAnalysisResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** What the publisher's analyze listener hears of an ad's analysis. */
public class AdAnalysisNotifierTest {
    private final List<AdAnalysisResult> results = new ArrayList<>();
    private final List<AdIncidentInfo> infos = new ArrayList<>();
    /**
     * The null first argument leaves only this lambda listening. Both lists grow together, one
     * entry per notification.
     */
    private final AdAnalysisNotifier notifier = new AdAnalysisNotifier(null, (result, info) -> {
        results.add(result);
        infos.add(info);
    });

    @Test
    public void blocksReportsAndUnanalysedAdsReachTheListenerWithTheirReasons() {
        Object ad = new Object();
        Set<AdBlockReason> clicks = Collections.singleton(AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD);
        Set<AdBlockReason> none = Collections.emptySet();

        // The first two calls block on the clicks reason, and only the user-defined app and the
        // last flag differ between them. The expected results show the first maps to
        // BLOCKED_BEFORE_AD_DISPLAY and the second to BLOCKED_AFTER_AD_DISPLAY.
        notifier.notifyIncident(ad, AdFormat.INTERSTITIAL, AdSdk.MOLOCO, "c-1", "unit-1", clicks, none, "app", null, true, false);
        notifier.notifyIncident(ad, AdFormat.INTERSTITIAL, AdSdk.MOLOCO, "c-1", "unit-1", clicks, none, null, null, true, true);
        // Same clicks reason, but passed as a report reason with no block reason, which yields
        // INCIDENT_REPORT.
        notifier.notifyIncident(ad, AdFormat.INTERSTITIAL, AdSdk.MOLOCO, "c-1", "unit-1", none, clicks, null, null, true, true);
        // Neither blocked nor reported: the listener hears nothing.
        notifier.notifyIncident(ad, AdFormat.INTERSTITIAL, AdSdk.MOLOCO, "c-1", "unit-1", none, none, null, null, true, true);
        // A not-verified notice is reported with the result named after its reason,
        // NOT_ANALYZED_POLICY_UNAVAILABLE.
        notifier.notifyNotVerified(ad, AdFormat.BANNER, DirectMediationAdNotVerifyReason.NOT_ANALYZED_POLICY_UNAVAILABLE, AdSdk.ADMOB, "unit-2");

        // Five calls give four results because the silent fourth call adds nothing. So infos index
        // 2 is the report-only call and index 3 the banner.
        assertEquals(List.of(AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY, AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY,
                AdAnalysisResult.INCIDENT_REPORT, AdAnalysisResult.NOT_ANALYZED_POLICY_UNAVAILABLE), results);
        AdIncidentInfo blocked = infos.get(0);
        assertSame(ad, blocked.getView());
        assertEquals("unit-1", blocked.getUnitId());
        assertEquals(AdSdk.MOLOCO, blocked.getAdNetwork());
        assertEquals("c-1", blocked.getCreativeId());
        assertEquals("app", blocked.getUserDefineApp());
        assertArrayEquals(new AdBlockReason[] {AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD}, blocked.getBlockReasons());
        assertArrayEquals(new AdBlockReason[] {AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD}, infos.get(2).getReportReasons());
        assertEquals(AdFormat.BANNER, infos.get(3).getAdFormat());
    }
}
