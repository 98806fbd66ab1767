/*
 * Turns a UMP FormError into a ConsentManagerError chosen by its error code, with the message and
 * code embedded in the text.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentManagerError;
import com.google.android.ump.FormError;

public abstract class UmpErrorMapper {
    public static final ConsentManagerError toConsentError(FormError formError) {
        // Code 2 gives RequestError, 4 gives TimeoutError, and 3 or any other code gives
        // InternalError. For example, code 4 with message m gives TimeoutError("[UMP] FormError:
        // m. Code: 4").
        switch (formError.getErrorCode()) {
            case 2:
                return new ConsentManagerError.RequestError("[UMP] FormError: " + formError.getMessage() + ". Code: " + formError.getErrorCode(), null, 2, null);
            case 3:
            default:
                return new ConsentManagerError.InternalError("[UMP] FormError: " + formError.getMessage() + ". Code: " + formError.getErrorCode(), null, 2, null);
            case 4:
                return new ConsentManagerError.TimeoutError("[UMP] FormError: " + formError.getMessage() + ". Code: " + formError.getErrorCode());
        }
    }
}
