/*
 * Holds a list row view and caches its exo_text TextView and exo_icon view, making the row
 * focusable on SDK levels below 26.
 */
package unnamed;

import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;
    public final View secondaryView;

    public MediaItemViewHolder(View view) {
        super(view);
        // Later SDK levels skip this call.
        if (Util2.sdkInt < 26) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id.exo_text);
        this.secondaryView = view.findViewById(R.id.exo_icon);
    }
}
