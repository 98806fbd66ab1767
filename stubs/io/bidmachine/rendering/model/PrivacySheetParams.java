// Stand-in for BidMachine rendering's PrivacySheetParams model: what a privacy sheet shows, and
// the Action a user picks on it.
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
    /** A choice offered on the privacy sheet. */
    public static class Action {
        public final String name;

        public Action(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final String url;

    public PrivacySheetParams(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PrivacySheetParams{" + url + "}";
    }
}
