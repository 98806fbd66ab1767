package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Reports a fixed shape: two elements named by their index, none optional, not nullable, not
 * inline, and no annotations.
 */
public final class JsonObjectDescriptor implements SerialDescriptor {

    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final ElementSerialDescriptor elementDescriptor;


    public JsonObjectDescriptor() {
        PrimitiveDescriptors stringDescriptor = PrimitiveDescriptors.STRING;
        // Index lookup and child descriptors are delegated to this descriptor. Every other answer
        // is fixed in this class.
        this.elementDescriptor = DescriptorFactory.buildDescriptor(
                StringSerializers.STRING).descriptor;
    }

    @Override
    public final List getAnnotations() {
        elementDescriptor.getClass();
        return AdParams2.EMPTY;
    }

    @Override
    public final DescriptorKind getKind() {
        elementDescriptor.getClass();
        return StructureKinds.OBJECT;
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name throws here, before delegation.
        Intrinsics.requireNonNullParam(name, "name");
        return elementDescriptor.getElementIndex(name);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return elementDescriptor.getElementDescriptor(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        elementDescriptor.getElementAnnotations(i);
        return AdParams2.EMPTY;
    }

    @Override
    public final int getElementsCount() {
        elementDescriptor.getClass();
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        elementDescriptor.getClass();
        // The name is the index as text, so element 1 is named "1".
        return String.valueOf(i);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isElementOptional(int i) {
        elementDescriptor.isElementOptional(i);
        return false;
    }

    @Override
    public final boolean isInline() {
        elementDescriptor.getClass();
        return false;
    }

    @Override
    public final boolean isNullable() {
        elementDescriptor.getClass();
        return false;
    }
}
