package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/** Descriptor helpers of kotlinx-serialization. */
public final class DescriptorUtils {
    private DescriptorUtils() {
    }

    /** The hash of descriptor with its type parameters. */
    public static int hashDescriptors(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
