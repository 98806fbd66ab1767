/*
 * Exception for a failed audio track setup that keeps the error code and the recovery flag as
 * public fields. It also builds a message from the sample rate, channel config, buffer size and
 * capacity, the format, and the recovery flag.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(int errorCode, int sampleRate, int channelConfig, int bufferSize, int bufferCapacity, androidx.media3.common.Format format, boolean recoverFromErrors, RuntimeException cause) {
        // The message has to be built by a static helper because the superclass constructor must
        // run before any field is assigned.
        super(createMessage(errorCode, sampleRate, channelConfig, bufferSize, bufferCapacity, format, recoverFromErrors), cause);
        this.errorCode = errorCode;
        this.recoverable = recoverFromErrors;
    }

    private static String createMessage(int errorCode, int sampleRate, int channelConfig, int bufferSize, int bufferCapacity, androidx.media3.common.Format format, boolean recoverFromErrors) {
        StringBuilder stringBuilder = TextBuilders.startMessage(errorCode, sampleRate, "AudioTrack init failed ", " Config(", ", ");
        MathUtils.appendPair(channelConfig, bufferSize, ", ", ", ", stringBuilder);
        // The message always ends with the buffer capacity, a closing parenthesis, a space and the
        // format. " (recoverable)" is appended only when recoverFromErrors is true.
        return stringBuilder
                .append(bufferCapacity)
                .append(")")
                .append(" ")
                .append(format)

                .append(recoverFromErrors ? " (recoverable)" : "")

                .toString();
    }
}
