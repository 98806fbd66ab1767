package unnamed;

/** Told by a loading source that it wants to load more. */
public interface LoadingContinuationCallback {
    void onContinueLoadingRequested(LoadableSource source);
}
