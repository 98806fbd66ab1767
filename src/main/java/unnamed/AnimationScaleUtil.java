/*
 * Provides one shared StateFlow per Context that follows the global animator duration scale
 * setting, and looks up a ViewTreeOwner stored as a view tag. The flow is built once, under the
 * map's lock, from a channel fed by a setting observer that posts to the main looper. Its starting
 * value is the setting's current value, or 1.0 when unset. The flow is then cached, so later calls
 * with the same Context return the same instance.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.util.LinkedHashMap;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.StateFlow;

public abstract class AnimationScaleUtil {
    /**
     * Keyed by Context and guarded by synchronizing on the map itself.
     */
    public static final LinkedHashMap flowsByContext = new LinkedHashMap();

    public static final StateFlow animatorDurationScaleFlow(final Context context) {
        StateFlow stateFlow;
        LinkedHashMap flows = flowsByContext;
        // The lookup and the creation happen under one lock, so two threads asking for the same
        // Context cannot build two flows.
        synchronized (flows) {
            Object cached = flows.get(context);
            if (cached == null) {
                ContentResolver contentResolver = context.getContentResolver();
                Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
                Channel channel = CallbackSupport.newChannel(-1, 6, null);
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                final SettingObserver observer = new SettingObserver(channel, handler);
                ScaleObserverBlock block = new ScaleObserverBlock(contentResolver, uriFor, observer, channel, context, null);
                // The starting value is read at once, so collectors see the current scale before
                // the observer fires; with the setting unset this gives 1.0.
                cached = Intrinsics.stateIn(new ChannelFlowSource(block), CoroutineBuilders2.getScope(), new StartPolicy(), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f));
                flows.put(context, cached);
            }
            stateFlow = (StateFlow) cached;
        }
        return stateFlow;
    }

    public static final ViewTreeOwner getTaggedOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Returns null when the tag is absent or holds any other type.
        Object tag = view.getTag(2131361887);
        if (tag instanceof ViewTreeOwner) {
            return (ViewTreeOwner) tag;
        }
        return null;
    }
}
