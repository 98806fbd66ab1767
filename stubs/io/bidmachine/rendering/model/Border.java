// Stand-in for BidMachine rendering's border model: its width in pixels and its colour.
package io.bidmachine.rendering.model;

public class Border {
    public final int width;
    public final int color;

    public Border(int width, int color) {
        this.width = width;
        this.color = color;
    }
}
