// Stand-in for Google Mobile Ads' AdRequest: an ad request built by its Builder, with the extras the
// app hands mediation adapters (addNetworkExtrasBundle). The stand-in has no ad server: the adapter
// of the request's first network extras serves the ad (Google's own adapter where none is named),
// a mediated ad's bid response is the "bid_response" string of those extras (its first bid's price,
// a CPM in the response's currency, is what the ad is worth), and Google's own ad's creative is the
// "ad_html" string of the extras for Google's own adapter.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    private static final String ADMOB_ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";

    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        networkExtras = new LinkedHashMap<>(builder.networkExtras);
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    private Class<?> servingAdapter() {
        return networkExtras.isEmpty() ? null : networkExtras.keySet().iterator().next();
    }

    /** The stand-in's (not SDK API): the response of an ad loaded for this request, naming the adapter that served it and the bid's value. */
    public ResponseInfo servedResponseInfo() {
        Class<?> adapter = servingAdapter();
        ResponseInfo info = ResponseInfo.servedBy(adapter != null ? adapter.getName() : ADMOB_ADAPTER);
        String bidResponse = adapter != null ? getNetworkExtrasBundle(adapter).getString("bid_response") : null;
        try {
            JSONObject response = new JSONObject(bidResponse != null ? bidResponse : "{}");
            double price = response.getJSONArray("seatbid").getJSONObject(0).getJSONArray("bid").getJSONObject(0).getDouble("price");
            info.servedValue = new AdValue(AdValue.PrecisionType.PRECISE, response.optString("cur", "USD"), Math.round(price * 1_000_000));
        } catch (JSONException e) {
            // no bid with a price: what the ad is worth is unknown
        }
        return info;
    }

    /** The stand-in's (not SDK API): the creative of Google's own ad, the "ad_html" extra for Google's own adapter (AdMobAdapter). */
    public String servedCreative() {
        Class<?> adapter = servingAdapter();
        return adapter != null && adapter.getName().equals(ADMOB_ADAPTER) ? networkExtras.get(adapter).getString("ad_html") : null;
    }

    /**
     * The stand-in's (not SDK API): the serving adapter, made as the SDK makes adapters, loads its
     * network's rewarded ad; null for Google's own ads or when the adapter does not fill.
     */
    public MediationRewardedAd loadMediatedRewardedAd(Context context) {
        Adapter adapter = servingMediationAdapter();
        Loaded<MediationRewardedAd, MediationRewardedAdCallback> loaded = new Loaded<>();
        if (adapter != null) {
            adapter.loadRewardedAd(new MediationRewardedAdConfiguration(context, bidResponse(), extras()), loaded);
        }
        return loaded.ad;
    }

    /** The stand-in's (not SDK API): as {@link #loadMediatedRewardedAd}, for an interstitial. */
    public MediationInterstitialAd loadMediatedInterstitialAd(Context context) {
        Adapter adapter = servingMediationAdapter();
        Loaded<MediationInterstitialAd, MediationInterstitialAdCallback> loaded = new Loaded<>();
        if (adapter != null) {
            adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, bidResponse(), extras()), loaded);
        }
        return loaded.ad;
    }

    /** The stand-in's (not SDK API): as {@link #loadMediatedRewardedAd}, for a rewarded interstitial. */
    public MediationRewardedAd loadMediatedRewardedInterstitialAd(Context context) {
        Adapter adapter = servingMediationAdapter();
        Loaded<MediationRewardedAd, MediationRewardedAdCallback> loaded = new Loaded<>();
        if (adapter != null) {
            adapter.loadRewardedInterstitialAd(new MediationRewardedAdConfiguration(context, bidResponse(), extras()), loaded);
        }
        return loaded.ad;
    }

    /** The serving adapter, made by its class; null for Google's own ads or a class that is no mediation adapter. */
    private Adapter servingMediationAdapter() {
        Class<?> adapterClass = servingAdapter();
        if (adapterClass == null || !Adapter.class.isAssignableFrom(adapterClass)) {
            return null;
        }
        try {
            return (Adapter) adapterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private Bundle extras() {
        return getNetworkExtrasBundle(servingAdapter());
    }

    private String bidResponse() {
        return extras().getString("bid_response");
    }

    /** A load callback that keeps the ad the adapter filled with. */
    private static final class Loaded<A, C> implements MediationAdLoadCallback<A, C> {
        private A ad;

        @Override
        public C onSuccess(A ad) {
            this.ad = ad;
            return null;
        }

        @Override
        public void onFailure(AdError adError) {
        }
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
