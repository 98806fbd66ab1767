package unnamed;

import java.util.Locale;

/** A platform locale behind LocaleTag. */
public final class PlatformLocale {
    public final Locale javaLocale;

    public PlatformLocale(Locale javaLocale) {
        this.javaLocale = javaLocale;
    }
}
