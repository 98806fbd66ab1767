// Stand-in for BidMachine's bundled copy of media3's PlayerControlView: its deferred hide.
package io.bidmachine.media3.ui;

public class PlayerControlView {
    public boolean visible;

    public static void a(PlayerControlView view) {
        view.visible = false;
    }
}
