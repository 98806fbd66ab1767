package com.appodeal.ads.network.httpclients;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import com.appodeal.ads.networking.processors.ResponseStore;
import com.appodeal.ads.regulator.shared.SharedRegulator;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the values of the SDK's lazy holders, by kind: 3 the processor of request answers, 5 the
 * default privacy policy (no consent kind present, so every group passes), 6 the shared regulator,
 * 11 the services (none registered: the service manager is in no file).
 */
public final class ValueProvider implements Function0<Object> {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return new ResponseStore();
            case 5:
                return io.sentry.config.a.j(Collections.emptySet());
            case 6:
                return new SharedRegulator();
            case 11:
                return new CopyOnWriteArrayList<>();
            default:
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
