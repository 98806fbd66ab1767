// Stand-in for BidMachine rendering's ad phase controller (obfuscated name e): attaches to a
// container, reports to a listener, and is destroyed.
package io.bidmachine.rendering.internal.controller;

public class e {
    public android.view.ViewGroup container;
    public g listener;
    public boolean destroyed;

    /** Attaches the phase to its container view; false once destroyed. */
    public boolean a(android.view.ViewGroup container, io.bidmachine.rendering.internal.view.f placeholderView) {
        if (destroyed) {
            return false;
        }
        this.container = container;
        return true;
    }

    /** Sets the listener the shown phase reports to. */
    public void a(g listener) {
        this.listener = listener;
    }

    public boolean visible;

    /** Shows the phase. */
    public void d() {
        visible = true;
    }

    /** Hides the phase. */
    public void f() {
        visible = false;
    }

    public void destroy() {
        destroyed = true;
        container = null;
        listener = null;
    }
}
