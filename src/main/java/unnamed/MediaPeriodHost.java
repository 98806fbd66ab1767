package unnamed;

/** Handles the events of a media period. */
public interface MediaPeriodHost {
    void handle(PeriodEvent event);
}
