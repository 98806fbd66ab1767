// Stand-in for BidMachine's CancelableTask: a Runnable that runs runTask() unless canceled first.
package io.bidmachine.util.taskmanager;

public abstract class CancelableTask implements Runnable {
    private volatile boolean canceled;

    public abstract void runTask() throws Exception;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void run() {
        if (canceled) {
            return;
        }
        try {
            runTask();
        } catch (Exception ignored) {
        }
    }
}
