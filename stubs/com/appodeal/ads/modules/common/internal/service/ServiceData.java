// Stand-in for the Appodeal SDK's service data: what the attribution and analytics services
// (AppsFlyer, Adjust, Facebook, Firebase) report for a request.
package com.appodeal.ads.modules.common.internal.service;

import java.util.Map;

public class ServiceData {
    public static class AppsFlyer extends ServiceData {
        private final String attributionId;
        private final Map conversionData;

        public AppsFlyer(String attributionId, Map conversionData) {
            this.attributionId = attributionId;
            this.conversionData = conversionData;
        }

        public String getAttributionId() {
            return attributionId;
        }

        public Map getConversionData() {
            return conversionData;
        }
    }

    public static class Adjust extends ServiceData {
        private final String attributionId;
        private final Map conversionData;

        public Adjust(String attributionId, Map conversionData) {
            this.attributionId = attributionId;
            this.conversionData = conversionData;
        }

        public String getAttributionId() {
            return attributionId;
        }

        public Map getConversionData() {
            return conversionData;
        }
    }

    public static class FacebookAnalytics extends ServiceData {
        private final String userId;
        private final String appId;

        public FacebookAnalytics(String userId, String appId) {
            this.userId = userId;
            this.appId = appId;
        }

        public String getUserId() {
            return userId;
        }

        public String getAppId() {
            return appId;
        }
    }

    public static class Firebase extends ServiceData {
        private final String appInstanceId;
        private final String keywordsAsString;

        public Firebase(String appInstanceId, String keywordsAsString) {
            this.appInstanceId = appInstanceId;
            this.keywordsAsString = keywordsAsString;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }

        public String getKeywordsAsString() {
            return keywordsAsString;
        }
    }
}
