// Stand-in for BidMachine's bundled copy of media3's audio output tracker: a the AudioManager, b the device
// callback, c the state "a suitable output is available".
package io.bidmachine.media3.exoplayer;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import io.bidmachine.media3.common.util.BackgroundThreadStateHandler;

public class d {
    public AudioManager a;
    public AudioDeviceCallback b;
    public BackgroundThreadStateHandler<Boolean> c;

    public d(BackgroundThreadStateHandler<Boolean> state) {
        this.c = state;
    }

    /** True when there is an output device to play to, or no AudioManager to ask. */
    public boolean a() {
        if (a == null) {
            return true;
        }
        return a.getDevices(AudioManager.GET_DEVICES_OUTPUTS).length > 0;
    }
}
