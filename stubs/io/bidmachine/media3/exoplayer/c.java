// Stand-in for BidMachine's bundled copy of media3's audio-device callback of its output tracker: a device change
// refreshes the tracker's state.
package io.bidmachine.media3.exoplayer;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public class c extends AudioDeviceCallback {
    public final d tracker;

    public c(d tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        tracker.c.setStateInBackground(tracker.a());
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        tracker.c.setStateInBackground(tracker.a());
    }
}
