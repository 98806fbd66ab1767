// Stand-in for the DT Exchange (Fyber) SDK's ad spot: its unit controllers and request listener; a
// request is answered at once as a successful ad request (an ad service is not rebuilt).
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    public final List<InneractiveUnitController> unitControllers = new ArrayList<>();
    public RequestListener requestListener;
    public InneractiveAdRequest lastRequest;

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);
    }

    public void addUnitController(InneractiveUnitController controller) {
        unitControllers.add(controller);
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void requestAd(InneractiveAdRequest request) {
        lastRequest = request;
        if (requestListener != null) {
            requestListener.onInneractiveSuccessfulAdRequest(this);
        }
    }
}
