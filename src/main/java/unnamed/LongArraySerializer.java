/*
 * Serializes long arrays element by element through a builder. Decoding wraps an array in a
 * LongArrayBuilder and appends each decoded long at the builder's position. Encoding writes the
 * first size elements in index order.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;

public final class LongArraySerializer extends ArrayBuilderSerializer {
    /**
     * Shared instance built on the long element serializer.
     */
    public static final LongArraySerializer instance = new LongArraySerializer(LongSerializer.INSTANCE);

    public LongArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object builder) {
        long[] array = (long[]) builder;
        NullChecks.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        LongArrayBuilder arrayBuilder = (LongArrayBuilder) builder;
        NullChecks.checkNotNullParameter(arrayBuilder, "builder");
        long value = decoder.decodeLongElement(descriptor, index);
        // Capacity is made sure of before the write, so the position slot exists in buffer.
        ArrayBuilders.ensureCapacityDefault(arrayBuilder);
        long[] array = arrayBuilder.buffer;
        // Writes at the current position and then moves it on by one. For example, position 3
        // stores the value at index 3 and leaves position at 4.
        int i = arrayBuilder.position;
        arrayBuilder.position = i + 1;
        array[i] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        long[] arr = (long[]) array;
        NullChecks.checkNotNullParameter(arr, "<this>");
        LongArrayBuilder arrayBuilder = new LongArrayBuilder();
        // The builder takes the given array as its buffer with the position at its end, so decoded
        // elements are appended after the existing ones.
        arrayBuilder.buffer = arr;
        arrayBuilder.position = arr.length;
        // Requests room for at least 10 elements before any reads begin.
        arrayBuilder.ensureCapacity(10);
        return arrayBuilder;
    }

    @Override
    public final Object empty() {
        return new long[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object array, int size) {
        long[] content = (long[]) array;
        NullChecks.checkNotNullParameter(encoder, "encoder");
        NullChecks.checkNotNullParameter(content, "content");
        // size sets how many elements are written, so it must not exceed content.length, or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeLongElement(descriptor, i, content[i]);
        }
    }
}
