package unnamed;

/** The ad's icon details, part of its metadata. */
public final class IconMetadata {
    public String url;
    public int width;
    public int height;
}
