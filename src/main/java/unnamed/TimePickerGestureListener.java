package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView timePickerView;

    public TimePickerGestureListener(TimePickerView timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = TimePickerView.f0;
        // Throws NullPointerException only when the view is null; otherwise it has no effect.
        this.timePickerView.getClass();
        // Always returns false, so the double tap is not consumed and passes on.
        return false;
    }
}
