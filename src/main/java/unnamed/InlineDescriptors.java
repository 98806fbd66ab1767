package unnamed;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors
{
    public static final Set inlineDescriptors;
    
    static {
        inlineDescriptors = nk.Z0(new SerialDescriptor[] { ve5.b, af5.b, oe5.b, if5.b });
    }
    
    /**
     * Returns true only for an inline descriptor that is also one of the four fixed descriptors.
     * Any other inline descriptor gives false.
     */
    public static final boolean isInlineSerializable(final SerialDescriptor serialDescriptor) {
        vi2.I(serialDescriptor, "<this>");
        return serialDescriptor.isInline() && InlineDescriptors.inlineDescriptors.contains(serialDescriptor);
    }
}
