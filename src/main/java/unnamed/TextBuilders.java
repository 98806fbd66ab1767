package unnamed;

/** Builders of messages. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** title, first, label, second, separator: "AudioTrack init failed 3 Config(48000, ". */
    public static StringBuilder startMessage(int first, int second, String title, String label, String separator) {
        return new StringBuilder().append(title).append(first).append(label).append(second).append(separator);
    }
}
