/*
 * Passes a request source and its parts unchanged to RequestWrapperBase.
 */
package unnamed;

public final class AdRequestWrapper extends RequestWrapperBase {
    public AdRequestWrapper(RequestSource source, RequestPart[] parts) {
        super(source, parts);
    }
}
