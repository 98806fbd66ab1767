// Stand-in for the com.drateno.mas SDK's region lookup: holds the region detail the SDK was given
// (none until one is set).
package com.drateno.mas.helper;

import com.drateno.mas.helper.model.Yodo1MasRegionDetail;

public final class Yodo1MasRegionDetailHelper {
    private static final Yodo1MasRegionDetailHelper INSTANCE = new Yodo1MasRegionDetailHelper();
    private volatile Yodo1MasRegionDetail regionDetail;

    public static Yodo1MasRegionDetailHelper getInstance() {
        return INSTANCE;
    }

    public Yodo1MasRegionDetail getRegionDetail() {
        return regionDetail;
    }
}
