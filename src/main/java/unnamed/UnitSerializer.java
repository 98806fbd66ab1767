/*
 * Serializes Unit as an empty structure. Writing opens and closes a structure with nothing inside,
 * and reading accepts only a structure with no elements. The descriptor is built by ProviderLambda
 * on first use and reused after that.
 */
package unnamed;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {

    public final Object lazyDescriptor = Lazies.create(LazyMode.PUBLICATION, new ProviderLambda(this, 12));

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int u = compositeDecoder.decodeElementIndex(getDescriptor());
        // decodeElementIndex returns -1 when no elements remain. Any other index means the input
        // held a field, which is rejected before endStructure runs.
        if (u != -1) {
            throw new SerializationException("Unexpected index " + u);
        }
        compositeDecoder.endStructure(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) ((Lazy) this.lazyDescriptor).getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value must not be null, even though its contents are never written.
        Intrinsics.checkNotNullParameter(obj, "value");
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
