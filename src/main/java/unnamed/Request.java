package unnamed;

/** The media item a media source plays. */
public final class Request {
    public final String mediaId;

    public Request(String mediaId) {
        this.mediaId = mediaId;
    }
}
