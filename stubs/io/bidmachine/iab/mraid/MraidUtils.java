// Stand-in for BidMachine IAB's MRAID helpers: the MRAID commands a creative may call, and the
// parameters each one needs.
package io.bidmachine.iab.mraid;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MraidUtils {
    private static final Map<String, List<String>> REQUIRED_PARAMS = new HashMap<>();

    static {
        List<String> none = Collections.emptyList();
        REQUIRED_PARAMS.put("close", none);
        REQUIRED_PARAMS.put("unload", none);
        REQUIRED_PARAMS.put("expand", none);
        REQUIRED_PARAMS.put("resize", none);
        REQUIRED_PARAMS.put("useCustomClose", Collections.singletonList("useCustomClose"));
        REQUIRED_PARAMS.put("open", Collections.singletonList("url"));
        REQUIRED_PARAMS.put("playVideo", Collections.singletonList("url"));
        REQUIRED_PARAMS.put("storePicture", Collections.singletonList("url"));
        REQUIRED_PARAMS.put("createCalendarEvent", Collections.singletonList("eventJSON"));
        REQUIRED_PARAMS.put("setOrientationProperties", Arrays.asList("allowOrientationChange", "forceOrientation"));
        REQUIRED_PARAMS.put("setResizeProperties", Arrays.asList("width", "height", "offsetX", "offsetY"));
    }

    private MraidUtils() {
    }

    public static boolean isValidCommand(String command) {
        return command != null && REQUIRED_PARAMS.containsKey(command);
    }

    /** True when the command is known and map holds every parameter it needs. */
    public static boolean checkParamsForCommand(String command, Map map) {
        List<String> required = command == null ? null : REQUIRED_PARAMS.get(command);
        if (required == null) {
            return false;
        }
        for (String name : required) {
            if (map == null || !map.containsKey(name)) {
                return false;
            }
        }
        return true;
    }
}
