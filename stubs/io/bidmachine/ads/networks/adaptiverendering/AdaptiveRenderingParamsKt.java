// Stand-in for BidMachine's adaptive-rendering converters: each gives the name of the protobuf enum
// value it is handed.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AdaptiveRenderingParamsKt {
    private AdaptiveRenderingParamsKt() {
    }

    public static Object g(Rendering.Image.ScaleType value) {
        return value.name();
    }

    public static Object b(Rendering.Phase.Event.Task.TaskName value) {
        return value.name();
    }

    public static Object d(Rendering.Phase.ViewComponent.ViewComponentType value) {
        return value.name();
    }

    public static Object c(Rendering.Phase.Event.EventName value) {
        return value.name();
    }
}
