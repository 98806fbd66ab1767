package p.haeg.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad-quality SDK's deferred steps of one tracked ad (unnamed.DeferredActionRunner): each step
 * run is recorded, in order, under its name.
 */
public final class ij {
    public final List<String> steps = new ArrayList<>();

    public static void q(ij target) {
        target.steps.add("q");
    }

    public static void m(ij target) {
        target.steps.add("m");
    }

    public static void t(ij target) {
        target.steps.add("t");
    }

    public static void u(ij target) {
        target.steps.add("u");
    }

    public static void D(ij target) {
        target.steps.add("D");
    }

    public static void s(ij target) {
        target.steps.add("s");
    }
}
