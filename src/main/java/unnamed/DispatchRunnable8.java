/*
 * Runnable that makes one of three static calls on the stored target, chosen by kind: 0 calls
 * f4.a, 1 calls f4.g, and every other kind calls f4.c.
 */
package unnamed;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final com.applovin.impl.f4 target;

    public DispatchRunnable8(com.applovin.impl.f4 f4Var, int i) {
        this.kind = i;
        this.target = f4Var;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.f4.a(this.target);
                return;
            case 1:
                com.applovin.impl.f4.g(this.target);
                return;
            default:
                com.applovin.impl.f4.c(this.target);
                return;
        }
    }
}
