package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.player.zid.MainActivity;

/**
 * Player buttons, chosen by kind. 0 play, 1 pause, 2 rewind 10 s, 3 forward 10 s (both through
 * MainActivity.seekBy, which clamps to [0, duration]), 4 the quality chooser. Every click also
 * restarts the overlay's auto-hide delay.
 */
public final class ButtonClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /** "الأصلية": the quality chooser's entry for the original link. */
    public static final String ORIGINAL_LABEL = "\u0627\u0644\u0623\u0635\u0644\u064a\u0629";
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        VideoPlayerRef player = activity.player;
        switch (this.kind) {
            case 0:
                if (player == null) {
                    break;
                }
                // 1 is STATE_IDLE (never prepared or failed): prepare again. 4 is STATE_ENDED:
                // start over from the beginning.
                if (player.getPlaybackState() == 1) {
                    player.prepare();
                } else if (player.getPlaybackState() == 4) {
                    player.seekTo(0L, 5);
                }
                player.setPlayWhenReady(true);
                activity.updateControls();
                break;
            case 1:
                if (player == null) {
                    break;
                }
                player.setPlayWhenReady(false);
                activity.updateControls();
                break;
            case 2:
                activity.seekBy(-10000L);
                break;
            case 3:
                activity.seekBy(10000L);
                break;
            default:
                showQualityChooser();
                break;
        }
        if (activity.overlayController != null) {
            activity.overlayController.update();
        }
    }

    /**
     * Item 0 is the original link; item i (1-based) is the validated variant i - 1, matching
     * selectedQualityIndex. The current choice is checked.
     */
    public final void showQualityChooser() {
        MainActivity activity = this.activity;
        int count = activity.qualityLabels.size();
        if (count == 0) {
            return;
        }
        String[] items = new String[count + 1];
        items[0] = ORIGINAL_LABEL;
        for (int i = 0; i < count; i++) {
            items[i + 1] = (String) activity.qualityLabels.get(i);
        }
        new AlertDialog.Builder(activity)
                .setTitle("\u0627\u0644\u062c\u0648\u062f\u0629")
                .setSingleChoiceItems(items, activity.selectedQualityIndex, this)
                .show();
    }

    /**
     * A quality was tapped. Choosing the current one only closes the chooser. Otherwise the new
     * link starts at the current position, playing if it was playing before.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainActivity activity = this.activity;
        if (which == activity.selectedQualityIndex || which < 0 || which > activity.qualityUris.size()) {
            return;
        }
        String uri;
        String referer;
        String label;
        if (which == 0) {
            uri = activity.videoUrl;
            referer = activity.referer;
            label = ORIGINAL_LABEL;
        } else {
            uri = (String) activity.qualityUris.get(which - 1);
            String variantReferer = (String) activity.qualityReferers.get(which - 1);
            // Variants without an https referer were stored as "": no Referer header then.
            referer = variantReferer == null || variantReferer.isEmpty() ? null : variantReferer;
            label = (String) activity.qualityLabels.get(which - 1);
        }
        VideoPlayerRef player = activity.player;
        long position = player == null ? 0L : Math.max(0L, player.getCurrentPosition());
        boolean wasPlaying = player != null && player.getPlayWhenReady();
        activity.selectedQualityIndex = which;
        activity.qualityLabel.setText("\u0627\u0644\u062c\u0648\u062f\u0629: " + label);
        activity.playVideo(position, uri, referer);
        // playVideo decides on playing by itself (autoResume): keep the state the viewer had.
        if (activity.player != null) {
            activity.player.setPlayWhenReady(wasPlaying);
        }
        activity.updateControls();
    }
}
