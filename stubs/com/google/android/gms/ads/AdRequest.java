// Stand-in for Google Mobile Ads' AdRequest: an ad request built by its Builder, with the extras the
// app hands mediation adapters (addNetworkExtrasBundle). The stand-in has no ad server: the adapter
// of the request's first network extras serves the ad (Google's own adapter where none is named),
// and a mediated ad's bid response is the "bid_response" string of those extras; its first bid's
// price (a CPM, in the response's currency) is what the ad is worth.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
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

    /**
     * The stand-in's (not SDK API): the serving adapter, made as the SDK makes adapters, loads its
     * network's rewarded ad; null for Google's own ads or when the adapter does not fill.
     */
    public MediationRewardedAd loadMediatedRewardedAd(Context context) {
        Class<?> adapterClass = servingAdapter();
        if (adapterClass == null || !Adapter.class.isAssignableFrom(adapterClass)) {
            return null;
        }
        Bundle extras = getNetworkExtrasBundle(adapterClass);
        MediationRewardedAd[] loaded = new MediationRewardedAd[1];
        try {
            ((Adapter) adapterClass.getDeclaredConstructor().newInstance()).loadRewardedAd(
                    new MediationRewardedAdConfiguration(context, extras.getString("bid_response"), extras),
                    new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
                        @Override
                        public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                            loaded[0] = ad;
                            return null;
                        }

                        @Override
                        public void onFailure(AdError adError) {
                        }
                    });
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return loaded[0];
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
