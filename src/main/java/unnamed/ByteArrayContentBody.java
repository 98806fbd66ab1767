/*
 * Content body backed by a slice of a byte array. It reports the stored type and length, and
 * writes offset, length and array to the sink in a single call.
 */
package unnamed;

public final class ByteArrayContentBody extends ContentBody {
    public final ContentType contentType;
    public final int contentLength;
    public final byte[] content;

    public final int offset;

    /**
     * Stores content by reference with no checks, so offset and contentLength must already
     * describe a range inside it.
     */
    public ByteArrayContentBody(ContentType contentType, byte[] content, int contentLength, int offset) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public ContentType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(ByteSink sink) {
        sink.write(this.offset, this.contentLength, this.content);
    }
}
