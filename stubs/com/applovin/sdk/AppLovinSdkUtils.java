// Stand-in for AppLovin's SDK utilities: the size of an ad in dp.
package com.applovin.sdk;

public class AppLovinSdkUtils {
    public static final class Size {
        public static final Size ZERO = new Size(0, 0);

        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
