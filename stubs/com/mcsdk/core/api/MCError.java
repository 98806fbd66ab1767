// Stand-in for the TopOn/Hyperbid SDK's error: a code, a message and the adapters' errors.
package com.mcsdk.core.api;

import java.util.Collections;
import java.util.Map;

public class MCError {
    private final int code;
    private final String message;

    public MCError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getAdapterErrorMap() {
        return Collections.emptyMap();
    }
}
