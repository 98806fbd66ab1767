/*
 * Exercises text and layout helpers on real views under Robolectric, all styled by one themed
 * context, and prints the outcome of each step. An AllCapsTransformationMethod and an
 * EmojiTextViewSupport are attached to one TextView; the filters and transformation are printed
 * with emoji support on and again after it is turned off. A TextInputStartLayout built from styled
 * attributes is checked for visibility before and after a start icon is set. A LongObjectMap gets
 * three keys out of order and then loses one.
 */
package examples;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.player.zid.R;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AllCapsTransformationMethod;
import unnamed.EmojiTextViewSupport;
import unnamed.IconAttributes;
import unnamed.LongObjectMap;
import unnamed.TextInputStartLayout;

/**
 * Does a caller's part for the UI internals of package unnamed: emoji support and all caps on a
 * TextView, a start icon on a text-input layout, and a long-keyed map, printing what each gave.
 */
@RunWith(RobolectricTestRunner.class)
public class UiExample {
    @Test
    public void run() {
        // obtainStyledAttributes and the views below resolve their attributes against
        // R.style.Theme_Zid through this wrapper.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zid);

        TextView title = new TextView(context);
        AllCapsTransformationMethod caps = new AllCapsTransformationMethod();
        // The locale is set before the method is installed on the view, so the first
        // transformation already uses it.
        caps.locale = Locale.ENGLISH;
        title.setTransformationMethod(caps);
        // Emoji support is attached after the caps transformation is installed, so enabling it
        // works on a view that already has a transformation method.
        EmojiTextViewSupport emoji = new EmojiTextViewSupport(title);
        emoji.setEnabled(true);
        title.setText("episode one");
        System.out.println("filters with emoji support: " + Arrays.toString(title.getFilters()));
        System.out.println("transformation: " + title.getTransformationMethod().getClass().getSimpleName()
                + " -> " + title.getTransformationMethod().getTransformation(title.getText(), title));
        emoji.setEnabled(false);
        System.out.println("after disabling: filters " + title.getFilters().length + ", transformation "
                + title.getTransformationMethod().getClass().getSimpleName());

        TextInputLayout field = new TextInputLayout(context);
        // A null attribute set means only the theme's values are read. The TypedArray is recycled
        // once IconAttributes has been built and is not touched afterwards.
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.TextInputLayout);
        TextInputStartLayout start = new TextInputStartLayout(field, new IconAttributes(context, attributes));
        attributes.recycle();
        System.out.println("start strip before an icon: " + visibility(start.getVisibility()));
        // A solid ColorDrawable is enough to give the start icon something to show; visibility of
        // both the icon and its strip is printed after.
        start.setStartIconDrawable(new ColorDrawable(0xFF2196F3));
        System.out.println("start icon: " + visibility(start.startIconView.getVisibility())
                + ", strip: " + visibility(start.getVisibility()));

        // Keys go in as 3000, 1000, 2000, and deleting 2000 leaves two entries, 1000 and 3000.
        LongObjectMap positions = new LongObjectMap();
        positions.put(3000L, "third");
        positions.put(1000L, "first");
        positions.put(2000L, "second");
        positions.delete(2000L);
        System.out.println("long-keyed map: " + positions + " (size " + positions.size() + ")");
    }

    private static String visibility(int value) {
        // Anything other than VISIBLE, INVISIBLE included, is printed as gone.
        return value == View.VISIBLE ? "visible" : "gone";
    }
}
