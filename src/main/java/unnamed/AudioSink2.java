/*
 * Wraps a CompositeTask built from two value providers and a factory, passing the fixed int
 * argument 24.
 */
package unnamed;

public final class AudioSink2 {
    public final CompositeTask executor;

    public AudioSink2(ValueProvider firstProvider, ValueProvider secondProvider, ComponentFactory factory) {
        this.executor = new CompositeTask(firstProvider, secondProvider, factory, 24);
    }
}
