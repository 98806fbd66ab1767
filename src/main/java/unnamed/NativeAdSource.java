package unnamed;

/** An AppLovin native ad's source (a type only). */
public final class NativeAdSource {
}
