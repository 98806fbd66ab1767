/*
 * Feeds the ControlsView.SPEEDS values into the RecyclerView of the PlayerSettingsMenu popup, with
 * one row per speed. Tapping a row sets that speed on the host's player, if one is attached, and
 * then dismisses the popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

/** The speed list of the player's settings popup: a row sets the player's speed and closes it. */
public final class PlaybackSpeedAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {
    public final PlayerSettingsMenu host;

    public PlaybackSpeedAdapter(PlayerSettingsMenu host) {
        this.host = host;
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaItemViewHolder holder, int position) {
        float speed = ControlsView.SPEEDS[position];
        // Shown as the float's text followed by x, so 1.5 reads "1.5x" and 1.0 reads "1.0x".
        holder.textView.setText(speed + "x");
        holder.itemView.setOnClickListener(view -> {
            // Without a player, a tap only closes the popup.
            if (host.player != null) {
                host.player.setPlaybackSpeed(speed);
            }
            host.popupWindow.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return ControlsView.SPEEDS.length;
    }
}
