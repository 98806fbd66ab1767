// Stand-in for the Appodeal SDK's revenue precision, with the code it is reported by.
package com.appodeal.ads.revenue;

public enum RevenuePrecision {
    Exact("exact"), Estimated("estimated"), Undefined("undefined");

    public final String code;

    RevenuePrecision(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
