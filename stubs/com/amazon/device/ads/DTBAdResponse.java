// Stand-in for the Amazon Publisher Services SDK's bid response: it holds the rendering bundle it
// is made with (the bid's identifier among its values).
package com.amazon.device.ads;

import android.os.Bundle;

public class DTBAdResponse {
    private final Bundle renderingBundle;

    public DTBAdResponse(Bundle renderingBundle) {
        this.renderingBundle = renderingBundle;
    }

    public Bundle getRenderingBundle() {
        return renderingBundle;
    }
}
