// Stand-in for AppLovin MAX's base of a mediation adapter: its log.
package com.applovin.mediation.adapters;

public abstract class MediationAdapterBase {
    public void log(String message) {
        android.util.Log.d(getClass().getSimpleName(), message);
    }
}
