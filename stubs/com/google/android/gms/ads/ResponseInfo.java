// Stand-in for Google Mobile Ads' ResponseInfo: which mediation adapter served an ad, and the
// adapters the mediation tried on the way (AdapterResponseInfo); the stand-in's own: the value of the
// bid that won (getServedValue).
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

public final class ResponseInfo {
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;
    AdValue servedValue;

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

    /** The stand-in's (not SDK API): what the served bid is worth, null where no bid gives a price. */
    public AdValue getServedValue() {
        return servedValue;
    }
}
