package unnamed;

/** Composable content that renders itself through a composer. */
public interface ComposeContentHolder {
    void render(int changed, Composer composer);
}
