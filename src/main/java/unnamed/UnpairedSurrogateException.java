package unnamed;

/** A UTF-16 surrogate without its pair, found at index of a string of length chars. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
