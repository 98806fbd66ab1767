// Stand-in for BidMachine rendering's PrivacySheetDialog: the privacy sheet hands the action that
// the user picked to its listener.
package io.bidmachine.rendering.view;

import io.bidmachine.rendering.model.PrivacySheetParams;

import java.util.function.Consumer;

public class PrivacySheetDialog {
    private final Consumer<PrivacySheetParams.Action> listener;

    public PrivacySheetDialog(Consumer<PrivacySheetParams.Action> listener) {
        this.listener = listener;
    }

    private void onActionClicked(PrivacySheetParams.Action action) {
        listener.accept(action);
    }

    public static void access$onActionClicked(PrivacySheetDialog dialog, PrivacySheetParams.Action action) {
        dialog.onActionClicked(action);
    }
}
