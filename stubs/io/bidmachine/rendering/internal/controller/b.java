// Stand-in for BidMachine rendering's ad controller (obfuscated name b, kept): its log tag (a), the
// phases still loading, whether it was shown (m), its cache settings (b, i) and what happened last:
// load finished (y) and reported (q), a phase failed (j), a reload (p), a load error (a), a failure
// after show (b).
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b {
    public final String tag;
    public final Set<e> loadingPhases = new CopyOnWriteArraySet<>();
    public final Cache cache = new Cache();
    public boolean finished;
    public boolean reported;
    public boolean shown;
    public boolean reloaded;
    public e failedPhase;
    public Error loadError;
    public Error failAfterShowError;

    public b(String tag) {
        this.tag = tag;
    }

    /** Cache settings: its type and whether a load that fails after show is reported as such (c). */
    public static class Cache {
        public String type = "FullLoad";
        public boolean failAfterShow;

        public boolean c() {
            return failAfterShow;
        }
    }

    public static String a(b controller) {
        return controller.tag;
    }

    public static Cache b(b controller) {
        return controller.cache;
    }

    /** Releases a phase that the controller let go: hidden and destroyed. */
    public static void l(e phase) {
        phase.f();
        phase.destroy();
    }

    public boolean l() {
        return !finished && loadingPhases.isEmpty();
    }

    public void y() {
        finished = true;
    }

    public void q() {
        reported = true;
    }

    public void j(e phase) {
        failedPhase = phase;
        loadingPhases.remove(phase);
    }

    public boolean m() {
        return shown;
    }

    public void b(e phase, Error error) {
        failAfterShowError = error;
    }

    public void p() {
        reloaded = true;
    }

    public void a(Error error) {
        loadError = error;
    }

    public String i() {
        return cache.type;
    }
}
