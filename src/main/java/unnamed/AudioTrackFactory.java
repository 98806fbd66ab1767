/*
 * Builds a streaming AudioTrack from a track config and a session ID. Tunneled playback gets fixed
 * attributes; all other playback uses the platform attributes from the supplied source. Offload is
 * requested only from API 29, and a Context is attached only from API 34 when one is given.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

public final class AudioTrackFactory implements SharedInstances {
    @Override
    public final AudioTrack createAudioTrack(AudioTrackConfig config, AudioAttributesSource attributesSource, int sessionId, Context context) {
        AudioAttributes attributes;
        AudioTrack.Builder baseBuilder;
        AudioTrack.Builder builder;
        AudioTrack.Builder withContext;
        // Read once, so both API-level checks below compare against the running platform.
        int sdkInt = Build.VERSION.SDK_INT;
        String device = PlatformInfo.deviceName;
        int sampleRate = config.sampleRate;
        int channelMask = config.channelMask;
        int encoding = config.encoding;
        AudioFormat format = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
        // Tunneled output ignores the caller's attributes and uses its own fixed content type,
        // flag and usage.
        if (config.tunneling) {
            attributes = new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        } else {
            attributes = (AudioAttributes) attributesSource.getPlatformAttributes().audioAttributes;
        }
        baseBuilder = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format).setTransferMode(1).setBufferSizeInBytes(config.bufferSize);
        builder = baseBuilder.setSessionId(sessionId);
        // setOffloadedPlayback exists only from API 29, so older platforms never request offload
        // even when config.offload is true.
        if (sdkInt >= 29) {
            builder.setOffloadedPlayback(config.offload);
        }
        if (sdkInt >= 34) {
            // A null context leaves the builder unchanged; the track is built either way.
            if (context != null) {
                withContext = builder.setContext(context);
                builder = withContext;
            }
            return builder.build();
        }
        return builder.build();
    }
}
