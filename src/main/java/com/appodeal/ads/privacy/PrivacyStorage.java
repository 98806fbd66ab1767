/*
 * Wraps the Storage used for privacy data, using SessionStorage.DEFAULT when no storage is given
 * and rejecting a null one.
 */
package com.appodeal.ads.privacy;

import com.appodeal.ads.storage.SessionStorage;
import com.appodeal.ads.storage.Storage;

import unnamed.Intrinsics;

public final class PrivacyStorage {

    public final Storage storage;

    public PrivacyStorage() {
        this(SessionStorage.DEFAULT);
    }

    public PrivacyStorage(Storage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }
}
