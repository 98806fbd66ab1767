/*
 * Serializes boxed integers with kotlinx.serialization through the shared INSTANCE, describing
 * them as primitive kind INT named kotlin.Int.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {

    public final static IntSerializer INSTANCE = new IntSerializer();

    public final static PrimitiveSerialDescriptor descriptor;

    static {
        PrimitiveSerialDescriptor primitiveSerialDescriptor = new PrimitiveSerialDescriptor("kotlin.Int", PrimitiveKind.INT.INSTANCE);
        descriptor = primitiveSerialDescriptor;
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override 
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed by intValue, so a Double 3.9 is written as 3 and a
        // Long above Integer.MAX_VALUE wraps.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
