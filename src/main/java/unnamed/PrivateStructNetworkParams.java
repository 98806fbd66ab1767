/*
 * Network params whose extension Struct is fetched fresh on each getExt call from
 * ExtraParamsManager's private struct for the given context; both constructor strings go unchanged
 * to NetworkParamsImpl.
 */
package unnamed;

import android.content.Context;

import com.explorestack.protobuf.Struct;

import io.bidmachine.ExtraParamsManager;
import io.bidmachine.ads.networks.gam_dynamic.NetworkParamsImpl;

public final class PrivateStructNetworkParams extends NetworkParamsImpl
{
    @Override
    public final Struct getExt(final Context context) {
        return ExtraParamsManager.get().getPrivateStruct(context);
    }

    public PrivateStructNetworkParams(final String first, final String second) {
        super(first, second);
    }
}
