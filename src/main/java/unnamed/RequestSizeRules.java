package unnamed;

/** Size rules of an image request. */
public final class RequestSizeRules {
    private RequestSizeRules() {
    }

    public static boolean allowsInexactSize(ImageLoadRequest request) {
        return request.allowInexactSize;
    }
}
