package unnamed;

/** Builders of messages. */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** title, first, label, second, separator: "AudioTrack init failed 3 Config(48000, ". */
    /** The builder's text with text and suffix appended. */
    public static String appendWithSuffix(StringBuilder builder, String text, char suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static StringBuilder startMessage(int first, int second, String title, String label, String separator) {
        return new StringBuilder().append(title).append(first).append(label).append(second).append(separator);
    }
}
