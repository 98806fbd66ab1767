/*
 * Wraps a single child source and exposes it unchanged: timeline, media item and the single-window
 * flag come from the delegate, and times and window indexes pass through as given. Preparing the
 * wrapper stores the transfer listener, creates the event handler and then prepares the delegate
 * under a null child id. Each refresh of that child is handed to the abstract
 * onChildSourceInfoChanged.
 */
package unnamed;

public abstract class DelegatingTimeline extends CompositeSource {
    public final ChildSource delegate;

    public DelegatingTimeline(ChildSource delegate) {
        this.delegate = delegate;
    }

    /**
     * Hook that mapPeriodId applies to every period id; subclasses override it to rewrite ids, and
     * the default returns the id as given.
     */
    public PeriodId transformPeriod(PeriodId periodId) {
        return periodId;
    }

    public abstract void onChildSourceInfoChanged(Timeline2 timeline2);

    public void refreshSourceInfo() {
        prepareChildSource(null, delegate);
    }

    @Override
    public final Timeline2 getTimeline() {
        return delegate.getTimeline();
    }

    @Override
    public final Request getMediaItem() {
        return delegate.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return delegate.isSingleWindow();
    }

    @Override
    public final PeriodId mapPeriodId(Object childSourceId, PeriodId mediaPeriodId) {
        Void child = (Void) childSourceId;
        return transformPeriod(mediaPeriodId);
    }

    @Override
    public final long mapTime(Object childSourceId, long timeMs) {
        Void child = (Void) childSourceId;
        return timeMs;
    }

    @Override
    public final int mapWindowIndex(Object childSourceId, int windowIndex) {
        Void child = (Void) childSourceId;
        return windowIndex;
    }

    @Override
    public final void onChildSourceRefreshed(Object childSourceId, ChildSource mediaSource, Timeline2 newTimeline) {
        Void child = (Void) childSourceId;
        onChildSourceInfoChanged(newTimeline);
    }

    @Override
    public final void prepareSourceInternal(MediaTransferListener mediaTransferListener) {
        this.mediaTransferListener = mediaTransferListener;
        eventHandler = Util2.createHandler(null);
        refreshSourceInfo();
    }
}
