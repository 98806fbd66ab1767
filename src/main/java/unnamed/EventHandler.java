/*
 * Callbacks for ad sessions keyed by request type and string key: a permission check, notices on
 * acquisition and error, a change between two AdParams, and close.
 */
package unnamed;

public interface EventHandler
{
    void close();
    
    boolean isSessionAllowed(final AdRequestType requestType, final String key);
    
    void onSessionAcquired(final AdRequestType requestType, final String key, final SessionState first, final SessionState second);
    
    void onSessionError(final AdRequestType requestType, final String key, final AdShowCallback callback);
    
    void onTrackChanged(final AdParams first, final AdParams second);
}
