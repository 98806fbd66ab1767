// Stand-in for Google Mobile Ads' banner view base: the response info of the ad it loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    protected ResponseInfo responseInfo;

    protected BaseAdView(Context context) {
        super(context);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
