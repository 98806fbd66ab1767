package unnamed;

/**
 * Builds the renderer for one track group, given its index and supports array.
 */
public interface RendererFactory {
    public ImmutableItems createRenderer(int index, TrackGroupInfo trackGroup, int[] supports);
}
