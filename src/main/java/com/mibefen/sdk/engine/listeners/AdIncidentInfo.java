/*
 * The load decision and the reasons are fixed when the object is built. The ad's identity (view,
 * format, unit id, network and creative id) is set afterwards through setters and stays null until
 * a caller fills it in.
 */
package com.mibefen.sdk.engine.listeners;

import com.mibefen.sdk.engine.AdBlockReason;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

/** What the SDK tells the publisher about one ad it analysed: which ad, and why it was blocked or reported. */
public class AdIncidentInfo {
    private final AdBlockReason[] blockReasons;
    private final AdBlockReason[] reportReasons;
    private final boolean shouldLoadAd;
    private final String userDefineApp;
    private final String userDefineDomain;
    /**
     * Typed as Object, so the getter hands back whatever the caller set, without any view type
     * being checked.
     */
    private Object view;
    private AdFormat adFormat;
    private String unitId;
    private AdSdk adNetwork;
    private String creativeId;

    /**
     * Two empty reason arrays and shouldLoadAd false: an incident that blocks and reports nothing,
     * and does not allow the load.
     */
    public AdIncidentInfo() {
        this(new AdBlockReason[0], new AdBlockReason[0], false, null, null);
    }

    public AdIncidentInfo(AdBlockReason[] blockReasons, AdBlockReason[] reportReasons, boolean shouldLoadAd,
            String userDefineApp, String userDefineDomain) {
        // The arrays are stored as passed, not copied. The getters return these same arrays, so a
        // change by either side shows in the other.
        this.blockReasons = blockReasons;
        this.reportReasons = reportReasons;
        this.shouldLoadAd = shouldLoadAd;
        this.userDefineApp = userDefineApp;
        this.userDefineDomain = userDefineDomain;
    }

    public AdBlockReason[] getBlockReasons() {
        return blockReasons;
    }

    public AdBlockReason[] getReportReasons() {
        return reportReasons;
    }

    public boolean shouldLoadAd() {
        return shouldLoadAd;
    }

    public String getUserDefineApp() {
        return userDefineApp;
    }

    public String getUserDefineDomain() {
        return userDefineDomain;
    }

    public Object getView() {
        return view;
    }

    public void setView(Object view) {
        this.view = view;
    }

    public AdFormat getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(AdFormat adFormat) {
        this.adFormat = adFormat;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public AdSdk getAdNetwork() {
        return adNetwork;
    }

    public void setAdNetwork(AdSdk adNetwork) {
        this.adNetwork = adNetwork;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }
}
