// Stand-in for the network parameters of BidMachine's GAM dynamic adapter: two ids and an ext
// struct (empty).
package io.bidmachine.ads.networks.gam_dynamic;

import android.content.Context;

import com.explorestack.protobuf.Struct;

public class NetworkParamsImpl {
    public final String first;
    public final String second;

    public NetworkParamsImpl(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public Struct getExt(Context context) {
        return Struct.getDefaultInstance();
    }
}
