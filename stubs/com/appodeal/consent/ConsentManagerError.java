// Stand-in for the Appodeal SDK's consent errors. The four-argument constructors are the form of
// Kotlin's default-argument call (message, cause, mask of defaulted arguments, marker).
package com.appodeal.consent;

public abstract class ConsentManagerError extends Exception {
    ConsentManagerError(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class RequestError extends ConsentManagerError {
        public RequestError(String message, Throwable cause, int defaults, Object marker) {
            super(message, cause);
        }
    }

    public static final class InternalError extends ConsentManagerError {
        public InternalError(String message) {
            super(message, null);
        }

        public InternalError(String message, Throwable cause, int defaults, Object marker) {
            super(message, cause);
        }
    }

    public static final class TimeoutError extends ConsentManagerError {
        public TimeoutError(String message) {
            super(message, null);
        }
    }

    public static final class ActivityIsDestroyedError extends ConsentManagerError {
        public ActivityIsDestroyedError(String message) {
            super(message, null);
        }
    }
}
