package unnamed;

/** The media data a load was for. */
public final class LoadDataInfo {
}
