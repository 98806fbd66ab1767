package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * kotlinx's PluginGeneratedSerialDescriptor, with the serializer and the type-parameter
 * descriptors that its lazy values (SerializerInvoker) read.
 */
public class PluginDescriptor extends PluginGeneratedSerialDescriptor {
    public final SerializerProvider generatedSerializer;
    public final Object typeParameterDescriptors = Lazies.create(LazyMode.PUBLICATION, new SerializerInvoker(this, 1));

    public PluginDescriptor(String serialName, SerializerProvider generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
        this.generatedSerializer = generatedSerializer;
    }
}
