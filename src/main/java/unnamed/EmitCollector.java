package unnamed;

/** Renamed kotlinx.coroutines.flow.FlowCollector: takes the values a flow emits. */
public interface EmitCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
