// Stand-in for the com.drateno.mas SDK's base of a network adapter: the ad unit it serves (AdId) and
// the states of an advert.
package com.drateno.mas.mediation;

public abstract class Yodo1MasAdapterBase {
    public enum AdvertStatus {
        NONE, LOADING, LOADED, SHOWING
    }

    public static class AdId {
        public final String adUnitId;

        public AdId(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }

    protected final AdId adId;

    protected Yodo1MasAdapterBase(AdId adId) {
        this.adId = adId;
    }

    public String getAdUnitId() {
        return adId == null ? null : adId.adUnitId;
    }

    public void destroy() {
    }
}
