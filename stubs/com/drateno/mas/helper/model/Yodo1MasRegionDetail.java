// Stand-in for the com.drateno.mas SDK's region detail: the country code.
package com.drateno.mas.helper.model;

public class Yodo1MasRegionDetail {
    public final String countryCode;

    public Yodo1MasRegionDetail(String countryCode) {
        this.countryCode = countryCode;
    }
}
