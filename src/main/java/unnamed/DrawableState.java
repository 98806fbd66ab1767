package unnamed;

/** What a drawable slot shows (DrawableSpec: a drawable, mirrored or not, with padding). */
public abstract class DrawableState {
}
