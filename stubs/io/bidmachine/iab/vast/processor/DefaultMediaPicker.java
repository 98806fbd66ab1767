// Stand-in for BidMachine IAB's media file picker: the screen area it picks media files for.
package io.bidmachine.iab.vast.processor;

public class DefaultMediaPicker {
    public final int targetArea;

    public DefaultMediaPicker(int targetArea) {
        this.targetArea = targetArea;
    }

    public static int a(DefaultMediaPicker picker) {
        return picker.targetArea;
    }
}
