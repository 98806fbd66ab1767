package unnamed;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert the ad flow has on screen.
 */
public final class AdDialog {
    public final AlertDialog dialog;

    public AdDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
