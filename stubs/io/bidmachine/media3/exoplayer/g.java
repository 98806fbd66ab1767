// Stand-in for BidMachine's bundled copy of media3's wake/wifi lock holder: its deferred release and setup.
package io.bidmachine.media3.exoplayer;

import android.content.Context;

public class g {
    public Context context;

    public static void a(g holder) {
        holder.context = null;
    }

    public static void b(g holder, Context context) {
        holder.context = context.getApplicationContext();
    }
}
