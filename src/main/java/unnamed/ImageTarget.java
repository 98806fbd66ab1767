package unnamed;

/**
 * Coil's image Target (coil.target.Target) under the name the app's callbacks use.
 */
public interface ImageTarget extends coil.target.Target {
}
