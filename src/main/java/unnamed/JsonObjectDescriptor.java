/*
 * Describes a JSON object to kotlinx.serialization as a map under JsonObject's serial name, built
 * on the descriptor of a String-to-JsonElement map serializer. Index lookups and element
 * descriptors are forwarded to that map descriptor. Kind, element count, names, annotations,
 * optionality, inline and nullable flags return fixed values. INSTANCE is the shared singleton.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonElement;

public final class JsonObjectDescriptor implements SerialDescriptor {

    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName = "kotlinx.serialization.json.JsonObject";
    public final SerialDescriptor elementDescriptor;


    public JsonObjectDescriptor() {
        KSerializer stringSerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        this.elementDescriptor = BuiltinSerializersKt.MapSerializer(
                stringSerializer, JsonElement.Companion.serializer()).getDescriptor();
    }

    @Override
    public final List getAnnotations() {
        elementDescriptor.getClass();
        return AdParams2.EMPTY;
    }

    @Override
    public final SerialKind getKind() {
        elementDescriptor.getClass();
        return StructureKind.MAP.INSTANCE;
    }

    @Override
    public final int getElementIndex(String name) {
        // A null name is rejected before the map descriptor is asked.
        Intrinsics.requireNonNullParam(name, "name");
        return elementDescriptor.getElementIndex(name);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return elementDescriptor.getElementDescriptor(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The map descriptor is queried first, so any index check it makes still applies, but its
        // result is replaced by AdParams2.EMPTY.
        elementDescriptor.getElementAnnotations(i);
        return AdParams2.EMPTY;
    }

    @Override
    public final int getElementsCount() {
        elementDescriptor.getClass();
        // A map is described as two elements, key and value.
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        elementDescriptor.getClass();
        // Names are just the index as text, so element 0 is named "0".
        return String.valueOf(i);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isElementOptional(int i) {
        // As with annotations, the map descriptor sees the index, but every element is reported as
        // required.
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
