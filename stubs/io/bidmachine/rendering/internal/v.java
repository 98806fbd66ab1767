// Stand-in for a BidMachine rendering internal class (obfuscated name v, kept): it gives a view its
// background from a fill colour or gradient and a border.
package io.bidmachine.rendering.internal;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import io.bidmachine.rendering.model.Border;
import io.bidmachine.rendering.model.Gradient;

public class v {
    public interface a {
    }

    public static void a(View view, v helper, Integer color, Border border, a callback, boolean applyNow, Gradient gradient) {
        GradientDrawable background = new GradientDrawable();
        if (gradient != null && gradient.colors != null && gradient.colors.length > 1) {
            background.setColors(gradient.colors);
        } else if (color != null) {
            background.setColor(color);
        }
        if (border != null) {
            background.setStroke(border.width, border.color);
        }
        view.setBackground(background);
    }
}
