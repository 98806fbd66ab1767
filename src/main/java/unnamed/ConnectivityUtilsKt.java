/*
 * Returns the manager's currently active network, which Android reports as null when there is no
 * default network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ConnectivityUtilsKt {

    @Nullable
    public static final Network activeNetwork(@NotNull ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Network activeNetwork = connectivityManager.getActiveNetwork();
        return activeNetwork;
    }

}
