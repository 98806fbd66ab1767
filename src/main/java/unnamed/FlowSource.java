package unnamed;

/** Renamed kotlinx.coroutines.flow.Flow: a cold stream of values, handed to a collector. */
public interface FlowSource extends kotlinx.coroutines.flow.Flow<Object> {
}
