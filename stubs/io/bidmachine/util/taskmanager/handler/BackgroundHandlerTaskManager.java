// Stand-in for BidMachine's background task manager: a handler task manager on its own thread.
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandlerTaskManager extends HandlerTaskManager {
    public BackgroundHandlerTaskManager() {
        super(new Handler(started("BackgroundHandlerTaskManager").getLooper()));
    }

    private static HandlerThread started(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
