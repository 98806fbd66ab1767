package unnamed;

/**
 * What an ad network adapter tells when a show it was asked for ends (EventHandler.onSessionError):
 * rewarded is true only when a rewarded ad granted its reward; false also when nothing was shown.
 */
public abstract class AdShowCallback {
    public abstract void onResult(boolean rewarded);

    /** As a disk cache editor: the DiskCache written to and the CacheEntry edited. */
    public Object cache;
    public Object entry;

    /** Ends this editor's edit: success commits the written values, failure drops them. */
    public void finishEdit(boolean success) {
        ((DiskCache) this.cache).completeEdit(this, success);
    }
}
