package unnamed;

/**
 * A render state of an ad companion (MultiModeHolder of index 8). Nothing in the project calls its
 * members, so it declares none.
 */
public interface RenderState {
}
