// Stand-in for an AppLovin SDK internal (R8 name f0) that registers sensor listeners.
package com.applovin.impl;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class f0 {
    public final SensorManager sensorManager;

    public f0(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    /** Unregisters the listener. */
    public static void b(f0 owner, SensorEventListener listener) {
        owner.sensorManager.unregisterListener(listener);
    }

    /** Registers the listener for the sensor at the given sampling period. */
    public static void a(f0 owner, SensorEventListener listener, Sensor sensor, int samplingPeriodUs, com.applovin.impl.sdk.o sdk) {
        owner.sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }
}
