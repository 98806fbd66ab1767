/*
 * A Function0 whose kind selects what it computes from its PluginDescriptor. Kind 0 gives the
 * child serializers, kind 1 the compacted descriptors of the type-parameter serializers, and any
 * other kind a hash of the descriptor with its type-parameter descriptors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerializerInvoker implements Function0 {
    public final int kind;
    public final PluginDescriptor owner;
    
    public SerializerInvoker(PluginDescriptor owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke() {
        int i = this.kind;
        PluginDescriptor descriptor = this.owner;
        switch (i) {
            case 0:
                SerializerProvider serializerProvider = descriptor.generatedSerializer;
                KSerializer[] childSerializers;
                // A missing provider, or one that returns null, falls back to the shared
                // EMPTY_SERIALIZERS array instead of null.
                if (serializerProvider != null) {
                    childSerializers = serializerProvider.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                return CoroutineBuilders2.EMPTY_SERIALIZERS;
            case 1:
                KSerializer[] serializerArray;
                SerializerProvider serializerProvider2 = descriptor.generatedSerializer;
                ArrayList<SerialDescriptor> serialDescriptors = null;
                // Without a provider or type-parameter serializers, the list stays null and is
                // passed as null to compactDescriptors.
                if (!((serializerProvider2 == null)|| (serializerArray = serializerProvider2.typeParametersSerializers()) == null)) {
                    serialDescriptors = new ArrayList<>(serializerArray.length);
                    for (KSerializer serializer : serializerArray) {
                        serialDescriptors.add(serializer.getDescriptor());
                    }
                }
                return ComposedModifierResolver.compactDescriptors(serialDescriptors);
            default:
                // Reading the Lazy forces typeParameterDescriptors to be computed on first use.
                // The value must be a SerialDescriptor array, or the cast fails.
                return DescriptorUtils.hashDescriptors(descriptor, (SerialDescriptor[])((Lazy)descriptor.typeParameterDescriptors).getValue());
        }
    }
}
