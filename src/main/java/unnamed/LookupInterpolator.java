/*
 * Interpolator that maps its input through a table of evenly spaced samples, blending the two
 * samples on either side of each input.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupInterpolator(float[] fArr) {
        this.values = fArr;
        // step is the spacing between samples on the input axis, and the table needs at least two
        // values. With 5 values, step is 0.25.
        this.step = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        int min = (int) (((float) (fArr.length + -1)) * f);
        // The clamp keeps index + 1 in bounds. Example: with 5 values and f = 0.6, the index is 2
        // and the local fraction is (0.6 - 0.5) / 0.25 = 0.4, between values[2] and values[3].
        int min2 = Math.min(min, fArr.length - 2);
        float f2 = this.step;
        return MathUtils.lerp(fArr[min2 + 1], fArr[min2], (f - (((float) min2) * f2)) / f2, fArr[min2]);
    }
}
