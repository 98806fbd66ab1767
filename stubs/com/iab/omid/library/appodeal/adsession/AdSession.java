// Stand-in for the OM SDK's (Appodeal build) ad session: remembers the last error it was told of.
package com.iab.omid.library.appodeal.adsession;

public class AdSession {
    public ErrorType lastErrorType;
    public String lastErrorMessage;

    public void error(ErrorType errorType, String message) {
        this.lastErrorType = errorType;
        this.lastErrorMessage = message;
    }
}
