package com.player.zid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * An https server on this machine's loopback, with a certificate of its own that
 * HttpsURLConnection (used by media3's DefaultHttpDataSource) is made to trust. It serves tiny
 * media made here and records every request:
 * /v.wav (1 s of silence), /hls/v.m3u8 (two 1 s segments /hls/s0.wav, /hls/s1.wav) and /v.mpd
 * (a 1 s DASH manifest; its AAC track has no decoder under Robolectric, so the player selects
 * no track and loads no segment). Anything else is 404.
 */
public final class LocalMedia implements AutoCloseable {
    public final MockWebServer server = new MockWebServer();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public LocalMedia() throws IOException {
        InetAddress loopback = InetAddress.getByName("localhost");
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(loopback.getCanonicalHostName()).build();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                byte[] body = body(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start(loopback, 0);
    }

    /** The https link of a path on this server. */
    public String url(String path) {
        return server.url(path).toString();
    }

    /** The first request made for the path, or null. */
    public RecordedRequest request(String path) {
        for (RecordedRequest request : requests) {
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    private static byte[] body(String path) {
        switch (path) {
            case "/v.wav":
            case "/hls/s0.wav":
            case "/hls/s1.wav":
                return wav(8000);
            case "/hls/v.m3u8":
                return ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n"
                        + "#EXTINF:1.0,\ns0.wav\n#EXTINF:1.0,\ns1.wav\n#EXT-X-ENDLIST\n").getBytes();
            case "/v.mpd":
                return ("<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
                        + " mediaPresentationDuration=\"PT1S\" minBufferTime=\"PT1S\""
                        + " profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\"><Period>"
                        + "<AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\">"
                        + "<Representation id=\"a\" bandwidth=\"64000\" audioSamplingRate=\"8000\">"
                        + "<BaseURL>a.mp4</BaseURL></Representation></AdaptationSet></Period></MPD>").getBytes();
            default:
                return null;
        }
    }

    /** A WAV file of silence: 16-bit mono PCM at 8 kHz, the given number of samples. */
    public static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(2 * samples);
        return b.array();
    }

    /**
     * Runs the main looper in 10 ms steps of the paused clock, which the player's own threads also
     * wait on, until the condition holds; fails after 10 s of real time.
     */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
