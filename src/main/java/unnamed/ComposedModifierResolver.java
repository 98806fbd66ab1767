package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.Platform_commonKt;

/** Descriptor list helpers of kotlinx-serialization. */
public final class ComposedModifierResolver {
    private ComposedModifierResolver() {
    }

    /** The descriptors as an array; null or empty gives the shared empty array. */
    public static SerialDescriptor[] compactDescriptors(List descriptors) {
        return Platform_commonKt.compactArray(descriptors);
    }
}
