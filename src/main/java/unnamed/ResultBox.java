package unnamed;

/** Renamed kotlin.Result accessors over a result's raw (unboxed) value. */
public final class ResultBox {
    private ResultBox() {
    }

    /** The failure's exception, or null when the result holds a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    public static Throwable exceptionOf(Object result) {
        return exceptionOrNull(result);
    }
}
