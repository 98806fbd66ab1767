/*
 * Reacts to shared-preference changes by launching a coroutine in a scope on
 * MainDispatcherHolder.dispatcher. The coroutine hands the changed key, the regulator and the
 * preferences to a suspend lambda. The callback returns straight away without waiting for that
 * work.
 */
package com.appodeal.ads.regulator.shared;

import android.content.SharedPreferences;

import kotlin.coroutines.CoroutineContext;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineBuilders2;
import unnamed.DispatcherHolder;
import unnamed.Intrinsics;
import unnamed.MainDispatcherHolder;
import unnamed.MultiStateSuspendLambda;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedRegulator regulator;

    public PreferenceChangeListener(SharedRegulator regulator) {
        this.regulator = regulator;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        CoroutineContext coroutineContext = DispatcherHolder.background;
        // The key str is passed on as received, and Android may report it as null when the
        // preferences are cleared.
        CoroutineBuilders.launch$default(CoroutineBuilders2.scopeOf(MainDispatcherHolder.dispatcher), null, null, new MultiStateSuspendLambda(str, this.regulator, sharedPreferences, null, 7), 3);
    }
}
