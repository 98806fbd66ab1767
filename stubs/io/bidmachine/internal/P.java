// Stand-in for a BidMachine SDK internal class (obfuscated name P, kept): the VAST ad state that
// unnamed.VastTask fills from a request: the request, what it loaded, its ad verifications and its
// close time.
package io.bidmachine.internal;

import io.bidmachine.iab.vast.VastRequest;

import java.util.List;

public class P {
    public VastRequest request;
    public Object loaded;
    public List<?> adVerifications;
    public Float closeTimeSec;

    public static Object a(P owner) {
        return owner.request;
    }

    public void a(VastRequest request) {
        this.request = request;
    }

    public void a(List<?> adVerifications) {
        this.adVerifications = adVerifications;
    }

    public void a(Float closeTimeSec) {
        this.closeTimeSec = closeTimeSec;
    }

    public void b(Object loaded) {
        this.loaded = loaded;
    }
}
