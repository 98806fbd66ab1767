/*
 * Serializes a primitive array as a collection. serialize writes the size, lets a subclass write
 * the elements, then closes the structure. deserialize turns an empty array into a builder, has
 * the subclass read each element into it, and returns the array that ArrayBuilders.build gets from
 * the builder. Subclasses supply the size, the element reading and writing, the builder conversion
 * and the empty array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveArrayDescriptor;

/** Serializes a primitive array as a list of its elements, reading into a builder. */
public abstract class ArrayBuilderSerializer implements KSerializer {
    public final SerialDescriptor descriptor;

    public ArrayBuilderSerializer(KSerializer primitiveSerializer) {
        // The descriptor wraps the element's descriptor, so formats see a list of elements of that
        // kind.
        this.descriptor = new PrimitiveArrayDescriptor(primitiveSerializer.getDescriptor());
    }

    public abstract int collectionSize(Object builder);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    public abstract void writeContent(CompositeEncoder encoder, Object array, int size);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = collectionSize(value);
        CompositeEncoder composite = encoder.beginCollection(descriptor, size);
        writeContent(composite, value, size);
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Object builder = toBuilder(empty());
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // A format that decodes sequentially gives the count first, so exactly that many elements
        // are read, at indexes 0 to size-1. Otherwise the decoder names each index until it
        // returns DECODE_DONE.
        if (composite.decodeSequentially()) {
            int size = composite.decodeCollectionSize(descriptor);
            for (int i = 0; i < size; i++) {
                readElement(composite, i, builder);
            }
        } else {
            for (int index = composite.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = composite.decodeElementIndex(descriptor)) {
                readElement(composite, index, builder);
            }
        }
        composite.endStructure(descriptor);
        return ArrayBuilders.build(builder);
    }
}
