// Stand-in for BidMachine rendering's mean-background helper (obfuscated name k, kept): it works out
// the mean colour of a bitmap's area, read through its static c(...); a, d and e give its filter,
// mapper and output, the parts that j has too.
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class k {
    private final MeanColor meanColor = new MeanColor();
    private final j parts = new j();

    public static j.Filter a(k background) {
        return j.a(background.parts);
    }

    public static j.Mapper d(k background) {
        return j.c(background.parts);
    }

    public static j.Output e(k background) {
        return j.d(background.parts);
    }

    /** The regions a bitmap's area is sampled in: its four quarters. */
    public static Regions b(k background) {
        return new Regions();
    }

    public static final class Regions {
        public java.util.List<android.graphics.Rect> a(android.graphics.Rect area) {
            int midX = area.centerX();
            int midY = area.centerY();
            return java.util.Arrays.asList(
                    new android.graphics.Rect(area.left, area.top, midX, midY),
                    new android.graphics.Rect(midX, area.top, area.right, midY),
                    new android.graphics.Rect(area.left, midY, midX, area.bottom),
                    new android.graphics.Rect(midX, midY, area.right, area.bottom));
        }
    }

    public static MeanColor c(k background) {
        return background.meanColor;
    }

    public static final class MeanColor {
        /** The mean ARGB colour of the pixels of bitmap inside rect (clipped to the bitmap). */
        public int a(Bitmap bitmap, Rect rect) {
            Rect area = new Rect(rect);
            if (!area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                return 0;
            }
            long a = 0, r = 0, g = 0, b = 0;
            for (int y = area.top; y < area.bottom; y++) {
                for (int x = area.left; x < area.right; x++) {
                    int pixel = bitmap.getPixel(x, y);
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
            }
            long count = (long) area.width() * area.height();
            return (int) (a / count) << 24 | (int) (r / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
        }
    }
}
