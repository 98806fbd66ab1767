// Stand-in for Google Mobile Ads' ResponseInfo: which mediation adapter served an ad, and the
// adapters the mediation tried on the way (AdapterResponseInfo).
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;

    public ResponseInfo(String mediationAdapterClassName, List<AdapterResponseInfo> adapterResponses) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterResponses = adapterResponses;
    }

    /** The stand-in's response (not SDK API): served by the given adapter alone. */
    public static ResponseInfo servedBy(String adapterClassName) {
        return new ResponseInfo(adapterClassName,
                Collections.singletonList(new AdapterResponseInfo(adapterClassName, null)));
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return adapterResponses;
    }
}
