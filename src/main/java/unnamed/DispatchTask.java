/*
 * A Runnable whose kind selects one of several deferred calls, with up to four object arguments
 * and one int held in generic fields. Each constructor fixes the layout of those fields for its
 * kind. run casts them back in the same layout before making the call.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Pair;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.drm.OfflineLicenseHelper;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;

public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 and 1 are load-started notifications, 2 is a license-helper call and 3 is a
     * sensor-listener call. run sends any value other than 0, 1 and 2 down the kind-3 path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int extra;
    public final Object fourth;

    public DispatchTask(com.applovin.impl.f0 target, SensorEventListener listener, Sensor sensor, int i9, com.applovin.impl.sdk.o sdk) {
        this.kind = 3;
        this.first = target;
        this.second = listener;
        this.third = sensor;
        this.extra = i9;
        this.fourth = sdk;
    }

    /**
     * Used for kinds 0 and 1. pair holds the index and period id, third the load info, fourth the
     * load data, and windowIndex ends up in extra.
     */
    public DispatchTask(Object target, Pair pair, Object third, Object fourth, int windowIndex, int kind) {
        this.kind = kind;
        this.first = target;
        this.second = pair;
        this.third = third;
        this.fourth = fourth;
        this.extra = windowIndex;
    }

    public DispatchTask(OfflineLicenseHelper helper, int i9, byte[] bArr, DrmSession drmSession, Format format) {
        this.kind = 2;
        this.first = helper;
        this.extra = i9;
        this.second = bArr;
        this.third = drmSession;
        this.fourth = format;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A kind whose constructor stored different types than its case expects fails here with
        // ClassCastException, not at construction.
        switch (this.kind) {
            case 0:
                // The pair's first element is passed as the index and its second as the period id;
                // extra is passed last.
                Dispatcher dispatcher = (Dispatcher) this.first;
                Pair pair = (Pair) this.second;
                UniqueId uniqueId = (UniqueId) this.third;
                Session session = (Session) this.fourth;
                ((Sink) dispatcher.host.sink).onLoadStarted((Integer) pair.first, (PeriodId) pair.second, uniqueId, session, this.extra);
                return;
            case 1:
                LoadHandler loadHandler = (LoadHandler) this.first;
                Pair pair2 = (Pair) this.second;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.third;
                MediaLoadData mediaLoadData = (MediaLoadData) this.fourth;
                loadHandler.host.listener.onLoadStarted(((Integer) pair2.first).intValue(), (MediaSource.MediaPeriodId) pair2.second, loadEventInfo, mediaLoadData, this.extra);
                return;
            case 2:
                OfflineLicenseHelper.a((OfflineLicenseHelper) this.first, this.extra, (byte[]) this.second, (DrmSession) this.third, (Format) this.fourth);
                return;
            default:
                com.applovin.impl.f0.a((com.applovin.impl.f0) this.first, (SensorEventListener) this.second, (Sensor) this.third, this.extra, (com.applovin.impl.sdk.o) this.fourth);
                return;
        }
    }
}
