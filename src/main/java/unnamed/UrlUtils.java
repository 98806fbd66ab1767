package unnamed;

/** URL helpers of the request SDK. */
public final class UrlUtils {
    /** Appends base and path to the builder (which holds the scheme, if any), with one slash between them. */
    public static String appendPath(String base, String path, StringBuilder builder) {
        builder.append(base);
        if (base.endsWith("/") && path.startsWith("/")) {
            builder.setLength(builder.length() - 1);
        } else if (!base.endsWith("/") && !path.startsWith("/")) {
            builder.append('/');
        }
        return builder.append(path).toString();
    }
}
