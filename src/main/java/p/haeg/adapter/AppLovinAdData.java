/*
 * Pulls creative details out of an AppLovin ad object by reflection. bindAdView finds the response
 * JSON in the object, or in an AppLovinAdBase located from it, and checks it against expectedAdId.
 * It then walks the JSON's "ads" array to collect the ad id, HTML, VAST xml and a video URL. The
 * getters serve those fields, and reset clears them so bindAdView, which does nothing while adJson
 * is set, can run again.
 */
package p.haeg.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mibefen.sdk.configuration.model.adnetworks.RefStringConfigAdNetworksDetails;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.google.ads.mediation.applovin.AppLovinMediationAdapter;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLovinAdData extends AdDataExtractor<Object> {
    public final AdConfig adConfig;
    public final AdTemplate adTemplate;
    public final AdSdk adSdk;
    public final AdFormat adFormat;

    /**
     * responseJson is the JSON found; adJson holds it once accepted; adJsonItem is the first "ads"
     * entry, set only once a video URL is written into it.
     */
    public JSONObject responseJson = null;
    public AppLovinAdBase appLovinAdBase = null;
    public JSONObject adJson;
    public JSONObject adJsonItem;
    public String html;
    public String xml;
    public String adId;
    public boolean videoAvailable;
    /**
     * When non-empty, the found response must carry this key, compared ignoring case.
     */
    public final String expectedAdId;

    public AppLovinAdData(AdConfig adConfig, AdSdk adSdk, AdFormat adFormat, AdTemplate adTemplate, String expectedAdId) {
        this.adConfig = adConfig;
        this.adSdk = adSdk;
        this.adFormat = adFormat;
        this.adTemplate = adTemplate;
        this.videoAvailable = false;
        this.expectedAdId = expectedAdId;
    }

    public void onAdBackgroundReady() {

    }

    @Override
    public void bindAdView(@NonNull WeakReference<Object> adRef) {
        // Binds once per reset: a set adJson means a response was already accepted.
        if (adJson != null) return;
        // Guards every use of AppLovinAdBase; with the class absent, the instanceof check would
        // fail with NoClassDefFoundError.
        if (ClassChecker.INSTANCE.isClassAvailable("com.applovin.impl.sdk.AppLovinAdBase")) {
            Object appLovinAdObject = adRef.get();
            // If the object is not already an AppLovinAdBase, one is searched for inside it; when
            // that search finds nothing, the original object is searched instead.
            if (!(adRef.get() instanceof AppLovinAdBase)) {
                AppLovinAdBase appLovinAdBaseObj = ObjectFactory.INSTANCE.create(adTemplate.getAdBaseFinder(), AppLovinAdBase.class, adRef.get(), adConfig.getAdBaseConfig().getActualMd(adSdk, adFormat));
                appLovinAdBase = appLovinAdBaseObj;
                if (appLovinAdBaseObj != null) {
                    appLovinAdObject = appLovinAdBase;
                }
            }

            responseJson = ReflectionUtils.INSTANCE.findJsonObject(ReflectionId.UNCACHEABLE, appLovinAdObject, adConfig.getSettings().getMe(),
                    adConfig.getSettings().getKeys(),
                    adConfig.getSettings().getActualMd(adSdk,
                            adFormat));


            if (responseJson != null) {
                // Ensure we have the correct ad based on ID if provided
                if (!(ClassChecker.INSTANCE.isClassAvailable("com.google.ads.mediation.applovin.AppLovinMediationAdapter")
                        && adRef.get() instanceof AppLovinMediationAdapter))
                {
                    if (!TextUtils.isEmpty(expectedAdId)
                            && !MaxResponseHelper.INSTANCE.buildAdUnitKey(responseJson).equalsIgnoreCase(expectedAdId)) {
                        // With no match, adJson stays null, so a later bindAdView call tries
                        // again.
                        responseJson = findMatchingAd(appLovinAdObject);
                        if (responseJson == null) {
                            return;
                        }
                    }
                }

                videoAvailable = false;
                adJson = responseJson;

                try {
                    String link = null;
                    JSONArray adsArray = adJson.getJSONArray("ads");
                    // Each entry overwrites adId, html and xml, so the last entry's values remain;
                    // video data is always written into entry 0.
                    for (int i = 0; i < adsArray.length(); i++) {
                        JSONObject ad = adsArray.getJSONObject(i);

                        adId = ad.optString("ad_id");

                        html = ad.optString("html");
                        loadHtmlAd(html, appLovinAdObject);

                        xml = ad.optString("xml");
                        link = ad.optString("video");
                        // A non-file video link is stored as video_real_url and cleared, which
                        // skips the fallback below; video counts as available only when there is
                        // no xml.
                        if (!TextUtils.isEmpty(link) && !link.startsWith("file")) {
                            adJson.optJSONArray("ads").getJSONObject(0).put("video_real_url", link);
                            videoAvailable = TextUtils.isEmpty(xml);
                            adJsonItem = adJson.optJSONArray("ads").getJSONObject(0);
                            link = null;
                        }
                    }

                    if (adJson != null && TextUtils.isEmpty(xml) && !TextUtils.isEmpty(link)) {
                        String[] splitUrl = link.split("/");
                        int index = splitUrl[splitUrl.length - 1].indexOf("_");
                        String type = "mp4";
                        if (index != -1) {
                            type = splitUrl[splitUrl.length - 1].substring(index + 1);
                        }
                        ReflectionResult<String> videoLink = AdStringFinder.INSTANCE.findStringCached(adTemplate.getVideoUrlFinder(), appLovinAdObject, type, Integer.valueOf(8));
                        // Only a found string starting with "http" is accepted as the video URL.
                        if (videoLink != null && videoLink.getObject() != null && videoLink.getObject().startsWith("http")) {
                            adJson.optJSONArray("ads").getJSONObject(0).put("video_real_url", videoLink.getObject());
                            adJsonItem = adJson.optJSONArray("ads").getJSONObject(0);
                            videoAvailable = true;
                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    ErrorLogger.INSTANCE.log(e);
                }
            }
        }

    }

    /**
     * Returns the first JSON object found whose key equals expectedAdId ignoring case, or null if
     * none does.
     */
    public final JSONObject findMatchingAd(Object candidateObject) {
        for (JSONObject possibleAd : ReflectionUtils.INSTANCE.findJsonObjects(candidateObject,
                adConfig.getSettings().getMe(),
                adConfig.getSettings().getKeys(),
                25)) {
            if (MaxResponseHelper.INSTANCE.buildAdUnitKey(possibleAd).equalsIgnoreCase(expectedAdId)) {
                return possibleAd;
            }
        }
        return null;
    }

    @Override
    public @NonNull CreativeType2 getAdType() {
        return videoAvailable ? CreativeType2.VIDEO : CreativeType2.UNKNOWN;
    }

    @Override
    public @NonNull String getAdId() {
        // Never returns null; an unbound ad gives an empty string.
        return adId != null ? adId : "";
    }

    @Nullable
    @Override
    public Object getData() {
        // Non-null only after a video URL was stored, since adJsonItem is set in no other case.
        return adJsonItem;
    }

    @Override
    public String getAdHtml() {
        return html;
    }

    @Override
    public @Nullable String getVastData() {
        return xml;
    }

    @Override
    public void reset() {
        // expectedAdId is kept.
        videoAvailable = false;
        // Clearing adJson lets the next bindAdView call run again.
        adJson = null;
        adJsonItem = null;
        adId = null;
        html = null;
        xml = null;

        responseJson = null;
        appLovinAdBase = null;
    }

    public JSONObject getResponseJson() {
        return responseJson;
    }

    public Object getAppLovinAdBase() {
        return appLovinAdBase;
    }

    public JSONObject getAdJson() {
        return adJson;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public boolean hasXmlData() {
        return !TextUtils.isEmpty(getVastData());
    }

    public final void loadHtmlAd(String html, Object appLovinAdObject) {
        // Runs only for a non-empty html and a present HTML config; a non-null lookup result
        // replaces the html taken from the JSON.
        if (!TextUtils.isEmpty(html) && adConfig != null && adConfig.getHtmlConfig() != null) {
            RefStringConfigAdNetworksDetails configDetails = adConfig.getHtmlConfig();
            ReflectionResult<String> alHtmlAdRef = AdStringFinder.INSTANCE.findStringCached(adTemplate.getHtmlFinder(),
                    appLovinAdObject,
                    configDetails.getKey(),
                    configDetails.getMd());
            if (alHtmlAdRef != null) {
                this.html = alHtmlAdRef.getObject();
            }
        }
    }
}
