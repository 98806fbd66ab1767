// Stand-in for Google Mobile Ads' LoadAdError: the error a failed ad load reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * The stand-in's load rule (not SDK API): null when the unit fills, else its error. A unit id
     * reads "ca-app-pub-PUBLISHER/UNIT"; it fills for the app whose id (the manifest's
     * com.google.android.gms.ads.APPLICATION_ID, "ca-app-pub-PUBLISHER~APP") has the same publisher.
     * Google's sample units (publisher 3940256099942544) fill for any app.
     */
    public static LoadAdError forUnit(Context context, String adUnitId) {
        String domain = "com.google.android.gms.ads";
        if (adUnitId == null || !adUnitId.matches("ca-app-pub-[0-9]+/[0-9]+")) {
            return new LoadAdError(1, "Invalid ad unit id: '" + adUnitId + "'", domain);
        }
        String publisher = adUnitId.substring(0, adUnitId.indexOf('/'));
        if (publisher.equals("ca-app-pub-3940256099942544")) {
            return null;
        }
        String appId = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            appId = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            // No app id: no unit of a publisher fills.
        }
        if (appId == null || !appId.startsWith(publisher + "~")) {
            return new LoadAdError(3, "No fill: the ad unit does not belong to the app id '" + appId + "'", domain);
        }
        return null;
    }
}
