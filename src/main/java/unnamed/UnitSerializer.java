package unnamed;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {

    /**
     * The descriptor is built on first use and reused afterwards.
     */
    public final Object lazyDescriptor = Lazies.create(LazyMode.PUBLICATION, new ProviderLambda(this, 12));

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        StructureDecoder compositeDecoder = decoder.b(descriptor);
        // A unit value has no elements. The first index must be -1, meaning the decoding is done,
        // and any element index throws.
        int u = compositeDecoder.decodeIndex(getDescriptor());
        if (u != -1) {
            throw new SerializationFailure(Strings.concat(u, "Unexpected index "));
        }
        compositeDecoder.endStructure(descriptor);
        return Unit.a;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) ((Lazy) this.lazyDescriptor).getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        vi2.I(obj, "value");
        // Only an empty structure is written: begin, then end, with no elements.
        encoder.b(getDescriptor()).c(getDescriptor());
    }
}
