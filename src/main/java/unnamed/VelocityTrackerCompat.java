/*
 * Static pass-throughs to VelocityTracker's axis methods: velocity for an axis, velocity for an
 * axis and pointer id, and whether an axis is supported.
 */
package unnamed;

import android.view.VelocityTracker;

public abstract class VelocityTrackerCompat {

    public static float getVelocity(VelocityTracker velocityTracker, int i) {
        return velocityTracker.getAxisVelocity(i);
    }

    public static float getVelocityWithId(VelocityTracker velocityTracker, int i, int i2) {
        return velocityTracker.getAxisVelocity(i, i2);
    }

    public static boolean isAxisSupported(VelocityTracker velocityTracker, int i) {
        return velocityTracker.isAxisSupported(i);
    }
}
