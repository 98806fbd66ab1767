package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Job factory: {@code a()} makes a supervisor job, whose children fail alone. */
public final class SupervisorJobFactory {
    private SupervisorJobFactory() {
    }

    public static CompletableJob a() {
        return SupervisorKt.SupervisorJob(null);
    }
}
