// Stand-in for BidMachine's session manager: its deferred session start, with no SDK behind it.
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    public static void d(SessionManager manager, Context context) {
    }
}
