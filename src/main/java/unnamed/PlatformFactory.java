/*
 * Static helpers, each of which builds one Android framework object and returns it: a
 * BlendModeColorFilter from a color int and a blend mode, a RenderNode, a MediaSession, and
 * WindowInsets builders, either empty or seeded from existing insets. warmUp() has an empty body.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.WindowInsets;

public abstract class PlatformFactory {
    public static BlendModeColorFilter createColorFilter(final int n, final BlendMode blendMode) {
        return new BlendModeColorFilter(n, blendMode);
    }
    
    public static RenderNode createRenderNode() {
        // Every node gets the same fixed name, "Compose".
        return new RenderNode("Compose");
    }
    
    public static MediaSession createMediaSession(final Context context, final String s, final Bundle bundle) {
        return new MediaSession(context, s, bundle);
    }
    
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
    
    public static WindowInsets.Builder createWindowInsetsBuilderFrom(final WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
    
    public static void warmUp() {
    }
}
