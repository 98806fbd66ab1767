/*
 * Stores the Uri passed to invoke on the AssetLoader's native media data, in the icon slot or the
 * main image slot depending on the kind fixed at construction.
 */
package unnamed;

import android.net.Uri;

import io.bidmachine.nativead.AssetLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssetUriSetter extends LambdaBase implements Function1 {
    public final AssetLoader loader;
    public final int kind;

    public AssetUriSetter(AssetLoader assetLoader, int i) {
        super(1);
        this.kind = i;
        this.loader = assetLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 sets the icon URI, and every other kind sets the image URI. Both reject a null
        // Uri under the parameter name "imagePath" and return Unit.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri, "imagePath");
                this.loader.nativeMediaData.setIconUri(uri);
                return Unit.INSTANCE;
            default:
                Uri uri2 = (Uri) obj;
                Intrinsics.checkNotNullParameter(uri2, "imagePath");
                this.loader.nativeMediaData.setImageUri(uri2);
                return Unit.INSTANCE;
        }
    }
}
