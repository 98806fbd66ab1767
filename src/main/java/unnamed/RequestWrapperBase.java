package unnamed;

/** A request made of a source and its parts. */
public abstract class RequestWrapperBase {
    public final RequestSource source;
    public final RequestPart[] parts;

    public RequestWrapperBase(RequestSource source, RequestPart[] parts) {
        this.source = source;
        this.parts = parts;
    }
}
