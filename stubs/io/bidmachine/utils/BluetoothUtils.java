// Stand-in for BidMachine's Bluetooth helper: the profile proxies that connected, by profile.
package io.bidmachine.utils;

import android.bluetooth.BluetoothProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothUtils {
    public static final Map<Integer, BluetoothProfile> proxyMap = new ConcurrentHashMap<>();
}
