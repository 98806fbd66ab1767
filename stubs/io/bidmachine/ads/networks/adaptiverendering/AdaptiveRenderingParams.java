// Stand-in for BidMachine's adaptive-rendering parameters: the lazily read defaults that
// unnamed.AdaptiveRenderingParamsSupplier asks for; with no SDK behind them, each is unset (null).
package io.bidmachine.ads.networks.adaptiverendering;

public final class AdaptiveRenderingParams {
    private AdaptiveRenderingParams() {
    }

    public static Object f() {
        return null;
    }

    public static Object a() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object i() {
        return null;
    }

    public static Object p() {
        return null;
    }

    public static Object s() {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static Object m() {
        return null;
    }

    public static Object n() {
        return null;
    }

    public static Object r() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object o() {
        return null;
    }

    public static Object q() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object k() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
