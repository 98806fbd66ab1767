/*
 * Forwards blank checks to Kotlin's StringsKt.isBlank, true for empty or whitespace-only text.
 */
package unnamed;

/** Renamed kotlin.text.StringsKt.isBlank. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
