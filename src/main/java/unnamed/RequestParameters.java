package unnamed;

import java.util.Map;

/** The extra parameters of an image request, by name. */
public final class RequestParameters {
    public final Map parameterMap;

    public RequestParameters(Map parameterMap) {
        this.parameterMap = parameterMap;
    }
}
