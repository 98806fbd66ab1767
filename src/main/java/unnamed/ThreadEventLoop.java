package unnamed;

/**
 * Wraps a fixed thread, which b0 hands back unchanged.
 */
public final class ThreadEventLoop extends kotlinx.coroutines.b
{
    public final Thread thread;
    
    public ThreadEventLoop(final Thread thread) {
        this.thread = thread;
    }
    
    @Override
    public final Thread b0() {
        return this.thread;
    }
}
