package p.haeg.w;

/**
 * An ad-quality SDK event source (a type only).
 */
public final class AdEventSource {
}
