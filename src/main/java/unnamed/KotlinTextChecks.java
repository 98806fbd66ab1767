package unnamed;

import kotlin.text.StringsKt;

/** Text checks of the Kotlin runtime under the name the SDK's files call. */
public final class KotlinTextChecks {
    private KotlinTextChecks() {
    }

    /** True when the text is empty or only white space. */
    public static boolean P(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
