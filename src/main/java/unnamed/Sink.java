package unnamed;

/** Told when a load starts: window, period, request id, session and retry count. */
public interface Sink {
    void onLoadStarted(int windowIndex, PeriodId periodId, UniqueId requestId, Session session, int retryCount);
}
