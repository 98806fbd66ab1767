/*
 * Gesture listener bound to a constraint layout. Its double-tap handler leaves the layout
 * untouched and returns false, so GestureDetector treats each double tap as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ConstraintLayout timePickerView;

    public TimePickerGestureListener(ConstraintLayout timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.timePickerView.getClass();
        return false;
    }
}
