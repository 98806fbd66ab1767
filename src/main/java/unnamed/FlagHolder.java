package unnamed;

/** Holds a flag that the UI observes (ObservableFlag). */
public interface FlagHolder {
}
