/*
 * Implements several unrelated callback interfaces in one class, and a single kind fixed at
 * construction chooses the branch in every switching method. apply, fromBundle, createExtractors,
 * execute and get all read that same kind, so an instance meant for one interface still answers
 * the others through their default branches. fromBundle rebuilds track data from a Bundle. The two
 * a methods and the static helpers forward to other calls without looking at kind.
 */
package unnamed;

import android.adservices.topics.GetTopicsResponse;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowInsets;

import io.bidmachine.Function;
import io.bidmachine.core.Utils;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.Map;

public final class SwitchDispatcher implements ValueMapper, ExtractorProvider, Function, LazyValue, com.mbridge.msdk.tracker.f, com.mbridge.msdk.config.component.info.provider.listener.a, DefaultsApplier, Executable {
    /**
     * Kinds used per method: 8, 19, 22 to 24 and 27 in apply; 1 to 3 in fromBundle; 5 in
     * createExtractors; 20, 21, 25 and 26 in execute; 9 in get.
     */
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    public static GetTopicsResponse asGetTopicsResponse(Object obj) {
        return (GetTopicsResponse) obj;
    }

    public static Intent getBaseIntent(ActivityManager.RecentTaskInfo recentTaskInfo) {
        return recentTaskInfo.baseIntent;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.b(map);
    }

    @Override // io.bidmachine.Function
    public Object apply(Object obj) {
        // Kind 8 turns any object into its string form and throws NullPointerException on null.
        // Every other kind, including those meant for other interfaces, casts to h5 and calls u.
        switch (this.kind) {
            case 8:
                return obj.toString();
            case 19:
                return com.applovin.impl.sdk.ad.b.z((com.applovin.impl.h5) obj);
            case 22:
                return com.applovin.impl.sdk.ad.b.J((com.applovin.impl.h5) obj);
            case 23:
                return com.applovin.impl.sdk.ad.b.t((com.applovin.impl.h5) obj);
            case 24:
                return com.applovin.impl.sdk.ad.b.N((com.applovin.impl.h5) obj);
            case 27:
                return com.applovin.impl.sdk.ad.b.D((com.applovin.impl.h5) obj);
            default:
                return com.applovin.impl.sdk.ad.b.u((com.applovin.impl.h5) obj);
        }
    }

    @Override // unnamed.ValueMapper
    public BundleResult fromBundle(Bundle bundle) {
        // Keys are Integer.toString(n, 36), which for a single digit is just that digit, so the
        // keys read are "0", "1", "3" and "4".
        switch (this.kind) {
            // A missing rating list becomes the shared empty list and a missing name becomes an
            // empty string, so an empty bundle gives a TrackInfo with no ratings.
            case 1:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableCollection of = parcelableArrayList == null ? RegularImmutableList.EMPTY : ListUtils.transform(Rating.CREATOR, parcelableArrayList);
                String string = bundle.getString(Integer.toString(1, 36), "");
                return new TrackInfo(string, (Rating[]) of.toArray(new Rating[0]));
            // Without a list under key "0", this returns a TrackList built with no arguments
            // instead of failing.
            case 2:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return parcelableArrayList2 == null ? new TrackList() : new TrackList((TrackInfo[]) ListUtils.transform(TrackInfo.CREATOR, parcelableArrayList2).toArray(new TrackInfo[0]));
            case 3:
                Bundle bundle2 = bundle.getBundle(Integer.toString(0, 36));
                // getClass throws NullPointerException when key "0" holds no nested bundle, so
                // case 3 and the default branch require that bundle. Case 3 also requires the int
                // array under key "1".
                bundle2.getClass();
                ArrayList parcelableArrayList3 = bundle2.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableCollection of2 = parcelableArrayList3 == null ? RegularImmutableList.EMPTY : ListUtils.transform(Rating.CREATOR, parcelableArrayList3);
                String string2 = bundle2.getString(Integer.toString(1, 36), "");
                TrackInfo trackInfo = new TrackInfo(string2, (Rating[]) of2.toArray(new Rating[0]));
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                intArray.getClass();
                return new TrackBundle(trackInfo, com.google.common.primitives.Ints.asList(intArray));
            default:
                Bundle bundle3 = bundle.getBundle(Integer.toString(0, 36));
                bundle3.getClass();
                ArrayList parcelableArrayList4 = bundle3.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableCollection of3 = parcelableArrayList4 == null ? RegularImmutableList.EMPTY : ListUtils.transform(Rating.CREATOR, parcelableArrayList4);
                String string3 = bundle3.getString(Integer.toString(1, 36), "");
                TrackInfo trackInfo2 = new TrackInfo(string3, (Rating[]) of3.toArray(new Rating[0]));
                int[] intArray2 = bundle.getIntArray(Integer.toString(1, 36));
                int i = trackInfo2.trackCount;
                // Missing arrays default to zero-filled arrays sized by the track count. For
                // example, with trackCount 3 and no key "1" or "3", the ints are {0, 0, 0} and the
                // booleans are all false; key "4" defaults to false.
                intArray2 = com.google.common.base.MoreObjects.firstNonNull(intArray2, new int[i]);
                boolean[] booleanArray = com.google.common.base.MoreObjects.firstNonNull(bundle.getBooleanArray(Integer.toString(3, 36)), new boolean[i]);
                return new TrackStream(trackInfo2, bundle.getBoolean(Integer.toString(4, 36), false), intArray2, booleanArray);
        }
    }

    @Override // unnamed.ExtractorProvider
    public Extractor2[] createExtractors() {
        switch (this.kind) {
            case 5:
                return new Extractor2[]{new FrameExtractor(1, 1, androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED, new TimestampAdjuster(0L), new ExtractorAdapter(0, RegularImmutableList.EMPTY, 4))};
            default:
                return new Extractor2[]{new NullExtractor()};
        }
    }

    @Override // io.bidmachine.util.Executable
    public void execute(Object obj) {
        // Kinds 20, 21, 26 and the default expect type e, while kind 25 expects type f; passing
        // the other type throws ClassCastException.
        switch (this.kind) {
            case 20:
                ((io.bidmachine.rendering.internal.controller.e) obj).d();
                return;
            case 21:
                ((io.bidmachine.rendering.internal.controller.e) obj).destroy();
                return;
            case 25:
                ((io.bidmachine.rendering.internal.view.f) obj).b();
                return;
            case 26:
                io.bidmachine.rendering.internal.controller.b.l((io.bidmachine.rendering.internal.controller.e) obj);
                return;
            default:
                ((io.bidmachine.rendering.internal.controller.e) obj).f();
                return;
        }
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // Kind 9 calls Utils.b; every other kind, whatever interface it was meant for, calls
        // Utils.c.
        switch (this.kind) {
            case 9:
                return Utils.b();
            default:
                return Utils.c();
        }
    }

    @Override
    public boolean a(com.mbridge.msdk.tracker.e event) {
        return com.mbridge.msdk.config.component.common.metrics.a.b(event);
    }
}
