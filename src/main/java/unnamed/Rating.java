package unnamed;

/** A rating given to a media item (TypedBox). */
public class Rating {
}
