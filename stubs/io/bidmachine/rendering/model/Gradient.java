// Stand-in for BidMachine rendering's gradient model: the colours it runs through, in order.
package io.bidmachine.rendering.model;

public class Gradient {
    public final int[] colors;

    public Gradient(int[] colors) {
        this.colors = colors;
    }
}
