package unnamed;

/** What a view tree stores under a tag for its composed content to find (AnimationScaleUtil). */
public class ViewTreeOwner {
}
