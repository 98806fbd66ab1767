package unnamed;

/**
 * Wraps a fixed thread, which getThread hands back unchanged.
 */
public final class ThreadEventLoop extends kotlinx.coroutines.EventLoopImplBase
{
    public final Thread thread;
    
    public ThreadEventLoop(final Thread thread) {
        this.thread = thread;
    }
    
    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
