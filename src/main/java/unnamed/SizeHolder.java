package unnamed;

/** Holds the size a measured layout was given. */
public class SizeHolder {
}
