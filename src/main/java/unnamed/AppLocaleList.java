/*
 * Wraps a LocaleListWrapper so that two instances are equal when their wrappers are equal.
 */
package unnamed;

import android.os.LocaleList;

public final class AppLocaleList {
    public static final AppLocaleList CURRENT;

    static {
        // CURRENT is read from LocaleList.getDefault only once, when the class is initialized, so
        // later changes to the default locale list are not reflected in it.
        LocaleList list = LocaleList.getDefault();
        CURRENT = new AppLocaleList(new LocaleListWrapper(list));
    }

    public final LocaleListWrapper wrapped;

    public AppLocaleList(LocaleListWrapper wrapped) {
        this.wrapped = wrapped;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof AppLocaleList) {
            return this.wrapped.equals(((AppLocaleList) obj).wrapped);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.wrapped.localeList.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.wrapped.localeList.toString();
    }
}
