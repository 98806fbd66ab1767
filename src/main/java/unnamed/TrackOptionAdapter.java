package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.media3.common.C;
import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The audio or subtitle list of the player's settings popup: its row resets the selection of its
 * track type ("Auto" for audio, action 0 of ClickDispatcher; "None" for subtitles, action 2).
 */
public final class TrackOptionAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {
    public final PlayerSettingsMenu host;
    public final int trackType;

    public TrackOptionAdapter(PlayerSettingsMenu host, int trackType) {
        this.host = host;
        this.trackType = trackType;
    }

    @Override
    public MediaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaItemViewHolder holder, int position) {
        boolean text = trackType == C.TRACK_TYPE_TEXT;
        holder.textView.setText(text ? R.string.exo_track_selection_none : R.string.exo_track_selection_auto);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, text ? 2 : 0));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
