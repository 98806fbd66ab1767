// Stand-in for BidMachine's native asset loader: the media data that loaded asset URIs go to.
package io.bidmachine.nativead;

import android.net.Uri;

public class AssetLoader {
    public final NativeMediaData nativeMediaData = new NativeMediaData();

    public static class NativeMediaData {
        public Uri iconUri;
        public Uri imageUri;

        public void setIconUri(Uri uri) {
            iconUri = uri;
        }

        public void setImageUri(Uri uri) {
            imageUri = uri;
        }
    }
}
