/*
 * Finds a list row's title, subtitle and three icon views once, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.player.zid.R;

public final class ListItemViews {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView secondaryIconView;
    public final ImageView tertiaryIconView;

    public ListItemViews(View view) {
        titleView = view.findViewById(android.R.id.text1);
        subtitleView = view.findViewById(android.R.id.text2);
        iconView = view.findViewById(android.R.id.icon1);
        secondaryIconView = view.findViewById(android.R.id.icon2);
        // This id belongs to the app rather than the platform; any id missing from the layout
        // leaves its field null.
        tertiaryIconView = view.findViewById(R.id.iv_disc_size);
    }
}
