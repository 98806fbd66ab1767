package unnamed;

/** A request body: its length, its type and how it writes itself. */
public abstract class ContentBody {
    public abstract long contentLength();

    public abstract ContentType contentType();

    public abstract void writeTo(ByteSink sink);
}
