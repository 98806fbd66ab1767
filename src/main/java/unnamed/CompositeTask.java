package unnamed;

/** The work of an AudioSink2: two value providers and a factory, chosen by kind. */
public final class CompositeTask {
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final ComponentFactory factory;
    public final int kind;

    public CompositeTask(ValueProvider firstProvider, ValueProvider secondProvider, ComponentFactory factory, int kind) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.factory = factory;
        this.kind = kind;
    }
}
