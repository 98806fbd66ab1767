package unnamed;

/** Small string and number helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Linear interpolation written as (end - start) * fraction + base; base is normally start. */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
