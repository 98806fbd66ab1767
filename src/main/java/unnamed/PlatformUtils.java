/*
 * Static helpers over Android platform services: audio focus requests and releases, a cached audio
 * manager, notification channel setup and checks, HDR display queries, bitmap size and config
 * mapping, configuration flag merging, file moves, WebView accessors and autofill delivery. Audio
 * focus branches on API 26 between request objects and the listener calls of older versions. The
 * static audioManager field is the one piece of shared state, and getAudioManager reads and writes
 * it while holding the class lock.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Display;
import android.view.autofill.AutofillValue;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.bidmachine.media3.common.audio.AudioFocusRequestCompat;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class PlatformUtils {
    public static AudioManager audioManager;

    /**
     * Must match the branch requestAudioFocus took. On API 26 and later the stored request object
     * has to be non-null, or getClass throws NullPointerException; older versions release focus by
     * listener.
     */
    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequestCompat audioFocusRequestCompat) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 26) {
            Object request = audioFocusRequestCompat.request;
            request.getClass();
            audioManager.abandonAudioFocusRequest((AudioFocusRequest) request);
        } else {
            audioManager.abandonAudioFocus(audioFocusRequestCompat.listener);
        }
    }

    public static final Bitmap toBitmap(BitmapImage $this$asAndroidBitmap) {
        NullChecks.checkNotNullParameter($this$asAndroidBitmap, "<this>");
        if ($this$asAndroidBitmap instanceof BitmapImage) {
            return $this$asAndroidBitmap.bitmap;
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Bitmap");
    }

    /**
     * Requests importance 3, then reads the channel back, because an existing channel keeps its
     * stored importance. A stored importance of 0 returns null; otherwise the notification is
     * rebuilt with the channel id set.
     */
    public static Notification createChannelNotification(Context context, NotificationManager notificationManager, Notification notification, String channelId, String channelName) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, 3);
        notificationManager.createNotificationChannel(channel);
        NotificationChannel createdChannel = notificationManager.getNotificationChannel(channelId);
        if (createdChannel.getImportance() == 0) {
            return null;
        }
        Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
        builder.setChannelId(channelId);
        return builder.build();
    }

    /**
     * Looks at display 0 only. This gives true only when that display reports HDR and lists type 1
     * among its supported types; a missing service or display gives false.
     */
    public static boolean isHdrDisplayAvailable(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = (displayManager != null) ? displayManager.getDisplay(0) : null;
        if (display != null && display.isHdr()) {
            int[] hdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            for (int type : hdrTypes) {
                if (type == 1)
                    return true;
            }
        }
        return false;
    }

    /**
     * Runs the same display 0 and type 1 check as isHdrDisplayAvailable.
     */
    public static boolean hasHdrCapability(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = (displayManager != null) ? displayManager.getDisplay(0) : null;
        if (display != null && display.isHdr()) {
            int[] hdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            for (int type : hdrTypes) {
                if (type == 1)
                    return true;
            }
        }
        return false;
    }

    // Where a flag group (bits 0-1, bits 2-3) differs between base and override, ORs the override's bits into target.
    public static void mergeConfigFlags(Configuration base, Configuration override, Configuration target) {
        // With base 0x1, override 0x2 and target 0x0, the first group differs and target becomes
        // 0x2. Bits are ORed, not replaced, so a target already at 0x1 would become 0x3.
        int baseFirstMode = ApiCompat.getModeFlags(base) & 0x3;
        int overrideFirstMode = ApiCompat.getModeFlags(override) & 0x3;
        if (baseFirstMode != overrideFirstMode) {
            ApiCompat.setModeFlags(target, ApiCompat.getModeFlags(target) | overrideFirstMode);
        }

        int baseSecondMode = ApiCompat.getModeFlags(base) & 0xC;
        int overrideSecondMode = ApiCompat.getModeFlags(override) & 0xC;
        if (baseSecondMode != overrideSecondMode) {
            // Target is read again here, so any change made by the first group is kept.
            ApiCompat.setModeFlags(target, ApiCompat.getModeFlags(target) | overrideSecondMode);
        }
    }

    /**
     * Throws IllegalStateException for a recycled bitmap, with its size and config in the message.
     */
    public static final int getAllocatedBytes(Bitmap $this$allocationByteCountCompat) {
        if ($this$allocationByteCountCompat.isRecycled()) {
            String message = "Cannot obtain size for recycled bitmap: " + $this$allocationByteCountCompat + " [" + $this$allocationByteCountCompat.getWidth() + " x " + $this$allocationByteCountCompat.getHeight() + "] + " + $this$allocationByteCountCompat.getConfig();

            throw new IllegalStateException(message.toString());
        }
        try {
            return $this$allocationByteCountCompat.getAllocationByteCount();
        } catch (Exception e) {
            // Fallback estimate of width × height × bytes per pixel: 1 for ALPHA_8, 2 for RGB_565
            // or ARGB_4444, 8 for RGBA_F16 on API 26 and later, otherwise 4. A 100×50 RGB_565
            // bitmap, for example, gives 10000.
            return $this$allocationByteCountCompat.getWidth() * $this$allocationByteCountCompat.getHeight() * (
                    ($this$allocationByteCountCompat.getConfig() == Bitmap.Config.ALPHA_8) ? 1 : (
                            ($this$allocationByteCountCompat.getConfig() == Bitmap.Config.RGB_565 || $this$allocationByteCountCompat.getConfig() == Bitmap.Config.ARGB_4444) ? 2 : (
                                    (Build.VERSION.SDK_INT >= 26 && $this$allocationByteCountCompat.getConfig() == Bitmap.Config.RGBA_F16) ? 8 : 4)));
        }
    }

    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Whenever the application context is non-null the cached manager is cleared, so the
        // service is looked up again on that call.
        if (applicationContext != null) {
            audioManager = null;
        }
        if (audioManager == null) {
            Looper looper = Looper.myLooper();
            // With no looper, or on the main looper, the service is fetched directly on this
            // thread.
            if (looper == null || looper == Looper.getMainLooper()) {
                AudioManager audioManager1 = (AudioManager) applicationContext.getSystemService("audio");
                audioManager1.getClass();
                audioManager = audioManager1;
            } else {
                // off the main thread the service is fetched on a background executor while this thread waits
                ConditionVariable2 conditionVariable = new ConditionVariable2();
                java.util.concurrent.ForkJoinPool.commonPool().execute(new ActionRunnable(15, applicationContext, conditionVariable));
                conditionVariable.block();
            }
        }
        AudioManager audioManager2 = audioManager;
        // getClass throws NullPointerException if no manager has been stored by this point.
        audioManager2.getClass();
        return audioManager2;
    }

    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    /**
     * A channel that does not exist counts as enabled; only a stored importance of 0 disables it.
     */
    public static boolean isChannelEnabled(NotificationManager notificationManager, String channelId) {
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        return (channel == null || channel.getImportance() != 0);
    }

    public static final boolean isHardwareConfig(Bitmap.Config $this$isHardware) {
        // The version check comes first because the HARDWARE config only exists from API 26.
        return (Build.VERSION.SDK_INT >= 26 && $this$isHardware == Bitmap.Config.HARDWARE);
    }

    public static boolean moveFile(File source, File target) {
        try {
            // Replaces any existing target. An IOException returns false; other exceptions
            // propagate.
            Files.move(source.toPath(), target.toPath(), new java.nio.file.CopyOption[]{StandardCopyOption.REPLACE_EXISTING});
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Handles each id in values in turn. Text is converted to a String and passed to the callback
     * registered for that id, and ids with no callback are skipped. Date, list and toggle values
     * throw, ending the loop with the earlier entries already applied; any other kind is skipped.
     */
    public static final void fillAutofillValues(AutofillHost $this$fillAutofillValues, SparseArray<AutofillValue> values) {
        NullChecks.checkNotNullParameter($this$fillAutofillValues, "<this>");
        int i = 0, size = values.size();
        while (i < size) {
            int id = values.keyAt(i);
            AutofillValue value = values.get(id);
            NullChecks.checkNotNullValue(value, "value");
            if (AutofillValueChecks.INSTANCE.isText(value)) {
                AutofillNodeTree tree = $this$fillAutofillValues.tree;
                String charSequence = AutofillValueChecks.INSTANCE.textValue(value).toString();
                tree.getClass();
                NullChecks.checkNotNullParameter(charSequence, "value");
                kotlin.jvm.functions.Function1<? super String, kotlin.Unit> node = tree.nodes.get(id);
                if (node != null) {
                    node.invoke(charSequence);
                }
            } else {

                if (AutofillValueChecks.INSTANCE.isDate(value)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for date", 0);
                }


                if (AutofillValueChecks.INSTANCE.isList(value)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541: Add onFill() callback for list", 0);
                }


                if (AutofillValueChecks.INSTANCE.isToggle(value)) {
                    throw new NotImplementedError("An operation is not implemented: b/138604541:  Add onFill() callback for toggle", 0);
                }
            }
            i++;
        }
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioFocusRequestCompat audioFocusRequestCompat) {
        // On API 26 and later the prebuilt request object is used and must be non-null. Older
        // versions pass the listener, stream 3 and focusGain, and still require audioAttributes to
        // be non-null.
        if (Build.VERSION.SDK_INT >= 26) {
            Object request = audioFocusRequestCompat.request;
            request.getClass();
            return audioManager.requestAudioFocus(ApiCompat.asAudioFocusRequest(request));
        }
        AudioManager.OnAudioFocusChangeListener listener = audioFocusRequestCompat.listener;
        audioFocusRequestCompat.audioAttributes.getClass();
        return audioManager.requestAudioFocus(listener, 3, audioFocusRequestCompat.focusGain);
    }

    /**
     * Maps 0, 1 and 2 on every version, and 3 and 4 only on API 26 and later. Anything else, for
     * example 4 on API 25, falls back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int $this$toBitmapConfig) {
        if ($this$toBitmapConfig == 0)
            return Bitmap.Config.ARGB_8888;
        if ($this$toBitmapConfig == 1)
            return Bitmap.Config.ALPHA_8;
        if ($this$toBitmapConfig == 2)
            return Bitmap.Config.RGB_565;
        if (Build.VERSION.SDK_INT >= 26 && $this$toBitmapConfig == 3)
            return Bitmap.Config.RGBA_F16;
        if (Build.VERSION.SDK_INT >= 26 && $this$toBitmapConfig == 4)
            return Bitmap.Config.HARDWARE;
        return Bitmap.Config.ARGB_8888;
    }
}
