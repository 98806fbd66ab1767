/*
 * Reports whether a serial descriptor is inline and is one of the four unsigned-integer
 * descriptors (UInt, ULong, UByte, UShort) that the static set collects once, at class load.
 */
package unnamed;

import kotlin.UByte;
import kotlin.UInt;
import kotlin.ULong;
import kotlin.UShort;
import kotlin.collections.SetsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class InlineDescriptors
{
    public static final Set inlineDescriptors;
    
    static {
        inlineDescriptors = SetsKt.setOf(new SerialDescriptor[] { BuiltinSerializersKt.serializer(UInt.Companion).getDescriptor(), BuiltinSerializersKt.serializer(ULong.Companion).getDescriptor(), BuiltinSerializersKt.serializer(UByte.Companion).getDescriptor(), BuiltinSerializersKt.serializer(UShort.Companion).getDescriptor() });
    }
    
    public static final boolean isInlineSerializable(final SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        // Both conditions must hold, and isInline() is checked first, so the set lookup runs only
        // for inline descriptors; any other inline descriptor gives false.
        return serialDescriptor.isInline() && InlineDescriptors.inlineDescriptors.contains(serialDescriptor);
    }
}
