// Stand-in for BidMachine's handler task manager: it posts tasks to its handler.
package io.bidmachine.util.taskmanager.handler;

import android.os.Handler;

public class HandlerTaskManager {
    public final Handler handler;

    public HandlerTaskManager(Handler handler) {
        this.handler = handler;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
