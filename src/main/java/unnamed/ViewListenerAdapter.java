/*
 * Serves many unrelated roles through one object. A single delegate field holds the target for
 * whichever role an instance was built for, and each method casts it to the type that role needs,
 * so calling a method from another role fails with ClassCastException. Ad-controller callbacks
 * reach a weakly held ad view, while layout parent calls and full-screen, interstitial and
 * initialization callbacks are forwarded to their owners. The media methods read or update
 * extractor, media-period, DASH source and renderer state. The EBML block and integer element
 * handlers keep their progress in the extractor's fields, so a block's header must be parsed
 * before its samples are written.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.TrackOutput;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import io.bidmachine.media3.exoplayer.RendererCapabilities;
import io.bidmachine.media3.exoplayer.RendererCapabilitiesList;
import io.bidmachine.media3.exoplayer.dash.DashMediaSource;
import io.bidmachine.media3.exoplayer.upstream.LoaderErrorThrower;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.AdViewListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements many listener and service interfaces at once. On a given instance, only the methods
 * whose cast matches the delegate's runtime type work.
 */
public class ViewListenerAdapter implements AdComponentViewParentApi, io.bidmachine.rendering.internal.controller.c, InitializationListener, DefaultInstanceFactory, LoaderErrorThrower, RendererCapabilitiesList, AdViewListener, LoadingContinuationCallback, MraidAdViewListener, ElementHandler {

    /**
     * Shared instance created without a delegate. dispatchEvent reads this instance's delegate and
     * only logs while it stays null.
     */
    public static final ViewListenerAdapter INSTANCE = new ViewListenerAdapter();

    public Object delegate; // Target object; its type depends on the role this instance plays

    /**
     * Wraps a target chosen by the caller, such as a WeakReference to an ad view, a frame layout,
     * an interstitial controller or an extractor.
     */
    public ViewListenerAdapter(Object listener) {
        this.delegate = listener;
    }

    /**
     * Leaves delegate null. Until it is assigned, only methods that never touch it, such as
     * canHandle or getVersion, can be called.
     */
    public ViewListenerAdapter() {
    }

    /**
     * Builds the delegate from a mode code. Codes 5, 11, 25 and 27 each get their own container,
     * and every other code falls through to an AtomicInteger starting at 0.
     */
    public ViewListenerAdapter(int mode) {
        switch (mode) {
            case 5:
                delegate = new CopyOnWriteArrayList<>();
                return;
            case 11:
                // A Handler on the main looper, so anything posted through it runs on the UI
                // thread.
                delegate = HandlerFactory.forLooper(Looper.getMainLooper());
                return;
            case 25: {
                // An empty pool with room for 16 layers. updateChildren, hasVisibleChild and
                // removeExpired all cast delegate to this shape.
                PointerNode[] nodes = new PointerNode[16];
                ObjectPairArray layerPool = new ObjectPairArray();
                layerPool.content = nodes;
                layerPool.size = 0;
                delegate = layerPool;
                return;
            }
            case 27:
                delegate = new ActiveIndexSet(1);
                return;
            default:
                delegate = new AtomicInteger(0);
                return;
        }
    }

    /**
     * Wraps the exception as the single event argument, with a null second parameter to ErrorArgs,
     * and dispatches it like any other event.
     */
    public static void reportError(ReportEvent event, Exception error) {
        dispatchEvent(event, ErrorArgs.fromException(error, null));
    }

    public static void dispatchEvent(ReportEvent event, Object... eventData) {
        // Logging
        MultiTargetAdapter.logDebug("%s : dispatching event", "IgniteEventDispatcher");

        // Reads the shared INSTANCE's delegate, not this object's. While it is null, the event is
        // dropped after the log line.
        com.fyber.inneractive.sdk.ignite.events.wrappers.a wrapper = (com.fyber.inneractive.sdk.ignite.events.wrappers.a) INSTANCE.delegate;
        if (wrapper != null) {
            // Looks up the report type for this event. An event without one is logged as missing
            // and never sent.
            com.fyber.inneractive.sdk.network.t reportableError = com.fyber.inneractive.sdk.network.t.a(event);
            if (reportableError == null) {
                IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", event);
            } else {
                new com.fyber.inneractive.sdk.network.w(reportableError).a(eventData).a((String) null);
            }
        }
    }

    public void onEvent(AdEvent event) {
    }

    /**
     * Drops layers whose modifier node is detached and updates the others. The index advances only
     * when nothing was removed, because removeAt shifts the next layer into slot i. Example: with
     * A (detached), B and C, A is removed and cancelled, B moves into slot 0 and is updated next,
     * then C.
     */
    public void updateChildren() {
        ObjectPairArray layerPool = (ObjectPairArray) delegate;

        int i = 0;
        while (i < layerPool.size) {
            PointerNode layer = (PointerNode) layerPool.content[i];
            if (!layer.modifierNode.isAttached) {
                layerPool.removeAt(i);
                layer.dispatchCancel();
            } else {
                i++;
                layer.updateChildren();
            }
        }
    }

    /**
     * Reports every mime type as unsupported, so this handler never claims any content.
     */
    public boolean canHandle(String mimeType) {
        return false;
    }

    /**
     * Writes a message as a delimited group. First comes a tag with wire type 3, then the
     * message's fields through the schema, then a tag with wire type 4 and the same field number.
     * A reader finds the end by the closing tag rather than by a length prefix.
     */
    public void writeField(int fieldNumber, Object target, MessageSchema reader) throws IOException {
        ProtoOutput writer = (ProtoOutput) this.delegate;
        BaseMessage typedTarget = (BaseMessage) target;
        writer.writeTag(fieldNumber, 3);
        reader.writeTo(typedTarget, writer.fieldWriter);
        writer.writeTag(fieldNumber, 4);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.a controller, io.bidmachine.rendering.model.Error adError) {
        // Both arguments must be non-null, even though only the error is passed on to the view.
        ParamChecks.checkNotNull(controller, "adController");
        ParamChecks.checkNotNull(adError, "error");

        // The ad view is held only through a WeakReference. Once it has been collected, this and
        // every other view callback here does nothing.
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$onAdFailToLoad(view, adError);
        }

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each parent-API call is forwarded unchanged to the wrapped frame layout through its own
        // static accessor. Every addView overload maps to a different accessor.
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) delegate, child, index, params);
    }

    @Override
    public void bringChildToFront(View child) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) delegate, child);
    }

    @Override
    public void c(io.bidmachine.rendering.internal.controller.a controller) {
        ParamChecks.checkNotNull(controller, "adController");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.i();
        }

    }

    @Override
    public void onShown() {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onShown");
        // The controller's listener may be null, in which case the event is only logged.
        MraidInterstitialListener listener = ((MraidInterstitialController) delegate).listener;
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void e() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.r();
        }

    }

    @Override
    public void f() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.c();
        }

    }

    @Override
    public void g() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.m();
        }

    }

    @Override
    public RendererCapabilities[] getRendererCapabilities() {
        return (RendererCapabilities[]) delegate;
    }

    @Override
    public void h() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            // Reports a display timeout as a show failure first, then calls the view's a().
            // Listeners therefore receive the failure before that call runs.
            AdView.access$notifyAdFailToShow(view, new io.bidmachine.rendering.model.Error("Ad loading timeout after display"));
            view.a();
        }

    }

    @Override
    public void onClose() {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onClose");
        MraidInterstitialController mraidInterstitial = (MraidInterstitialController) delegate;
        // Showing state is released on every close, including a repeated one. The rest of the
        // method runs only for the first close.
        MraidInterstitialController.releaseShowingState(mraidInterstitial);
        // isClosed stops a second onClose from notifying the listener again or destroying the
        // controller twice.
        if (!mraidInterstitial.isClosed) {
            mraidInterstitial.isLoaded = false;
            mraidInterstitial.isClosed = true;
            MraidInterstitialListener listener = mraidInterstitial.listener;
            if (listener != null) {
                listener.onClose();
            }

            // Destruction happens only after the listener's onClose has returned, and only when
            // destroyOnClose is set.
            if (mraidInterstitial.destroyOnClose) {
                mraidInterstitial.destroy();
            }

        }
    }

    @Override
    public void onContinueLoadingRequested(LoadableSource loader) {
        TrackSampleWrapper callback = (TrackSampleWrapper) loader;
        CompositeMediaPeriod base = (CompositeMediaPeriod) delegate;
        // The request is reported as coming from the composite period itself, not from the
        // individual loader that asked.
        base.callback.onContinueLoadingRequested(base);
    }

    @Override
    public void onLoaded(MraidAdView ad) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onLoaded");
        MraidInterstitialController mraidInterstitial = (MraidInterstitialController) delegate;
        // isLoaded is set before the listener is called, so it already reads true inside the
        // listener's onLoaded.
        mraidInterstitial.isLoaded = true;
        MraidInterstitialListener listener = mraidInterstitial.listener;
        if (listener != null) {
            listener.onLoaded(mraidInterstitial);
        }

    }

    public void onEventComplete(AdEvent event) {
    }

    @Override
    public void maybeThrowError() throws IOException {
        DashMediaSource source = (DashMediaSource) this.delegate;
        // An error from the manifest loader is thrown first. A stored fatal manifest error is
        // thrown only if the loader throws nothing.
        source.loader.maybeThrowError();
        if (source.manifestFatalError != null) {
            throw source.manifestFatalError;
        }
    }

    @Override
    public Object createInstance() {
        // delegate holds the declared generic type, for example EnumSet<Color>, from which an
        // empty EnumSet of Color is built.
        Type type = (Type) delegate;

        // A raw EnumSet type has no type arguments, and a wildcard or type-variable argument is
        // not a Class. Both give InvalidTypeException instead of a set.
        if (!(type instanceof ParameterizedType)) {
            throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
        } else {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(elementType instanceof Class)) {
                throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
            } else {
                return EnumSet.noneOf((Class) elementType);
            }
        }
    }

    public void setEnabled(int index, boolean playing) {
        ActiveIndexSet manager = (ActiveIndexSet) delegate;

        // A true flag records the index in the active index set.
        if (playing) {
            manager.add(index);
        } else {
            manager.getClass();
        }
    }

    @Override
    public void onAdAppeared(Object adView) {
        // Each full-screen callback checks its ad view argument first. The cast makes a non-AdView
        // argument fail before anything reaches the full-screen ad.
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).b();
    }

    @Override
    public void onAdClicked(Object adView, SystemComponent component) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        FullScreenAd.access$notifyAdClicked((FullScreenAd) delegate, component);
    }

    @Override
    public void onAdDisappeared(Object adView) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).c();
    }

    @Override
    public void onAdExpired(Object adView) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).d();
    }

    @Override
    public void onAdFailToLoad(Object adView, io.bidmachine.rendering.model.Error error) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        // Both the view and the error are checked before the failure is forwarded. The same holds
        // for the show-failure, broken-creative, privacy-sheet and viewability callbacks with
        // their second argument.
        ParamChecks.checkNotNull(error, "error");
        FullScreenAd.access$notifyAdFailToLoad((FullScreenAd) delegate, error);
    }

    @Override
    public void onAdFailToShow(Object adView, io.bidmachine.rendering.model.Error error) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ParamChecks.checkNotNull(error, "error");
        ((FullScreenAd) delegate).notifyAdFailToShow(error);
    }

    @Override
    public void onAdFinished(Object adView) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).processAdClosed();
    }

    @Override
    public void onAdLoaded(Object adView) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).f();
    }

    @Override
    public void onAdShown(Object adView) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ((FullScreenAd) delegate).g();
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) delegate);
    }

    @Override
    public void onBrokenCreativeEvent(Object adView, BrokenCreativeEvent event) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ParamChecks.checkNotNull(event, "brokenCreativeEvent");
        FullScreenAd.access$notifyBrokenCreativeEvent((FullScreenAd) delegate, event);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) delegate);
    }

    @Override
    public void onInitializeSuccess() {
        ((InitializationCompleteCallback) delegate).onInitializationSucceeded();
    }

    /**
     * Only the error's message text reaches the mediation callback. The AdError object itself is
     * not passed on.
     */
    @Override
    public void onInitializeError(AdError adError) {
        ((InitializationCompleteCallback) delegate).onInitializationFailed(adError.getMessage());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) delegate, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onOpenPrivacySheet(Object adView, PrivacySheetParams params) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ParamChecks.checkNotNull(params, "privacySheetParams");
        FullScreenAd.access$notifyPrivacySheetOpen((FullScreenAd) delegate, params);
    }

    @Override
    public void onPlayVideo(String location) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onPlayVideo" + " (%s)", location);
    }

    @Override
    public void onViewabilityEvent(Object adView, ActionEvent actionEvent, io.bidmachine.util.Error error) {
        ParamChecks.checkNotNull((AdView) adView, "adView");
        ParamChecks.checkNotNull(actionEvent, "actionEvent");
        // The viewability error is forwarded without a null check, unlike the view and the action
        // event.
        FullScreenAd.access$notifyViewabilityEvent((FullScreenAd) delegate, actionEvent, error);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) delegate, changedView, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) delegate, hasWindowFocus);
    }

    /**
     * Handles binary EBML elements by id. The two block ids run a state machine kept on the
     * extractor: 0 reads the track number, 1 reads the header and lacing, 2 writes samples. Id 165
     * reads block-additional data, a few track-entry ids copy raw bytes into the current track,
     * and any other id throws.
     */
    public void parseBlock(int id, int contentSize, ExtractorInput input) throws IOException {
        MkvExtractor parserState = (MkvExtractor) this.delegate;
        ByteBufferReader reader = parserState.varintReader;
        SparseArray tracks = parserState.tracks;
        ScratchBuffer scratch = parserState.seekIdScratch;
        // Header bytes are read from this buffer's data array after each readScratch call.
        ScratchBuffer laceNumber = parserState.blockHeaderScratch;

        // Ids 161 and 163 skip past this branch to block parsing. Every other id is handled here
        // and returns.
        if (id != 161 && id != 163) {

            if (id != 165) {
                MkvTrack track;
                switch (id) {
                    case 16877:
                        parserState.assertInTrackEntry(id);
                        track = parserState.currentTrack;
                        int type = track.blockAddIdType;
                        // Config bytes are kept only for the two blockAddIdType values listed. Any
                        // other type skips the payload so the stream still moves past it.
                        if (type != 1685485123 && type != 1685480259) {
                            input.skipFully(contentSize);
                        } else {
                            track.dolbyVisionConfigBytes = new byte[contentSize];
                            input.readFully(track.dolbyVisionConfigBytes, 0, contentSize);
                        }
                        return;
                    case 16981:
                        parserState.assertInTrackEntry(id);
                        parserState.currentTrack.sampleStrippedBytes = new byte[contentSize];
                        input.readFully(parserState.currentTrack.sampleStrippedBytes, 0, contentSize);
                        return;
                    case 18402:
                        // Key bytes are read before the track-entry check. The stream has already
                        // consumed them if that check throws.
                        byte[] encryptionKey = new byte[contentSize];
                        input.readFully(encryptionKey, 0, contentSize);
                        parserState.assertInTrackEntry(id);
                        track = parserState.currentTrack;
                        track.encryptionInfo = new TrackOutput.CryptoData(1, encryptionKey, 0, 0);
                        return;
                    case 21419:
                        // The id is read right-aligned into a 4-byte buffer and read back as an
                        // unsigned big-endian value. A 2-byte payload 0x12 0x34 lands in bytes 2
                        // and 3 and reads as 0x1234; sizes over 4 are rejected.
                        if (contentSize < 0 || contentSize > 4) {
                            throw ContainerParseException.malformed(null, "Invalid SeekID size: " + contentSize);
                        }
                        // Zeroing first stops bytes from an earlier, longer id from staying in the
                        // high positions.
                        Arrays.fill(scratch.data, (byte)0);
                        input.readFully(scratch.data, 4 - contentSize, contentSize);
                        scratch.setPosition(0);
                        parserState.seekEntryId = (int)scratch.readUnsignedInt();
                        return;
                    case 25506:
                        parserState.assertInTrackEntry(id);
                        parserState.currentTrack.codecPrivate = new byte[contentSize];
                        input.readFully(parserState.currentTrack.codecPrivate, 0, contentSize);
                        return;
                    case 30322:
                        parserState.assertInTrackEntry(id);
                        parserState.currentTrack.projectionData = new byte[contentSize];
                        input.readFully(parserState.currentTrack.projectionData, 0, contentSize);
                        return;
                    default:
                        // An unknown binary id is a parse error here, while parseIntegerElement
                        // ignores unknown ids.
                        throw ContainerParseException.malformed(null, "Unexpected id: " + id );
                }

            }

            // Additional data is handled only while a block's samples are in progress (state 2).
            // It is kept only for additional id 4 on a V_VP9 track, and other payloads are
            // skipped.
            if (parserState.blockState == 2) {
                MkvTrack track = (MkvTrack) tracks.get(parserState.blockTrackNumber);
                if (parserState.blockAdditionalId == 4 && "V_VP9".equals(track.codecId )) {
                    ScratchBuffer output = parserState.blockAdditionalData;
                    output.reset(contentSize);
                    input.readFully(output.data, 0, contentSize);
                } else {
                    input.skipFully(contentSize);
                }
            }

            return;
        }

        // State 0 starts a new block. It reads the track-number varint, records how many bytes it
        // took and clears the lace header buffer.
        if (parserState.blockState == 0) {
            parserState.blockTrackNumber = (int)reader.readVarint(input, false, true, 8);
            parserState.blockTrackNumberLength = reader.lastLength;
            // Clears any duration left from an earlier block. The id 155 integer element sets it
            // again when present.
            parserState.blockDurationUs = -9223372036854775807L;
            parserState.blockState = 1;
            laceNumber.reset(0);
        }

        MkvTrack track = (MkvTrack) tracks.get(parserState.blockTrackNumber);
        // Blocks for unknown tracks are skipped. The track-number bytes are already consumed, so
        // only contentSize minus their length remains, and state returns to 0 for the next block.
        if (track == null) {
            input.skipFully(contentSize - parserState.blockTrackNumberLength);
            parserState.blockState = 0;
        } else {
            track.output.getClass();

            int i;
            int lacing;
            long delta;
            // State 1 reads the three bytes after the track number: two timecode bytes and a flags
            // byte. It then works out each laced sample's size.
            if (parserState.blockState == 1) {
                parserState.readScratch(input, 3); // buffer at least 3 bytes
                // The lacing type sits in bits 1 and 2 of the flags byte. 0x00 gives 0 (no
                // lacing), 0x02 gives 1 (Xiph), 0x04 gives 2 (equal sizes) and 0x06 gives 3
                // (EBML).
                lacing = (laceNumber.data[2] & 6) >> 1;
                if (lacing == 0) {
                    parserState.blockSampleCount = 1;
                    int[] sizes = parserState.blockSampleSizes;
                    // The sizes array is kept between blocks and is only replaced when it is
                    // missing or too small.
                    if (sizes == null) {
                        sizes = new int[1];
                    } else if (sizes.length < 1) {
                        sizes = new int[Math.max(sizes.length * 2, 1)];
                    }

                    parserState.blockSampleSizes = sizes;
                    // Without lacing, the single sample takes everything after the header.
                    // contentSize 100 with a 1-byte track number gives 100 - 1 - 3 = 96 bytes.
                    sizes[0] = contentSize - parserState.blockTrackNumberLength - 3;
                } else {

                    parserState.readScratch(input, 4);
                    // The fourth byte holds the lace count minus one, so 3 means 4 samples and 255
                    // means 256.
                    parserState.blockSampleCount = (laceNumber.data[3] & 255) + 1;
                    int[] sizes = parserState.blockSampleSizes;
                    if (sizes == null) {
                        sizes = new int[parserState.blockSampleCount];
                    } else if (sizes.length < parserState.blockSampleCount) {
                        // Growth at least doubles: capacity 4 needing 5 becomes 8, while capacity
                        // 4 needing 20 becomes 20.
                        sizes = new int[Math.max(sizes.length * 2, parserState.blockSampleCount)];
                    }

                    parserState.blockSampleSizes = sizes;
                    if (lacing == 2) {
                        // Equal-size lacing example: contentSize 101, a 1-byte track number and 4
                        // samples give (101 - 1 - 4) / 4 = 24 bytes each. Integer division drops
                        // any remainder.
                        i = (contentSize - parserState.blockTrackNumberLength - 4) / parserState.blockSampleCount;
                        Arrays.fill(sizes, 0, parserState.blockSampleCount, i); // Equal sizes
                    } else {
                        int totalUsed;
                        if (lacing == 1) { // Xiph lacing
                            // offset counts header bytes consumed so far, starting after the four
                            // fixed bytes. Each lace byte read moves it forward by one.
                            int offset = 4;

                            totalUsed = 0;
                            for(i = 0; i < parserState.blockSampleCount - 1; ++i) {
                                parserState.blockSampleSizes[i] = 0;
                                // Xiph sizes keep adding bytes while each byte is 255. For example
                                // 255, 255, 10 gives 520, and a lone 0 gives an empty sample.
                                do {
                                    ++offset;
                                    parserState.readScratch(input, offset);
                                    delta = laceNumber.data[offset - 1] & 255;
                                    parserState.blockSampleSizes[i] = (int)(delta + (long)parserState.blockSampleSizes[i]);
                                } while(delta == 255L);

                                totalUsed += parserState.blockSampleSizes[i];
                            }

                            // Only the first count-1 sizes are stored. The last one gets whatever
                            // remains after the header bytes and the other samples.
                            sizes[parserState.blockSampleCount - 1] = contentSize - parserState.blockTrackNumberLength - offset - totalUsed;
                        } else {
                            if (lacing != 3) {
                                throw ContainerParseException.malformed(null, "Unexpected lacing value: " + lacing );
                            }

                            // EBML lacing: sizes are varints, later ones stored as signed differences
                            int offset = 4;

                            totalUsed = 0;
                            for(i = 0; i < parserState.blockSampleCount - 1; ++i) {
                                parserState.blockSampleSizes[i] = 0;

                                // varLength is the position just past the varint's first byte,
                                // which must be read before the varint's length is known.
                                int varLength = offset + 1;
                                parserState.readScratch(input, varLength);
                                // An all-zero first byte has no length-marker bit, so it cannot
                                // start a varint.
                                if (laceNumber.data[offset] == 0) {
                                    throw ContainerParseException.malformed(null, "No valid varint length mask found");
                                }

                                int end = varLength;
                                delta = 0L;
                                // The position of the first set bit gives the varint length. Bit 0
                                // (0x80) means 1 byte, bit 1 (0x40) means 2 bytes, and so on up to
                                // 8.
                                for (int bit = 0; bit < 8; ++bit) {
                                    int mask = 1 << (7 - bit);
                                    if ((laceNumber.data[offset] & mask) != 0) {
                                        end = varLength + bit;
                                        parserState.readScratch(input, end);
                                        // The marker bit is masked off and the following bytes are
                                        // appended big-endian. For example 0x40 0x05 gives 5.
                                        delta = laceNumber.data[offset] & 255 & ~mask;

                                        for (int pos = varLength; pos < end; ++pos) {
                                            delta = delta << 8 | (long)(laceNumber.data[pos] & 255);
                                        }

                                        if (i > 0) {
                                            // Sizes after the first are stored as signed
                                            // differences with a bias of 2^(7*len-1) - 1. A 1-byte
                                            // 0xBF reads as 63, minus the bias of 63, giving 0, so
                                            // the sample repeats the previous size.
                                            delta -= (1L << bit * 7 + 6) - 1L;
                                        }
                                        break;
                                    }
                                }

                                // A value outside int range cannot be a sample size and is
                                // rejected.
                                if (delta >= -2147483648L && delta <= 2147483647L) {
                                    int sampleSize = (int)delta;
                                    if (i != 0) {
                                        // Each difference is added to the previous sample's size.
                                        // A first size of 100 followed by a difference of -10
                                        // gives 90.
                                        sampleSize += parserState.blockSampleSizes[i - 1];
                                    }

                                    parserState.blockSampleSizes[i] = sampleSize;
                                    totalUsed += sampleSize;
                                    offset = end;
                                } else {
                                    throw ContainerParseException.malformed(null, "EBML lacing sample size out of range.");
                                }
                            }

                            // As with Xiph lacing, the last size is the remainder. contentSize
                            // 200, a 1-byte track number, offset 6 and earlier sizes totalling 120
                            // leave 73.
                            sizes[parserState.blockSampleCount - 1] = contentSize - parserState.blockTrackNumberLength - offset - totalUsed;
                        }
                    }
                }

                // The timecode is a signed 16-bit value, because data[0] keeps its sign through
                // the shift. Bytes 0xFF 0xFE give -2, which is scaled and then added to the
                // cluster timecode.
                delta = (long)(laceNumber.data[0] << 8 | laceNumber.data[1] & 255);
                parserState.blockTimeUs = (long)parserState.scaleTimecodeToUs((int)delta) + parserState.clusterTimecodeUs;
                // lacing is reused here to hold the track type.
                lacing = track.type;
                boolean keyframe = true;
                // Every block of a type-2 track is flagged as a keyframe. Other tracks are flagged
                // only when the id is 163 and the top bit of the flags byte is set, so id 161
                // blocks of those tracks are never flagged here.
                if (lacing != 2 && (id != 163 || (laceNumber.data[2] & 128) != 128)) {
                    keyframe = false;
                }

                parserState.blockFlags = keyframe ? 1 : 0;
                // Entering state 2 with index 0 makes sample writing below begin at the first
                // sample.
                parserState.blockState = 2;
                parserState.blockSampleIndex = 0;
            }

            int sampleIndex;
            // For id 163, each sample is written and committed immediately, and state returns to 0
            // once all samples are done.
            if (id == 163) {
                while(true) {
                    sampleIndex = parserState.blockSampleIndex;
                    if (sampleIndex >= parserState.blockSampleCount) {
                        parserState.blockState = 0;
                        return;
                    }

                    lacing = parserState.writeSampleData(input, track, parserState.blockSampleSizes[sampleIndex], false);
                    delta = parserState.blockTimeUs;
                    i = parserState.blockSampleIndex;
                    // Each laced sample is offset by its index times the track's default duration,
                    // converted from ns to µs. Index 2 with 20,000,000 ns adds 40,000 µs.
                    parserState.commitSampleToOutput(track, delta + (long)(i * track.defaultSampleDurationNs / 1000), parserState.blockFlags, lacing, 0);
                    ++parserState.blockSampleIndex;
                }
            } else {
                // For id 161, samples are only written, and the returned sizes are stored back.
                // Nothing is committed here and state stays at 2, which is the state the id 165
                // branch requires.
                while(true) {
                    sampleIndex = parserState.blockSampleIndex;
                    if (sampleIndex >= parserState.blockSampleCount) {
                        break;
                    }

                    parserState.blockSampleSizes[sampleIndex] = parserState.writeSampleData(input, track, parserState.blockSampleSizes[sampleIndex], true);
                    ++parserState.blockSampleIndex;
                }

            }
        }
    }

    public AdMetadata createMetadata() {
        // The source's map becomes the metadata body, and a fresh, empty IconMetadata is attached.
        Map data = ((MetadataSource) this.delegate).toMap();
        IconMetadata iconMetadata = new IconMetadata();
        AdMetadata metadata = new AdMetadata(data);
        metadata.iconMetadata = iconMetadata;
        return metadata;
    }

    /**
     * Asks every layer, even after one has returned true, because the layer call comes before the
     * hit flag in the condition. Returns whether any layer returned true, and false for an empty
     * pool.
     */
    public boolean hasVisibleChild(LinkedHashMap focusedNodes, LayoutCoordinates rootCoordinates, PointerEventData pointerEvent, boolean isInBounds) {

        ParamChecks.checkNotNull(rootCoordinates, "parentCoordinates");
        ObjectPairArray layerPool = (ObjectPairArray) this.delegate;

        boolean hit = false;
        int count = layerPool.size;
        if (count > 0) {

            Object[] children = layerPool.content;

            int index = 0;
            do {
                if (((PointerNode) children[index]).hasVisibleChild(focusedNodes, rootCoordinates, pointerEvent, isInBounds) || hit) {
                    hit = true;
                }
            } while(++index < count);

        }

        return hit;
    }

    @Override
    public void release() {
    }

    /**
     * Walks from the last layer down, so removeAt's shifting never moves an unchecked layer into a
     * slot already passed. Layers are removed here without dispatchCancel, unlike updateChildren.
     */
    public void removeExpired(PointerEventData pointerEvent) {

        ObjectPairArray layerPool = (ObjectPairArray) delegate;
        int i = layerPool.size;

        while(-1 < --i) {
            PointerNode layer = (PointerNode)layerPool.content[i];
            if (layer.pointerIds.isEmpty()) {
                layerPool.removeAt(i);
            }
        }

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) delegate, params);
    }

    @Override
    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) delegate, measuredWidth, measuredHeight);
    }

    @Override
    public int size() {
        // Counts the entries in the same array that getRendererCapabilities returns.
        return ((RendererCapabilities[]) delegate).length;
    }

    public SnapshotHandle takeSnapshot() {
        AdShowCallback callback = (AdShowCallback) this.delegate;
        DiskCache cache = (DiskCache) callback.cache;
        CacheSnapshot snapshot;

        // The edit is committed and the snapshot looked up under the cache's lock. Other code that
        // locks the same cache cannot run between the two steps.
        synchronized(cache) {
            callback.finishEdit(true);
            snapshot = cache.getSnapshot(((CacheEntry) callback.entry).key);
        }
        // A missing snapshot gives null rather than an empty handle.
        return snapshot != null ? new SnapshotHandle(snapshot, 1) : null;
    }

    public FallbackSource getFallback() {
        return null;
    }

    public ContentSource getContent() {
        return (ContentSource) delegate;
    }

    public UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * Applies an integer element to extractor state by id. Track-entry ids first assert that a
     * track entry is open, version and algorithm ids throw for unsupported values, and unknown ids
     * are ignored.
     */
    public void parseIntegerElement(int id, long value) throws ContainerParseException {

        MkvExtractor parser = (MkvExtractor) this.delegate;
        switch (id) {
            case 2352003:
                parser.assertInTrackEntry(id);
                parser.currentTrack.defaultSampleDurationNs = (int)value;
                return;
            case 2807729:
                parser.timecodeScale = value;
                return;
            case 21680:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayWidth = (int)value;
                return;
            case 21682:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayUnit = (int)value;
                return;
            case 21690:
                parser.assertInTrackEntry(id);
                parser.currentTrack.displayHeight = (int)value;
                return;
            case 21930:
                parser.assertInTrackEntry(id);
                // Only exactly 1 counts as set. 0 or any other value clears the flag.
                parser.currentTrack.flagForced = value == 1L;
                return;
            case 21938:
                parser.assertInTrackEntry(id);
                parser.currentTrack.bitsPerChannel = (int)value;
                parser.currentTrack.hasColorInfo = true;
                return;
            case 21945:
                parser.assertInTrackEntry(id);
                int output1 = (int)value;
                // Stored range codes are swapped, so 1 becomes 2 and 2 becomes 1. Any other value
                // leaves colorRange as it was.
                switch(output1) {
                    case 1:
                        parser.currentTrack.colorRange = 2;
                        return;
                    case 2:
                        parser.currentTrack.colorRange = 1;
                        return;
                    default:
                        return;
                }
            case 21946:
                parser.assertInTrackEntry(id);
                output1 = ColorInfo.isoTransferCharacteristicsToColorTransfer((int)value);
                // A result of -1 means the library has no matching transfer, and the earlier value
                // stays.
                if (output1 != -1) {
                    parser.currentTrack.colorTransfer = output1;
                }

                return;
            case 21947:
                parser.assertInTrackEntry(id);
                // hasColorInfo is set even when the primaries value has no color-space mapping.
                parser.currentTrack.hasColorInfo = true;
                output1 = ColorInfo.isoColorPrimariesToColorSpace((int)value);
                if (output1 != -1) {
                    parser.currentTrack.colorSpace = output1;
                }

                return;
            case 21948:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxContentLuminance = (int)value;
                return;
            case 21949:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxFrameAverageLuminance = (int)value;
                return;
            case 21998:
                parser.assertInTrackEntry(id);
                parser.currentTrack.maxBlockAdditionId = (int)value;
                return;
            case 25188:
                parser.assertInTrackEntry(id);
                parser.currentTrack.audioBitDepth = (int)value;
                return;
            case 30114:
                parser.discardPaddingNs = value;
                return;
            case 30321:
                parser.assertInTrackEntry(id);
                // Only projection types 0 to 3 are stored. Other values leave the field unchanged.
                switch ((int)value) {
                    case 0:
                        parser.currentTrack.projectionType = 0;
                        break;
                    case 1:
                        parser.currentTrack.projectionType = 1;
                        break;
                    case 2:
                        parser.currentTrack.projectionType = 2;
                        break;
                    case 3:
                        parser.currentTrack.projectionType = 3;
                }

                return;
            case 131:
                parser.assertInTrackEntry(id);
                parser.currentTrack.type = (int)value;
                return;
            case 136:
                parser.assertInTrackEntry(id);
                parser.currentTrack.flagDefault = value == 1L;
                return;
            case 155:
                parser.blockDurationUs = parser.scaleTimecodeToUs(value);
                return;
            case 159:
                parser.assertInTrackEntry(id);
                parser.currentTrack.channelCount = (int)value;
                return;
            case 176:
                parser.assertInTrackEntry(id);
                parser.currentTrack.width = (int)value;
                return;
            case 179:
                parser.assertInCues(id);
                // Each cue time is converted to µs through the timecode scale before it is
                // appended.
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value));
                return;
            case 186:
                parser.assertInTrackEntry(id);
                parser.currentTrack.height = (int)value;
                return;
            case 215:
                parser.assertInTrackEntry(id);
                parser.currentTrack.number = (int)value;
                return;
            case 231:
                parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value);
                return;
            case 238:
                parser.blockAdditionalId = (int)value;
                return;
            case 241:
                // Only the first cluster position is recorded until cueClusterPositionSeen is
                // cleared. Later ones are ignored without even the cues check.
                if (!parser.cueClusterPositionSeen) {
                    parser.assertInCues(id);
                    parser.cueClusterPositions.add(value);
                    parser.cueClusterPositionSeen = true;
                }
                return;
            case 251:
                parser.blockHasReferenceBlock = true;
                return;
            case 16871:
                parser.assertInTrackEntry(id);
                parser.currentTrack.blockAddIdType = (int)value;
                return;
            case 16980:
                // Version and algorithm elements accept only the listed values. Anything else
                // stops parsing with a malformed-container error, for example a DocTypeReadVersion
                // of 3.
                if (value != 3L)
                    throw ContainerParseException.malformed(null, "ContentCompAlgo " + value + " not supported");
                return;
            case 17029:
                if (value < 1L || value > 2L)
                    throw ContainerParseException.malformed(null, "DocTypeReadVersion " + value + " not supported");
                return;
            case 17143:
                if (value != 1L)
                    throw ContainerParseException.malformed(null, "EBMLReadVersion " + value + " not supported");
                return;
            case 18401:
                if (value != 5L)
                    throw ContainerParseException.malformed(null, "ContentEncAlgo " + value + " not supported");
                return;
            case 18408:
                if (value != 1L)
                    throw ContainerParseException.malformed(null, "AESSettingsCipherMode " + value + " not supported");
                return;
            case 20529:
                if (value != 0L)
                    throw ContainerParseException.malformed(null, "ContentEncodingOrder " + value + " not supported");
                return;
            case 20530:
                if (value != 1L)
                    throw ContainerParseException.malformed(null, "ContentEncodingScope " + value + " not supported");
                return;
            case 21420:
                // Seek positions are stored relative to the segment content, so the segment's
                // start offset is added.
                parser.seekEntryPosition = value + parser.segmentContentPosition;
                return;
            case 21432:
                int output = (int)value;
                parser.assertInTrackEntry(id);
                // Stored stereo codes 0, 1, 3 and 15 map to 0, 2, 1 and 3. Any other code leaves
                // stereoMode unchanged.
                switch (output) {
                    case 0:
                        parser.currentTrack.stereoMode = 0;
                        return;
                    case 1:
                        parser.currentTrack.stereoMode = 2;
                        return;
                    case 3:
                        parser.currentTrack.stereoMode = 1;
                        return;
                    case 15:
                        parser.currentTrack.stereoMode = 3;
                        return;
                    default:
                        break;
                }
                return;
            case 22186:
                parser.assertInTrackEntry(id);
                parser.currentTrack.codecDelayNs = value;
                return;
            case 22203:
                parser.assertInTrackEntry(id);
                parser.currentTrack.seekPreRollNs = value;
                return;
            default:
                return;
        }
    }

    /**
     * Called as each wrapped period finishes preparing. Only the call that brings
     * pendingPrepareCount to zero or below goes on to build the track groups.
     */
    public void finishPreparing() {
        CompositeMediaPeriod mediaPeriod = (CompositeMediaPeriod) this.delegate;
        --mediaPeriod.pendingPrepareCount;
        if (mediaPeriod.pendingPrepareCount > 0) {
            return;
        }

        // The first pass sizes the array and the second copies groups in wrapper order. Wrappers
        // with 2 and 3 groups fill slots 0-1 and 2-4.
        int trackCount = 0;
        TrackSampleWrapper[] callback = mediaPeriod.sampleWrappers;
        int idx = 0;

        for(int length = callback.length; idx < length; ++idx) {
            callback[idx].assertPrepared();
            trackCount += callback[idx].trackGroups.length;
        }

        TrackGroup[] trackData = new TrackGroup[trackCount];
        TrackSampleWrapper[] sequenceLoader = mediaPeriod.sampleWrappers;
        int trackIndex = 0;

        for(idx = 0; idx < sequenceLoader.length; ++idx) {
            sequenceLoader[idx].assertPrepared();
            int groupCount = sequenceLoader[idx].trackGroups.length;

            for(int groupIndex = 0; groupIndex < groupCount; ++groupIndex, ++trackIndex) {
                sequenceLoader[idx].assertPrepared();
                trackData[trackIndex] = sequenceLoader[idx].trackGroups.get(groupIndex);
            }
        }

        mediaPeriod.trackGroups = new TrackGroupArray(trackData);
        // The callback is told only after trackGroups has been assigned, so it can read the groups
        // at once.
        mediaPeriod.callback.onPrepared(mediaPeriod);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.a controller) {
        ParamChecks.checkNotNull(controller, "adController");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.f();
        }

    }

    @Override
    public void addView(View child) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) delegate, child);
    }

    @Override
    public void c(io.bidmachine.rendering.internal.view.f placeholderView) {
        ParamChecks.checkNotNull(placeholderView, "placeholderView");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$removePlaceholder(view, placeholderView);
        }

    }

    @Override
    public void onOpenBrowser(MraidAdView ad, String url, BrowserCallback browserCallback) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url);
        MraidInterstitialListener listener = ((MraidInterstitialController) delegate).listener;
        if (listener != null) {
            listener.onOpenBrowser(url, browserCallback);
        }
    }

    @Override
    public void onLoadFailed(MraidError error) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onLoadFailed: %s", error);
        MraidInterstitialController mraidInterstitial = (MraidInterstitialController) delegate;
        // A load failure marks the controller unloaded and failed. There is no isClosed-style
        // guard, so every call notifies the listener.
        MraidInterstitialController.releaseShowingState(mraidInterstitial);
        mraidInterstitial.isLoaded = false;
        mraidInterstitial.hasFailed = true;
        MraidInterstitialListener listener = mraidInterstitial.listener;
        if (listener != null) {
            listener.onLoadFailed(error);
        }
    }

    @Override
    public void onExpired(MraidError error) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onExpired: %s", error);
        MraidInterstitialListener listener = ((MraidInterstitialController) delegate).listener;
        if (listener != null) {
            listener.onExpired(error);
        }
    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e adPhaseController) {
        ParamChecks.checkNotNull(adPhaseController, "adPhaseController");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$onPreparingForShowComplete(view, adPhaseController);
        }

    }

    @Override
    public void addView(View child, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) delegate, child, index);
    }

    @Override
    public void b(io.bidmachine.rendering.internal.controller.a controller) {
        ParamChecks.checkNotNull(controller, "adController");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.j();
        }

    }

    @Override
    public void c() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.b();
        }

    }

    @Override
    public void a(io.bidmachine.rendering.internal.controller.e adPhaseController, io.bidmachine.rendering.model.Error adError) {
        // Only the error is checked here; a null phase controller is accepted.
        ParamChecks.checkNotNull(adError, "error");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$onPreparingForShowFail(view, adError);
        }

    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) delegate, child, params);
    }

    @Override
    public void b(io.bidmachine.rendering.internal.view.f placeholderView) {
        ParamChecks.checkNotNull(placeholderView, "placeholderView");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$hidePlaceholder(view, placeholderView);
        }

    }

    @Override
    public void onShowFailed(MraidError error) {
        MraidLogger.debug("MraidInterstitial", "ViewListener - onShowFailed: %s", error);
        MraidInterstitialController mraidInterstitial = (MraidInterstitialController) delegate;
        MraidInterstitialController.releaseShowingState(mraidInterstitial);
        mraidInterstitial.isLoaded = false;
        mraidInterstitial.hasFailed = true;
        // The show failure reaches listeners through the controller's notifyShowFailed rather than
        // directly.
        mraidInterstitial.notifyShowFailed(error);
    }

    @Override
    public void maybeThrowError(int minRetryCount) throws IOException {
        DashMediaSource source = (DashMediaSource) this.delegate;
        // Behaves like maybeThrowError(), but passes the retry threshold on to the loader.
        source.loader.maybeThrowError(minRetryCount);
        if (source.manifestFatalError != null) {
            throw source.manifestFatalError;
        }
    }

    @Override
    public void a(io.bidmachine.rendering.internal.view.f placeholderView) {
        ParamChecks.checkNotNull(placeholderView, "placeholderView");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$showPlaceholder(view, placeholderView);
        }

    }

    @Override
    public void addView(View child, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) delegate, child, width, height);
    }

    @Override
    public void b() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.collapse();
        }

    }

    @Override
    public void a(SystemComponent component) {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            // Click events carry the system component through to the view's click notification.
            AdView.access$notifyAdClicked(view, component);
        }

    }

    @Override
    public void a() {
        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            view.a();
        }

    }

    @Override
    public void a(PrivacySheetParams privacySheetParams) {
        ParamChecks.checkNotNull(privacySheetParams, "privacySheetParams");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$onOpenPrivacySheet(view, privacySheetParams);
        }

    }

    @Override
    public void a(BrokenCreativeEvent brokenCreativeEvent) {
        ParamChecks.checkNotNull(brokenCreativeEvent, "brokenCreativeEvent");

        AdView view = (AdView) ((WeakReference) this.delegate).get();
        if (view != null) {
            AdView.access$notifyBrokenCreativeEvent(view, brokenCreativeEvent);
        }

    }

}
