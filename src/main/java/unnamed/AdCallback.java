package unnamed;

/** Marks the objects an ad adapter reports its loading and initialisation through. */
public interface AdCallback {
}
