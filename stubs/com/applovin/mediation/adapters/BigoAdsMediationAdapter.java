// Stand-in for AppLovin MAX's BigoAds mediation adapter: its log.
package com.applovin.mediation.adapters;

public class BigoAdsMediationAdapter extends MediationAdapterBase {
}
