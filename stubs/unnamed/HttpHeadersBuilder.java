// Stand-in for a renamed HTTP headers builder that a Moloco helper names (obfuscated name p12):
// v sets a header.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeadersBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void v(String name, String value) {
        headers.put(name, value);
    }
}
