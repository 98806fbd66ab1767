// Stand-in for BidMachine's masked signals message (io.bidmachine.protobuf.sdk): the builder keeps
// each signal that is set, by name.
package io.bidmachine.protobuf.sdk;

import com.google.protobuf.StringValue;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Its builder keeps each signal under its field name, in first-set order, and has no build step.
 */
public final class MaskedSignals {
    private MaskedSignals() {
    }

    public static final class Builder {
        public final Map<String, StringValue> signals = new LinkedHashMap<>();

        /**
         * A later set of the same name replaces the value, and null is stored; protobuf's
         * generated setters throw NullPointerException on null.
         */
        private Builder set(String name, StringValue value) {
            signals.put(name, value);
            return this;
        }

        public Builder setUserId(StringValue value) {
            return set("user_id", value);
        }

        public Builder setExternalUserIds(StringValue value) {
            return set("external_user_ids", value);
        }

        public Builder setYob(StringValue value) {
            return set("yob", value);
        }

        public Builder setGender(StringValue value) {
            return set("gender", value);
        }

        public Builder setKeywords(StringValue value) {
            return set("keywords", value);
        }

        public Builder setUserCity(StringValue value) {
            return set("user_city", value);
        }

        public Builder setUserZip(StringValue value) {
            return set("user_zip", value);
        }

        public Builder setUserLat(StringValue value) {
            return set("user_lat", value);
        }

        public Builder setUserLon(StringValue value) {
            return set("user_lon", value);
        }
    }
}
