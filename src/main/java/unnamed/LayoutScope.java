package unnamed;

/** The scope a layout block runs in (a type only). */
public interface LayoutScope {
}
