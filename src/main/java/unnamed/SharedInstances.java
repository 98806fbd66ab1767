/*
 * Creates an AudioTrack from a config, an attributes source, a session id and a context, and
 * exposes a shared default AudioTrackFactory as a constant.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;

public interface SharedInstances
{
    public static final AudioTrackFactory defaultFactory = new AudioTrackFactory();

    AudioTrack createAudioTrack(AudioTrackConfig config, AudioAttributesSource attributesSource, int sessionId, Context context);
}
