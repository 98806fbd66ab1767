/*
 * Holds a media type's parts; toString joins only type and subtype with a slash, so parameters
 * never appear in it, e.g. "text/html".
 */
package unnamed;

import java.util.List;

/** A media type: type, subtype and its parameters. */
public final class MediaType {
    public final String type;
    public final String subtype;
    public final List parameters;

    public MediaType(String type, String subtype, List parameters) {
        this.type = type;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
