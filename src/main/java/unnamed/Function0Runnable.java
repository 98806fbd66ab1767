/*
 * Wraps a Kotlin Function0 as a Runnable, so it can go wherever a Runnable is expected. The
 * variant decides whether run() invokes the function on the calling thread or hands it to
 * ThreadUtil.
 */
package unnamed;

import com.vungle.ads.internal.util.ThreadUtil;

import kotlin.jvm.functions.Function0;

/**
 * Variants 0 to 2 check the function with Intrinsics.checkNotNullParameter and invoke it directly. Variant 3 passes it to
 * ThreadUtil.b, and any other value to ThreadUtil.a.
 */
public final class Function0Runnable
        implements Runnable {

    /**
     * Fixed at construction. Every value outside 0 to 3 takes the default path.
     */
    public final int variant;
    public final Function0 function;

    public Function0Runnable(int variant, Function0 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                Function0 task = this.function;
                // A null function fails here with Intrinsics' exception before invoke is reached.
                // Variants 0, 1 and 2 behave identically.
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
                return;
            }
            case 1: {
                Function0 task = this.function;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
                return;
            }
            case 2: {
                Function0 task = this.function;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
                return;
            }
            case 3:
                // No null check on this path: the function is passed to ThreadUtil as it is.
                ThreadUtil.b(this.function);
                return;
            default:
                ThreadUtil.a(this.function);
                return;
        }
    }
}
