package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job whose whole state sits in one atomic field: its single ChildNode, an IncompleteState that
 * holds its node list, or its final value.
 */
public class JobCore {
    public static final AtomicReferenceFieldUpdater<JobCore, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobCore.class, Object.class, "state");

    public volatile Object state;
}
