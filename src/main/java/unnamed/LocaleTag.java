/*
 * Wraps a platform locale and bases equality, hashing and string form on its BCP 47 language tag.
 * Two wrappers of different locale objects with the same tag are therefore equal and hash alike.
 */
package unnamed;

public final class LocaleTag {
    public final PlatformLocale platformLocale;

    public LocaleTag(PlatformLocale platformLocale) {
        // Rejects a null locale here, so later calls to languageTag never meet a null wrapper.
        NullChecks.checkNotNullParameter(platformLocale, "platformLocale");
        this.platformLocale = platformLocale;
    }

    public final String languageTag() {
        // The tag is recomputed from the Java locale on every call and is not cached.
        String languageTag = platformLocale.javaLocale.toLanguageTag();
        NullChecks.checkNotNullExpressionValue(languageTag, "javaLocale.toLanguageTag()");
        return languageTag;
    }

    @Override
    public final boolean equals(Object other) {
        // The null and type checks come before the identity check. The result is the same either
        // way.
        if (other == null) {
            return false;
        } else if (!(other instanceof LocaleTag)) {
            return false;
        } else if (this == other) {
            return true;
        } else {
            return languageTag().equals(((LocaleTag) other).languageTag());
        }
    }

    @Override
    public final int hashCode() {
        return languageTag().hashCode();
    }

    @Override
    public final String toString() {
        return languageTag();
    }
}
