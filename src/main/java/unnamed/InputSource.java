package unnamed;

/**
 * The source a MultiModeHolder of index 1 reads items from into its ItemBuffer. Nothing in the
 * project calls its members, so it declares none.
 */
public interface InputSource {
}
