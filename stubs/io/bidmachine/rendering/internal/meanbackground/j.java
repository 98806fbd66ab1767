// Stand-in for a BidMachine rendering mean-background helper (obfuscated name j, kept): its mapper
// draws a view into a bitmap (c), its filter works out a bitmap's mean colour (a), its output keeps
// the last colour it is handed (d). k has the same three parts.
package io.bidmachine.rendering.internal.meanbackground;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

public class j {
    private final Mapper mapper = new Mapper();
    private final Filter filter = new Filter();
    private final Output output = new Output();

    public static Filter a(j processor) {
        return processor.filter;
    }

    public static Mapper c(j processor) {
        return processor.mapper;
    }

    public static Output d(j processor) {
        return processor.output;
    }

    public static final class Mapper {
        public Bitmap a(View view) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
    }

    public static final class Filter {
        private final k.MeanColor meanColor = new k.MeanColor();

        public Integer a(Bitmap bitmap) {
            return meanColor.a(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    public static final class Output {
        public volatile Object last;

        public Object b(Object value) {
            last = value;
            return kotlin.Unit.INSTANCE;
        }
    }
}
