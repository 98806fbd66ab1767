package unnamed;

/** An event of a media period, for a MediaPeriodHost. */
public interface PeriodEvent {
}
