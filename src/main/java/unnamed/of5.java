package unnamed;

import java.util.concurrent.Executor;

/** An executor that runs each command at once on the calling thread. */
public final class of5 implements Executor {
    public static final of5 INSTANCE = new of5();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
