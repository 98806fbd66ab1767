package unnamed;

/** One of the single-method roles that ComponentDispatcher serves. */
public interface xs2 {
}
