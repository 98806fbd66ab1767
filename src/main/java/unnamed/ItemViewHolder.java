/*
 * RecyclerView holder that looks up a title TextView and a divider view once at construction and
 * makes the item view focusable below API level 26.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public final TextView titleView;
    public final View dividerView;
    
    public ItemViewHolder(final View view) {
        super(view);
        if (Build.VERSION.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.titleView = (TextView)view.findViewById(2131362189);
        this.dividerView = view.findViewById(2131362144);
    }
}
