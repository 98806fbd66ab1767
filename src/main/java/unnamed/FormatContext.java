package unnamed;

/** The format context of a load (a type only). */
public final class FormatContext {
}
