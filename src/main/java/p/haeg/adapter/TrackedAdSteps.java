package p.haeg.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad-quality SDK's deferred steps of one tracked ad (unnamed.DeferredActionRunner): each step
 * run is recorded, in order, under its name.
 */
public final class TrackedAdSteps {
    public final List<String> steps = new ArrayList<>();

    public static void q(TrackedAdSteps target) {
        target.steps.add("q");
    }

    public static void m(TrackedAdSteps target) {
        target.steps.add("m");
    }

    public static void t(TrackedAdSteps target) {
        target.steps.add("t");
    }

    public static void u(TrackedAdSteps target) {
        target.steps.add("u");
    }

    public static void D(TrackedAdSteps target) {
        target.steps.add("D");
    }

    public static void s(TrackedAdSteps target) {
        target.steps.add("s");
    }
}
