package unnamed;

/** Reports a composition local that was read where no value was provided for it. */
public final class LocalErrors {
    private LocalErrors() {
    }

    public static void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
