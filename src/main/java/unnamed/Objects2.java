package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shared helpers. showAlert puts up the app's two-button alert.
 */
public class Objects2 {

    /**
     * Shows an alert with a title, a message, an icon and a positive and a negative button, and
     * returns it so the caller can dismiss it later. cancelable lets back or an outside tap close it.
     */
    public static AdDialog showAlert(Activity activity, String title, String message, int iconRes, String positiveText, DialogInterface.OnClickListener onPositive, String negativeText, DialogInterface.OnClickListener onNegative, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(positiveText, onPositive)
                .setNegativeButton(negativeText, onNegative)
                .setCancelable(cancelable)
                .show();
        return new AdDialog(dialog);
    }

    /** Whether a store can keep value: any value but null. */
    public static boolean canStore(Object value) {
        return value != null;
    }

    /** The continuation wrapped by its context's dispatcher, as kotlin's intercepted() gives it. */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
