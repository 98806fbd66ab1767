// Stand-in for BidMachine IAB's MraidJsValidator: decides which MRAID commands and parameters from
// a creative are accepted.
package io.bidmachine.iab.mraid;

import java.util.Map;

public interface MraidJsValidator {

    boolean isValidCommand(String command);

    boolean checkParamsForCommand(String command, Map map);
}
