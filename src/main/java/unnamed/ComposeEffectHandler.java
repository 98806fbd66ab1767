package unnamed;

/** A composable effect run through a composer. */
public interface ComposeEffectHandler {
    void handle(int changed, Composer composer);
}
