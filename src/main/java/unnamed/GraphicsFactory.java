/*
 * A static factory whose newPath returns a fresh PlatformPath each call.
 */
package unnamed;

/** Creates drawing objects. */
public final class GraphicsFactory {
    private GraphicsFactory() {
    }

    public static PlatformPath newPath() {
        return new PlatformPath();
    }
}
