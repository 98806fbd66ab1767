package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The prefix text shown beside the start icon of a text-input layout (TextInputStartLayout). */
public class PrefixTextView extends AppCompatTextView {
    public PrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
