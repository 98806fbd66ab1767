package unnamed;

/** Something that loads media in steps and asks its callback before loading more. */
public interface LoadableSource {
}
