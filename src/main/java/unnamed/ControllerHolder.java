package unnamed;

/** Holds the view controller of a shown ad. */
public final class ControllerHolder {
    public final Object controller;

    public ControllerHolder(Object controller) {
        this.controller = controller;
    }
}
