package unnamed;

/** Renamed protobuf string list: the raw element (a String or its UTF-8 bytes) at an index. */
public interface FieldAccessor {
    Object getRaw(int index);
}
