// Stand-in for the com.drateno.mas SDK's Yodo1MasAdBuildConfig: settings handed to Yodo1Mas before
// initialization.
package com.drateno.mas.helper.model;

public class Yodo1MasAdBuildConfig {
    private final boolean userPrivacyDialog;

    Yodo1MasAdBuildConfig(boolean userPrivacyDialog) {
        this.userPrivacyDialog = userPrivacyDialog;
    }

    public boolean isEnableUserPrivacyDialog() {
        return userPrivacyDialog;
    }

    public static class Builder {
        private boolean userPrivacyDialog;

        public Builder enableUserPrivacyDialog(boolean enable) {
            this.userPrivacyDialog = enable;
            return this;
        }

        public Yodo1MasAdBuildConfig build() {
            return new Yodo1MasAdBuildConfig(userPrivacyDialog);
        }
    }
}
