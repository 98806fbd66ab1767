package unnamed;

/** When an analytics event happened. */
public final class AnalyticsEventTime {
}
