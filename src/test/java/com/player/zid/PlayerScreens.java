package com.player.zid;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the control tests share. LocalMedia's files last a second; longer media is added here to
 * its server: any path ending in "a" + N + ".wav" is N seconds of A-law WAV (mono, 100 samples a second). No
 * decoder of this machine takes A-law, so the player enables no renderer and its position runs on
 * the paused clock like a real video's would. A path starting with /slow/ answers after 1 s.
 */
final class PlayerScreens {
    private static final Pattern LONG = Pattern.compile(".*a(\\d+)\\.wav");

    private PlayerScreens() {
    }

    /** The link of seconds of media on the server (any prefix, e.g. "/720/"). */
    static String link(LocalMedia media, String prefix, int seconds) {
        Dispatcher served = media.server.getDispatcher();
        if (!(served instanceof LongMedia)) {
            media.server.setDispatcher(new LongMedia(media, served));
        }
        return media.url(prefix + "a" + seconds + ".wav");
    }

    /**
     * Waits until the player is READY and the app has made its start-up choice (the runtime
     * config: with none to be had, playback goes on by itself), then pauses with the pause button.
     */
    static MainActivity settled(MainActivity activity) {
        LocalMedia.await("READY and the start-up choice",
                () -> activity.player.getPlaybackState() == Player.STATE_READY && activity.autoResume);
        if (activity.player.getPlayWhenReady()) {
            pause(activity);
        }
        return activity;
    }

    /** Taps pause and gives the player's thread 0.2 s to report where it stopped. */
    static void pause(MainActivity activity) {
        activity.findViewById(R.id.pause).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent a caller app starts the player with. */
    static Intent intent(String uri) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("uri", uri);
    }

    /** The dialog on screen, with its list of choices. */
    static ListView shownList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        return ((AlertDialog) dialog).getListView();
    }

    /** Taps item i of the dialog's list. */
    static void choose(int i) {
        ListView list = shownList();
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
    }

    static byte[] alaw(int seconds) {
        int n = 100 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 6).putShort((short) 1).putInt(100).putInt(100)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        return b.array();
    }

    private static final class LongMedia extends Dispatcher {
        private final LocalMedia media;
        private final Dispatcher served;

        LongMedia(LocalMedia media, Dispatcher served) {
            this.media = media;
            this.served = served;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            String path = request.getRequestUrl().encodedPath();
            Matcher m = LONG.matcher(path);
            if (!m.matches()) {
                return served.dispatch(request);
            }
            media.requests.add(request);
            MockResponse response = new MockResponse().setBody(new Buffer().write(alaw(Integer.parseInt(m.group(1)))));
            return path.startsWith("/slow/") ? response.setHeadersDelay(1, TimeUnit.SECONDS) : response;
        }
    }
}
