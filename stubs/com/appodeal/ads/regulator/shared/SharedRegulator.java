// Stand-in for the Appodeal SDK core's shared regulator: the privacy state that it refreshes from
// the IAB preferences, one method a value: d the CMP that wrote them, c whether GDPR applies, g the
// TCF consent string, b the older IAB consent string, e the purpose consents, h the US privacy
// string, f the publisher's (APD) consent.
package com.appodeal.ads.regulator.shared;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedRegulator {
    /** The values read so far, by preference key. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    /** Set once the stored values were read (b), and the project's listener of later changes (a). */
    public final java.util.concurrent.atomic.AtomicBoolean b = new java.util.concurrent.atomic.AtomicBoolean();
    public final kotlin.Lazy<SharedPreferences.OnSharedPreferenceChangeListener> a =
            kotlin.LazyKt.lazy(() -> new PreferenceChangeListener(this));

    public void d(SharedPreferences preferences) {
        read(preferences, "IABTCF_CmpSdkID");
    }

    public void c(SharedPreferences preferences) {
        read(preferences, "IABTCF_gdprApplies");
    }

    public void g(SharedPreferences preferences) {
        read(preferences, "IABTCF_TCString");
    }

    public void b(SharedPreferences preferences) {
        read(preferences, "IABConsent_ConsentString");
    }

    public void e(SharedPreferences preferences) {
        read(preferences, "IABTCF_PurposeConsents");
    }

    public void h(SharedPreferences preferences) {
        read(preferences, "IABUSPrivacy_String");
    }

    public void f(SharedPreferences preferences) {
        read(preferences, "IABTCF_ApdPrivacyConsent");
    }

    private void read(SharedPreferences preferences, String key) {
        Object value = preferences.getAll().get(key);
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
