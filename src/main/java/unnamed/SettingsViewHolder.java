/*
 * Binds one row view once at construction: its two text views are looked up by media3 ids and
 * kept, and its click is wired to a dispatcher that holds this holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

/** A row of the player's settings list: its click goes to ClickDispatcher (action 1). */
public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final PlayerSettingsMenu host;
    public final TextView titleView;
    public final TextView descriptionView;

    public SettingsViewHolder(PlayerSettingsMenu host, View view) {
        super(view);
        this.host = host;
        // findViewById gives null when the row layout lacks this id, and the field then stays
        // null.
        this.titleView = view.findViewById(R.id.exo_main_text);
        this.descriptionView = view.findViewById(R.id.exo_sub_text);
        view.setOnClickListener(new ClickDispatcher(this, 1));
    }
}
