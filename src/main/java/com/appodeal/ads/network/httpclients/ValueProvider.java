package com.appodeal.ads.network.httpclients;

import java.util.Collections;

import com.appodeal.ads.regulator.shared.SharedRegulator;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the values of the SDK's lazy holders, by kind: 5 the default privacy policy (no consent
 * kind present, so every group passes), 6 the shared regulator.
 */
public final class ValueProvider implements Function0<Object> {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return io.sentry.config.a.j(Collections.emptySet());
            case 6:
                return new SharedRegulator();
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
