// Stand-in for BidMachine's bundled copy of media3's PlayerControlView: a view with its deferred
// hide.
package io.bidmachine.media3.ui;

public class PlayerControlView extends android.widget.FrameLayout {
    public boolean visible;

    public PlayerControlView(android.content.Context context) {
        super(context);
    }

    public static void a(PlayerControlView view) {
        view.visible = false;
    }
}
