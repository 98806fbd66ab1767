// Stand-in for AppLovin's SDK front: its initialization listener type, and one SDK instance per
// process with its settings and the SDK key the app's manifest gives ("applovin.sdk.key").
package com.applovin.sdk;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String sdkKey;

    public static synchronized AppLovinSdk getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        if (instance.sdkKey == null && context != null) {
            try {
                android.os.Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
                instance.sdkKey = metaData == null ? null : metaData.getString("applovin.sdk.key");
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                instance.sdkKey = null;
            }
        }
        return instance;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
