package unnamed;

/**
 * A context key identified by a ThreadLocal. Two keys are equal and hash alike exactly when they
 * wrap equal ThreadLocal instances.
 */
public final class ThreadLocalKey implements CoroutineContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) obj;
        // ThreadLocal does not override equals, so this compares instance identity, and separately
        // created ThreadLocals give distinct keys.
        return Intrinsics.areEqual(this.threadLocal, threadLocalKey.threadLocal);
    }

    @Override
    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
