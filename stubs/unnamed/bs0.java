// Stand-in for an obfuscated class of a media engine bundled by an ad SDK (its Util): W gives the
// string in upper case, independent of the locale.
package unnamed;

import java.util.Locale;

public final class bs0 {
    private bs0() {
    }

    public static String W(String text) {
        return text == null ? null : text.toUpperCase(Locale.US);
    }
}
