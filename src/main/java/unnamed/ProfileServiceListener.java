/*
 * Bluetooth profile service listener that records each connected profile proxy in a shared static
 * map keyed by profile id.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;

import io.bidmachine.utils.BluetoothUtils;

public final class ProfileServiceListener implements android.bluetooth.BluetoothProfile.ServiceListener {
    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // A second connection for the same profile replaces the earlier proxy.
        BluetoothUtils.proxyMap.put(profile, proxy);
    }

    @Override
    public final void onServiceDisconnected(int profile) {}
}
