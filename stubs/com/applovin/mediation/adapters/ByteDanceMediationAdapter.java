// Stand-in for AppLovin MAX's ByteDance mediation adapter: its log.
package com.applovin.mediation.adapters;

public class ByteDanceMediationAdapter extends MediationAdapterBase {
}
