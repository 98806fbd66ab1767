/*
 * Serves as an abstract base whose `kind` code, set by each constructor, decides which of several
 * unrelated roles an instance plays: a Media3-style player navigation helper, a ripple state-layer
 * painter, a case-sensitive or case-ignoring string multimap, an ad-form event receiver, or a
 * listener holder. Also offers a static helper that unwraps gzip HTTP bodies and a method that
 * builds an MD5-signed JSON parameter set from device and app fields. Most instance methods cast
 * the shared `target` field, and often `this`, to the type their role expects. Calling a method
 * from another role throws ClassCastException. Player methods pair kind 0 with PlayerRef and every
 * other kind with VideoPlayerRef, and call verifyApplicationThread before reading player state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;

import io.bidmachine.rendering.internal.controller.h;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public abstract class ResponseHolder implements PlayerContract, RequestCallbacks, StateLayerDrawer, StringValuesContract, io.bidmachine.rendering.internal.adform.c {
    /**
     * Fixed at construction; the player methods switch on it, with case 0 for PlayerRef and the
     * default branch for VideoPlayerRef.
     */
    public final int kind;
    /**
     * Role-dependent state: a reusable timeline window, a string-list map, an ad controller, a
     * Function1, a ripple layer or a Listener. Window queries overwrite its contents on each call,
     * and bind replaces it outright.
     */
    public Object target;

    /**
     * The boolean is not stored, and target stays null until bind or a subclass assigns it.
     */
    public ResponseHolder(int i, boolean z) {
        this.kind = i;
    }

    // Wraps the body in a GZIPInputStream when it is gzip-encoded and starts with the gzip magic bytes.
    public static InputStream getResponseStream(HttpURLConnection connection) {
        // Stays null when getInputStream throws, for example on an HTTP error status.
        InputStream stream;
        try {
            stream = connection.getInputStream();
        } catch (Exception ignored) {
            stream = null;
        }
        // Only responses that declare gzip encoding are probed; any other body is returned as
        // delivered.
        if ("gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"))) {
            try {
                byte[] header = new byte[2];
                // Buffering lets the two probe bytes be pushed back with mark/reset, so the caller
                // still reads the body from its first byte.
                BufferedInputStream bufferedStream = new BufferedInputStream(stream);
                bufferedStream.mark(2);
                // With a null stream this read throws, the catch is taken and null is returned.
                int read = bufferedStream.read(header);
                bufferedStream.reset();
                // The two bytes are combined little-endian: 0x1f then 0x8b gives (0x8b << 8) +
                // 0x1f = 0x8b1f, which equals GZIP_MAGIC. A one-byte body leaves header[1] at 0
                // and fails the match.
                if (read != -1 && ((header[1] & 255) << 8) + (header[0] & 255) == GZIPInputStream.GZIP_MAGIC) {
                    return new GZIPInputStream(bufferedStream);
                }
                // A header that says gzip but whose body lacks the magic bytes is returned
                // unwrapped, through the buffered stream.
                stream = bufferedStream;
            } catch (Exception ignored) {
            }
        }
        // If the probe threw, the original stream comes back; whatever was read before the failure
        // may already be consumed.
        return stream;
    }


    // Collects device and app fields, encodes them and signs the encoded payload with an MD5 digest.
    public String buildSignedParams() {
        // Holds the four top-level fields that are later copied into the returned JSON. HashMap
        // order is unspecified, so key order in the output is not fixed.
        HashMap params = new HashMap();
        String signature = "";
        JSONObject payload = new JSONObject();
        // Needs SdkConfig to have been given a Context; that context feeds the package lookups and
        // the cache store below.
        Context context = (Context) SdkConfig.getInstance().context;
        try {
            payload.put("platform", "1");
            String osVersionName;
            // Each field checks its own switch in SdkConfig; a disabled field is still sent, but
            // as an empty string.
            if (SdkConfig.getInstance().isDisabled("os_vn")) {
                osVersionName = "";
            } else {
                // The value is cached in a static DeviceInfo field, so only the first call reads
                // Build; later calls reuse it.
                if (TextUtils.isEmpty(DeviceInfo.osVersionName)) {
                    DeviceInfo.osVersionName = Build.VERSION.RELEASE;
                }
                osVersionName = DeviceInfo.osVersionName;
            }
            payload.put("os_vn", osVersionName);
            String osVersionCode = "";
            if (!SdkConfig.getInstance().isDisabled("os_vc")) {
                if (TextUtils.isEmpty(DeviceInfo.osVersionCode)) {
                    // Formats the SDK level with NumberText.format, passing an empty string as the
                    // second argument; the formatted text is cached like the version name.
                    DeviceInfo.osVersionCode = NumberText.format(Build.VERSION.SDK_INT, "");
                }
                osVersionCode = DeviceInfo.osVersionCode;
            }
            payload.put("os_vc", osVersionCode);
            String packageName = "";
            if (!SdkConfig.getInstance().isDisabled("package_name")) {
                // A failed package lookup is swallowed and the field stays empty; nothing is
                // cached, so the next call retries.
                try {
                    if (TextUtils.isEmpty(DeviceInfo.packageName)) {
                        packageName = DeviceInfo.packageName = DeviceInfo.getPackageInfo(context).packageName;
                    } else {
                        packageName = DeviceInfo.packageName;
                    }
                } catch (Throwable ignored) {
                }
            }
            payload.put("package_name", packageName);
            String appVersionName = "";
            if (!SdkConfig.getInstance().isDisabled("app_vn")) {
                try {
                    if (TextUtils.isEmpty(DeviceInfo.appVersionName)) {
                        appVersionName = DeviceInfo.appVersionName = DeviceInfo.getPackageInfo(context).versionName;
                    } else {
                        appVersionName = DeviceInfo.appVersionName;
                    }
                } catch (Throwable ignored) {
                }
            }
            payload.put("app_vn", appVersionName);
            // Unlike the fields above, this value has no disable switch and no local guard, so a
            // throw here skips the rest of the payload.
            payload.put("app_vc", DeviceInfo.getAppVersionCode(context));
            payload.put("sdk_ver", "1.0.5");
            payload.put("android_id", "");
            // Encoded as the strings "1" and "0" rather than a JSON boolean.
            payload.put("is_proxy", ProxyDetector.isProxyEnabled() ? "1" : "0");
            CachedData cached = CacheStore.getInstance(context).load();
            // The cached values are added only when a stored entry exists with a non-empty value
            // map, and a failure there drops just this field.
            if (cached != null && cached.getValues() != null && ((HashMap) cached.getValues()).size() != 0) {
                try {
                    payload.put("cached", new JSONObject(cached.getValues()));
                } catch (Throwable ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        // The signature covers this encoded text, so receivers must check it against d1 exactly as
        // sent.
        String encoded = PayloadEncoder.encode(payload.toString());
        params.put("d_version", "1.0");
        params.put("d1", encoded);
        // The signed string is built by hand in the same key=value&key=value form, with d_version
        // first and d1 second.
        String signedText = "d_version=" + "1.0" + "&d1=" + encoded;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on how that
            // charset encodes the text.
            instance.update(signedText.getBytes());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder(digest.length * 2);
            // Each digest byte yields two hex characters, high nibble then low: byte 0xAF gives
            // indices (0xAF & 240) >>> 4 = 10 and 0xAF & 15 = 15 into HexDigits.CHARS.
            for (byte b : digest) {
                sb.append(HexDigits.CHARS[(b & 240) >>> 4]);
                sb.append(HexDigits.CHARS[b & 15]);
            }
            // If MD5 is unavailable, the exception is ignored and d_sign is sent as an empty
            // string.
            signature = sb.toString().toLowerCase();
        } catch (Exception ignored) {
        }
        params.put("d_sign", signature);
        // Sent as the string "5", like every other value, since each one is stringified when
        // copied below.
        params.put("pl_c", String.valueOf(5));
        Set keySet = params.keySet();
        // Every params entry becomes a string-valued JSON property, so the result holds exactly
        // d_version, d1, d_sign and pl_c.
        JSONObject result = new JSONObject();
        try {
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                result.put(key, String.valueOf(params.get(key)));
            }
            return result.toString();
        } catch (Exception ignored) {
            // A JSON failure yields null rather than a partial object, so callers must handle a
            // null result.
            return null;
        } catch (OutOfMemoryError ignored) {
            // Requests collection before returning null, so an out-of-memory failure here does not
            // reach the caller.
            System.gc();
            return null;
        }
    }

    public void drawStateLayer(NodeDrawScope scope, float radius, long color) {
        CanvasScope canvasScope = scope.canvasScope;
        // target must be the RippleStateLayer created by the kind 6 constructor.
        RippleStateLayer stateLayer = (RippleStateLayer) target;
        boolean bounded = stateLayer.bounded;
        // A NaN radius means no explicit size: the end radius is derived from the canvas size and
        // the bounded flag; otherwise the given value is converted with toPx.
        float targetRadius = Float.isNaN(radius) ? RippleMath.getRippleEndRadius(scope, bounded, canvasScope.getSize()) : scope.toPx(radius);
        float alpha = ((Number) ((AnimatedFloat) stateLayer.alphaAnimatable).getValue()).floatValue();
        // At zero alpha nothing is drawn, so a faded-out layer costs no draw call.
        if (alpha > 0.0F) {
            // The layer's current animated alpha is applied to the given color, so the circle
            // fades with the animation.
            long modulatedColor = Colors.copyWithAlpha(color, alpha);
            if (bounded) {
                float width = PackedSize.width(canvasScope.getSize());
                float height = PackedSize.height(canvasScope.getSize());
                DrawContextState drawContext = canvasScope.drawContext;
                long previousSize = drawContext.getSize();
                // save and restore bracket the clip so it affects only this circle and not later
                // drawing on the same canvas.
                drawContext.getCanvas().save();
                // Clip the circle to the bounds of the layer.
                ((DrawContextState) ((DrawTransformState) drawContext.transform).drawContext).getCanvas().clipRect(0.0F, 0.0F, width, height, 1);
                CoreUtils.drawCircle(scope, modulatedColor, targetRadius, 0L, 124);
                drawContext.getCanvas().restore();
                // The saved size is written back after restore, leaving the draw context as the
                // caller left it.
                drawContext.setSize(previousSize);
                return;
            }
            CoreUtils.drawCircle(scope, modulatedColor, targetRadius, 0L, 124);
        }
    }

    public String getFirstValue(String name) {
        // No list for the name gives null, and so does an empty list, through firstOrNull.
        List values = getValues(name);
        if (values != null) {
            return (String) CollectionsKt.firstOrNull(values);
        }
        return null;
    }

    public String getSource() {
        return null;
    }

    /**
     * Reached only through a VideoPlayerRef; the window is filled into target, so target must be a
     * Timeline.Window, as in kind 1.
     */
    public long getDurationUs() {
        VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
        Timeline timeline = videoPlayer.getCurrentTimeline();
        if (timeline.isEmpty()) {
            // Long.MIN_VALUE + 1, the sentinel seekBy and seekToOffset compare against before
            // clamping.
            return -9223372036854775807L;
        }
        // durationUs is converted with Util.usToMs, so the returned value is in milliseconds
        // despite the method name.
        return Util.usToMs(timeline.getWindow(videoPlayer.getCurrentMediaItemIndex(), (Timeline.Window) this.target, 0L).durationUs);
    }

    public boolean hasAvailableCommand(int i) {
        // kind 0 reads the player's stored availableCommands field; other kinds go through
        // getAvailableCommands.
        switch (kind) {
            case 0:
                PlayerRef player = (PlayerRef) this;
                player.verifyApplicationThread();
                return player.availableCommands.contains(i);
            default:
                VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
                videoPlayer.verifyApplicationThread();
                return videoPlayer.getAvailableCommands().contains(i);
        }
    }

    /**
     * Only checks that the call is on the application thread and changes no state; the navigation
     * methods call it where they make no seek.
     */
    public void resetState() {
        ((VideoPlayerRef) this).verifyApplicationThread();
    }

    /**
     * The window read below is filled into target, so kind 0 needs a TimelineWindow and other
     * kinds a Timeline.Window, which is what the int constructor creates.
     */
    public boolean isCurrentWindowDynamic() {
        switch (kind) {
            case 0:
                PlayerRef player = (PlayerRef) this;
                Timeline2 timeline = player.getCurrentTimeline();
                // An empty timeline returns false without reading a window, so target is left
                // untouched in that case.
                return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.target, 0L).isDynamic;
            default:
                VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
                Timeline videoTimeline = videoPlayer.getCurrentTimeline();
                return !videoTimeline.isEmpty() && videoTimeline.getWindow(videoPlayer.getCurrentMediaItemIndex(), (Timeline.Window) this.target, 0L).isDynamic;
        }
    }

    public boolean isCurrentWindowSeekable() {
        switch (kind) {
            case 0:
                PlayerRef player = (PlayerRef) this;
                Timeline2 timeline = player.getCurrentTimeline();
                // Returns the window's live-configuration flag for kind 0 and isLive for other
                // kinds, so this reports live status, not seekability.
                return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.target, 0L).hasLiveConfiguration();
            default:
                VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
                Timeline videoTimeline = videoPlayer.getCurrentTimeline();
                return !videoTimeline.isEmpty() && videoTimeline.getWindow(videoPlayer.getCurrentMediaItemIndex(), (Timeline.Window) this.target, 0L).isLive();
        }
    }

    public boolean hasPreviousWindow() {
        switch (kind) {
            case 0:
                PlayerRef player = (PlayerRef) this;
                Timeline2 timeline = player.getCurrentTimeline();
                // Returns the window's isSeekable flag; the navigation code below combines it with
                // the live check.
                return !timeline.isEmpty() && timeline.getWindow(player.getCurrentMediaItemIndex(), (TimelineWindow) this.target, 0L).isSeekable;
            default:
                VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
                Timeline videoTimeline = videoPlayer.getCurrentTimeline();
                return !videoTimeline.isEmpty() && videoTimeline.getWindow(videoPlayer.getCurrentMediaItemIndex(), (Timeline.Window) this.target, 0L).isSeekable;
        }
    }

    public boolean isPlaybackReady() {
        switch (kind) {
            case 0:
                PlayerRef player = (PlayerRef) this;
                // All three must hold: state code 3, play-when-ready set, and a suppression reason
                // of 0.
                if (player.getPlaybackState() == 3 && player.getPlayWhenReady()) {
                    player.verifyApplicationThread();
                    if (player.getPlaybackSuppressionReason() == 0) {
                        return true;
                    }
                }
                return false;
            default:
                VideoPlayerRef videoPlayer = (VideoPlayerRef) this;
                if (videoPlayer.getPlaybackState() == 3 && videoPlayer.getPlayWhenReady()) {
                    videoPlayer.verifyApplicationThread();
                    if (videoPlayer.getPlaybackSuppressionReason() == 0) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Pauses by clearing play-when-ready and leaves the position and playlist as they are.
     */
    public void stopPlayback() {
        ((VideoPlayerRef) this).setPlayWhenReady(false);
    }

    /**
     * Ties the message to this instance as its first argument, with the given payload and true as
     * the third argument.
     */
    public QueuedMessage createPlayerMessage(Object obj) {
        return new QueuedMessage(this, obj, true);
    }

    /**
     * The int argument is ignored; the seek always targets the current media item with
     * repeatCurrent false.
     */
    public void seekTo(long j, int i) {
        ((ResponseHolder) this).seekToWindow(j, ((VideoPlayerRef) this).getCurrentMediaItemIndex(), false);
    }

    @Override
    public void a(io.bidmachine.rendering.internal.adform.a adForm) {
        // Builds a message naming the form and the onAdFormShown event and passes it, with h.g of
        // the target controller, to k.b; target must be an h.
        io.bidmachine.rendering.internal.k.b(h.g((h) this.target), "AdsElement (" + adForm + ") - onAdFormShown");
    }


    public void seekToNextWindow() {
        switch (kind) {
            case 0: {
                PlayerRef player = (PlayerRef) this;
                // Nothing happens with an empty timeline or while an ad plays; the kind 0 branch
                // silently returns in those cases.
                if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
                    Timeline2 timeline = player.getCurrentTimeline();
                    int nextIndex;
                    // -1 marks no neighbor. For example, with three items at index 2 and no
                    // repeat, the next index is -1, while with repeat mode 2 it wraps to 0.
                    if (timeline.isEmpty()) {
                        nextIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        // Repeat-one is treated as no repeat when looking for the adjacent item.
                        int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                    }
                    // The target index is looked up again from a fresh timeline, so the seek uses
                    // the player's state as of this point.
                    if (nextIndex != -1) {
                        Timeline2 currentTimeline = player.getCurrentTimeline();
                        int targetIndex;
                        if (currentTimeline.isEmpty()) {
                            targetIndex = -1;
                        } else {
                            int currentIndex = player.getCurrentMediaItemIndex();
                            player.verifyApplicationThread();
                            int repeatMode = player.repeatMode;
                            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                            player.verifyApplicationThread();
                            targetIndex = currentTimeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                        }
                        if (targetIndex != -1) {
                            // When the next index is the current one, the seek is made with
                            // repeatCurrent true.
                            if (targetIndex == player.getCurrentMediaItemIndex()) {
                                player.verifyApplicationThread();
                                player.seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                            } else {
                                player.verifyApplicationThread();
                                player.seekInternal(-9223372036854775807L, targetIndex, false);
                            }
                        }
                    } else if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        player.seekInternal(-9223372036854775807L, currentIndex, false);
                    }
                }
                return;
            }
            default: {
                VideoPlayerRef player = (VideoPlayerRef) this;
                if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
                    Timeline timeline = player.getCurrentTimeline();
                    int nextIndex;
                    if (timeline.isEmpty()) {
                        nextIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        nextIndex = timeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                    }
                    if (nextIndex != -1) {
                        Timeline currentTimeline = player.getCurrentTimeline();
                        int targetIndex;
                        if (currentTimeline.isEmpty()) {
                            targetIndex = -1;
                        } else {
                            int currentIndex = player.getCurrentMediaItemIndex();
                            player.verifyApplicationThread();
                            int repeatMode = player.repeatMode;
                            int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                            player.verifyApplicationThread();
                            targetIndex = currentTimeline.getNextWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                        }
                        // The video branch calls resetState wherever it makes no seek, unlike the
                        // kind 0 branch, which just returns.
                        if (targetIndex == -1) {
                            resetState();
                        } else if (targetIndex == player.getCurrentMediaItemIndex()) {
                            seekToWindow(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                        } else {
                            seekToWindow(-9223372036854775807L, targetIndex, false);
                        }
                    } else if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
                        seekToWindow(-9223372036854775807L, player.getCurrentMediaItemIndex(), false);
                    } else {
                        resetState();
                    }
                } else {
                    resetState();
                }
                return;
            }
        }
    }

    @Override
    public void b(io.bidmachine.rendering.internal.adform.a adForm) {
        h controller = (h) this.target;
        io.bidmachine.rendering.internal.k.b(h.g(controller), "AdsElement (" + adForm + ") - onAdFormLoaded");
        h.d(controller).remove(adForm);
    }

    /**
     * Only valid on a PlayerRef. The target position is clamped to [0, duration]: at 5000 ms with
     * j = 10000 and a 12000 ms duration, the seek goes to 12000; a result below 0 becomes 0.
     */
    public void seekBy(long j) {
        PlayerRef player = (PlayerRef) this;
        long position = player.getCurrentPosition() + j;
        long duration = player.getDuration();
        // An unset duration skips the upper clamp, so only the lower bound of 0 applies.
        if (duration != -9223372036854775807L) {
            position = Math.min(position, duration);
        }
        int currentIndex = player.getCurrentMediaItemIndex();
        player.verifyApplicationThread();
        player.seekInternal(Math.max(position, 0L), currentIndex, false);
    }

    /**
     * Implemented by subclasses; the navigation methods pass the sentinel position to ask for an
     * item's default position.
     */
    public abstract void seekToWindow(long positionMs, int windowIndex, boolean repeatCurrent);

    public abstract void addListener(Subscriber subscriber);


    public abstract String getParam(String key);

    public abstract HashMap getParams();

    public abstract String getEndpoint();

    public abstract void setEndpoint(String endpoint);

    public abstract byte[] getBody();

    public abstract void setConfig(SdkConfig config);


    public abstract ResponseResult createResponse(Object obj, ContinuationRef continuation);

    public abstract void release();

    @Override
    public void c(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        h controller = (h) this.target;
        io.bidmachine.rendering.internal.k.a(h.g(controller), "AdsElement (" + adForm + ") - onAdFormFailToLoad - " + error);
        h.d(controller).remove(adForm);
    }

    /**
     * Same clamping as seekBy but on a VideoPlayerRef, and it goes through seekTo, so the final
     * seek always targets the current item.
     */
    public void seekToOffset(long j, int i) {
        long position = ((VideoPlayerRef) this).getCurrentPosition() + j;
        long duration = ((VideoPlayerRef) this).getDuration();
        if (duration != -9223372036854775807L) {
            position = Math.min(position, duration);
        }
        seekTo(Math.max(position, 0L), i);
    }

    @Override
    public boolean isReady() {
        // Always reports ready; the interface it implements sees no waiting state here.
        return true;
    }


    public abstract void setEnabled(boolean enabled);

    public abstract void subscribe(Subscriber subscriber, CoroutineScope coroutineScope);

    @Override
    public void clear() {
        ((Map) this.target).clear();
    }

    @Override
    public boolean contains(String name) {
        return ((Map) this.target).containsKey(name);
    }

    @Override
    public Set getEntries() {
        // Callers get a read-only view, so entries cannot be removed through it, though later map
        // changes still show.
        return Collections.unmodifiableSet(((Map) this.target).entrySet());
    }

    /**
     * Despite its name, moves backward: to the previous item, or back to the start of the current
     * one. The kind 0 branch uses a fixed 3000 ms threshold, while other kinds read
     * maxSeekToPreviousPositionMs from the player.
     */
    public void seekToNextMediaItem() {
        switch (this.kind) {
            case 0: {
                PlayerRef player = (PlayerRef) this;
                if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
                    Timeline2 timeline = player.getCurrentTimeline();
                    int previousIndex;
                    if (timeline.isEmpty()) {
                        previousIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        previousIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                    }
                    // Computed once up front so both branches below know whether a previous item
                    // exists.
                    boolean hasPrevious = previousIndex != -1;
                    // Taken when the window is live (isCurrentWindowSeekable) but not seekable
                    // (hasPreviousWindow); here the only move is to a previous item.
                    if (isCurrentWindowSeekable() && !hasPreviousWindow()) {
                        if (hasPrevious) {
                            Timeline2 currentTimeline = player.getCurrentTimeline();
                            int targetIndex;
                            if (currentTimeline.isEmpty()) {
                                targetIndex = -1;
                            } else {
                                int currentIndex = player.getCurrentMediaItemIndex();
                                player.verifyApplicationThread();
                                int repeatMode = player.repeatMode;
                                int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                                player.verifyApplicationThread();
                                targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                            }
                            if (targetIndex != -1) {
                                if (targetIndex == player.getCurrentMediaItemIndex()) {
                                    player.verifyApplicationThread();
                                    player.seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                                } else {
                                    player.verifyApplicationThread();
                                    player.seekInternal(-9223372036854775807L, targetIndex, false);
                                }
                            }
                        }
                    } else {
                        if (hasPrevious) {
                            // For example, at 2500 ms with a previous item, the player moves to
                            // that item; at 4000 ms it falls through and restarts the current item
                            // at 0.
                            long position = player.getCurrentPosition();
                            player.verifyApplicationThread();
                            // Near the start of the item, go to the previous one instead of restarting.
                            if (position <= 3000L) {
                                Timeline2 currentTimeline = player.getCurrentTimeline();
                                int targetIndex;
                                if (currentTimeline.isEmpty()) {
                                    targetIndex = -1;
                                } else {
                                    int currentIndex = player.getCurrentMediaItemIndex();
                                    player.verifyApplicationThread();
                                    int repeatMode = player.repeatMode;
                                    int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                                    player.verifyApplicationThread();
                                    targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                                }
                                if (targetIndex == -1) {
                                    return;
                                }
                                if (targetIndex == player.getCurrentMediaItemIndex()) {
                                    player.verifyApplicationThread();
                                    player.seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                                    return;
                                }
                                player.verifyApplicationThread();
                                player.seekInternal(-9223372036854775807L, targetIndex, false);
                                return;
                            }
                        }
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        // Also reached when there is no previous item, so the first item is
                        // restarted regardless of position.
                        player.seekInternal(0L, currentIndex, false);
                    }
                }
                return;
            }
            default: {
                VideoPlayerRef player = (VideoPlayerRef) this;
                if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
                    Timeline timeline = player.getCurrentTimeline();
                    int previousIndex;
                    if (timeline.isEmpty()) {
                        previousIndex = -1;
                    } else {
                        int currentIndex = player.getCurrentMediaItemIndex();
                        player.verifyApplicationThread();
                        int repeatMode = player.repeatMode;
                        int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                        player.verifyApplicationThread();
                        previousIndex = timeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                    }
                    boolean hasPrevious = previousIndex != -1;
                    if (isCurrentWindowSeekable() && !hasPreviousWindow()) {
                        if (hasPrevious) {
                            Timeline currentTimeline = player.getCurrentTimeline();
                            int targetIndex;
                            if (currentTimeline.isEmpty()) {
                                targetIndex = -1;
                            } else {
                                int currentIndex = player.getCurrentMediaItemIndex();
                                player.verifyApplicationThread();
                                int repeatMode = player.repeatMode;
                                int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                                player.verifyApplicationThread();
                                targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                            }
                            if (targetIndex == -1) {
                                resetState();
                            } else if (targetIndex == player.getCurrentMediaItemIndex()) {
                                seekToWindow(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                            } else {
                                seekToWindow(-9223372036854775807L, targetIndex, false);
                            }
                        } else {
                            resetState();
                        }
                    } else {
                        if (hasPrevious) {
                            long position = player.getCurrentPosition();
                            player.verifyApplicationThread();
                            // The threshold is read from the player, so it can differ from the
                            // 3000 ms used by the kind 0 branch.
                            if (position <= player.maxSeekToPreviousPositionMs) {
                                Timeline currentTimeline = player.getCurrentTimeline();
                                int targetIndex;
                                if (currentTimeline.isEmpty()) {
                                    targetIndex = -1;
                                } else {
                                    int currentIndex = player.getCurrentMediaItemIndex();
                                    player.verifyApplicationThread();
                                    int repeatMode = player.repeatMode;
                                    int effectiveRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                                    player.verifyApplicationThread();
                                    targetIndex = currentTimeline.getPreviousWindowIndex(currentIndex, effectiveRepeatMode, player.shuffleModeEnabled);
                                }
                                if (targetIndex == -1) {
                                    resetState();
                                    return;
                                }
                                if (targetIndex == player.getCurrentMediaItemIndex()) {
                                    seekToWindow(-9223372036854775807L, player.getCurrentMediaItemIndex(), true);
                                    return;
                                }
                                seekToWindow(-9223372036854775807L, targetIndex, false);
                                return;
                            }
                        }
                        // Restarts the current item at 0; the 7 is discarded by seekTo.
                        seekTo(0L, 7);
                    }
                } else {
                    resetState();
                }
                return;
            }
        }
    }

    // Hook for subclasses to validate names; accepts every name by default.
    public void checkName(String name) {
    }

    // Hook for subclasses to validate values; accepts every value by default.
    public void checkValue(String value) {
    }

    @Override
    public void setValues(String name, Iterable values) {
        // The list is fetched before the values are checked, so a rejected value still leaves an
        // entry, possibly empty, under the name.
        List list = getOrCreateList(name);
        // Every value is checked before any is added, so a check that throws leaves the list
        // unchanged.
        for (String value : (Iterable<String>) values) {
            checkValue(value);
        }
        CollectionsKt.addAll((Collection) list, values);
    }

    @Override
    public List getValues(String name) {
        // null means the name was never added; with an IgnoreCaseMap target, lookups ignore case.
        return (List) ((Map) this.target).get(name);
    }

    @Override
    public boolean isEmpty() {
        return ((Map) this.target).isEmpty();
    }

    @Override
    public Set names() {
        // Returns the map's own key set rather than a copy, so removing a name through it also
        // removes the name's values.
        return ((Map) this.target).keySet();
    }

    public void bind(Listener listener) {
        // Both clock readings are discarded, so they have no effect on the binding.
        System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        // target is set before the task is queued, so notifyResult and notifyError reach this
        // listener as soon as the task runs.
        this.target = listener;
        BindTask task = new BindTask(this, 0);
        // Runs a BindTask created with this instance and 0 through the shared executor, so its
        // work happens asynchronously with respect to bind.
        SharedCallbackHolder.getInstance().execute(task);
    }

    public void notifyResult(Object obj) {
        // Before bind, target is not a Listener in most roles, so these notify methods need bind,
        // or a Listener-typed target, first.
        Listener listener = (Listener) this.target;
        if (listener != null) {
            listener.onEvent(obj);
        }
    }

    /**
     * Only onStop is forwarded; the message text is not passed to the listener.
     */
    public void notifyError(String message) {
        Listener listener = (Listener) this.target;
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * The value is checked before the list is created, so a rejected value adds nothing; the name
     * is checked only when its list is new.
     */
    public void addValue(String name, String value) {
        checkValue(value);
        getOrCreateList(name).add(value);
    }

    public void setValuesFrom(StringValueSet stringValues) {
        // Copies every name and its values from the other set into this one through a
        // ValuesCallback built with this instance and 5.
        stringValues.forEach(new ValuesCallback(this, 5));
    }

    /**
     * Returns the live list stored in the map, so changes to it change this instance.
     */
    public List getOrCreateList(String name) {
        Map map = (Map) this.target;
        List list = (List) map.get(name);
        if (list != null) {
            return list;
        }
        ArrayList created = new ArrayList();
        // checkName runs only for names seen for the first time, before the new list is stored; a
        // rejection leaves the map unchanged.
        checkName(name);
        map.put(name, created);
        return created;
    }


    /**
     * Removes every media item, since count equals size. The real player then masks the playback
     * position against the resulting timeline and sends the removal to its internal player.
     */
    public void updatePlaylist() {
        VideoPlayerRef player = (VideoPlayerRef) this;
        player.verifyApplicationThread();
        int size = player.getMediaItemCount();
        int count = Math.min(Integer.MAX_VALUE, size);
        // An empty playlist makes no call, and count always equals size here.
        if (size > 0 && count != 0) {
            player.removeMediaItems(0, count);
        }
    }


    /**
     * Stores any object as target; the ad-form callbacks expect an h here and the string-value
     * methods a Map.
     */
    public ResponseHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void a(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        // Only sends the message, with h.g of the target, to k.a; unlike the load callbacks, it
        // does not remove the form from h.d's collection.
        io.bidmachine.rendering.internal.k.a(h.g((h) this.target), "AdsElement (" + adForm + ") - onAdFormFailToShow - " + error);
    }

    /**
     * Kind 1 gets a Timeline.Window and kind 7 an IgnoreCaseMap. Every other kind, including 0, gets
     * a TimelineWindow, matching the casts in the window queries.
     */
    public ResponseHolder(int i) {
        Object obj;
        this.kind = i;
        switch (kind) {
            case 1:
                obj = new Timeline.Window();
                break;
            case 7:
                obj = new IgnoreCaseMap();
                break;
            default:
                obj = new TimelineWindow();
                break;
        }
        this.target = obj;
    }

    @Override
    public void b(io.bidmachine.rendering.internal.adform.a adForm, io.bidmachine.rendering.model.Error error) {
        // Also leaves the form in h.d's collection; only the message differs from the show-failure
        // callback.
        io.bidmachine.rendering.internal.k.a(h.g((h) this.target), "AdsElement (" + adForm + ") - onAdFormExpired - " + error);
    }

    /**
     * Wraps the factory in a DefaultFactoryHolder as target and uses kind 5, so the player
     * switches take their default branch for it.
     */
    public ResponseHolder(Function0 defaultFactory) {
        this.kind = 5;
        this.target = new DefaultFactoryHolder(defaultFactory);
    }

    /**
     * Keeps the function itself as target under kind 2; none of the methods shown cast target to
     * Function1.
     */
    public ResponseHolder(Function1 info) {
        this.kind = 2;
        this.target = info;
    }

    /**
     * Builds the layer that drawStateLayer reads; bounded decides whether the circle is clipped to
     * the canvas.
     */
    public ResponseHolder(boolean bounded, RippleAlphaState rippleAlpha) {
        this.kind = 6;
        this.target = new RippleStateLayer(bounded, rippleAlpha);
    }
}
