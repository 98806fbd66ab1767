package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The request SDK's settings: its application context, the device fields it must not send and the
 * base URL of its server (empty for the default host).
 */
public final class SdkConfig {
    public static SdkConfig instance;
    public Object context;
    public String baseUrl;
    public final Set<String> disabledFields = new HashSet<>();

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    public boolean isDisabled(String field) {
        return disabledFields.contains(field);
    }
}
