// Stand-in for BidMachine's init request message (io.bidmachine.protobuf): the builder of its
// Android platform data.
package io.bidmachine.protobuf;

/**
 * Its builder only records a minimum API level and a Kotlin version, and it has no build method.
 */
public final class InitRequest {
    private InitRequest() {
    }

    public static final class AndroidPlatformData {
        private AndroidPlatformData() {
        }

        public static final class Builder {
            public int minApiLevel;
            public String kotlinVersion = "";

            public Builder setMinApiLevel(int value) {
                minApiLevel = value;
                return this;
            }

            public Builder setKotlinVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                kotlinVersion = value;
                return this;
            }
        }
    }
}
