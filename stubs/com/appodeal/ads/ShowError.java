// Stand-in for the Appodeal SDK core's show errors. ErrorOnCallback's four-argument constructor is
// the form of Kotlin's default-argument call (message, code, mask of defaulted arguments, marker).
package com.appodeal.ads;

public abstract class ShowError {
    public static final class SdkShowError extends ShowError {
        public SdkShowError(String message) {
            super(message);
        }
    }

    public final String message;

    ShowError(String message) {
        this.message = message;
    }

    public abstract static class NetworkShowError extends ShowError {
        NetworkShowError(String message) {
            super(message);
        }

        public static final class ErrorOnCallback extends NetworkShowError {
            public final Integer code;

            public ErrorOnCallback(String message, Integer code) {
                super(message);
                this.code = code;
            }

            public ErrorOnCallback(String message, Integer code, int defaults, Object marker) {
                this(message, (defaults & 2) != 0 ? null : code);
            }
        }
    }
}
