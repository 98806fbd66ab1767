/*
 * Lets a message schema create, merge, freeze and size map fields without knowing their concrete
 * type; map fields and default entries pass through as plain objects.
 */
package unnamed;

import java.util.Map;

/** How a message schema handles its map fields. */
public interface MapFieldHandler {
    Object toImmutable(Object mapField);

    Map forMutableMapData(Object mapField);

    MapEntryMetadata forMapMetadata(Object mapDefaultEntry);

    boolean isImmutable(Object mapField);

    int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry);

    Object newMapField(Object mapDefaultEntry);

    Object mergeFrom(Object destMapField, Object srcMapField);
}
