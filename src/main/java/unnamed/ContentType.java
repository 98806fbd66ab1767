package unnamed;

/** The media type of a content body, as type/subtype. */
public final class ContentType {
    public final String value;

    public ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
