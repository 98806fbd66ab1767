// Stand-in for BidMachine rendering's placeholder view (obfuscated name f): a FrameLayout with a log
// tag and the listener it reports phase events to.
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

public class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }

    /** Log tag of the view. */
    public String tag = "PlaceholderView";
    /** The listener the view reports phase events to. */
    public io.bidmachine.rendering.internal.controller.g listener;

    public static String b(f view) {
        return view.tag;
    }

    public static io.bidmachine.rendering.internal.controller.g a(f view) {
        return view.listener;
    }

    /** Hands a broken-creative report to the listener, if any. */
    public static void a(f view, io.bidmachine.rendering.model.BrokenCreativeEvent event) {
        if (view.listener != null) {
            view.listener.a(event);
        }
    }

    public static void h(f view, io.bidmachine.rendering.model.BrokenCreativeEvent event) {
        a(view, event);
    }

    /** Shows the loaded phase. */
    public void e() {
        setVisibility(VISIBLE);
    }

    /** Hides the view, keeping its content for e(). */
    public void b() {
        setVisibility(INVISIBLE);
    }

    /** Closes the view: hides it and drops its content. */
    public void a() {
        setVisibility(GONE);
        removeAllViews();
    }
}
