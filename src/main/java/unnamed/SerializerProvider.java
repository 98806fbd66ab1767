package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/** A plugin-generated serializer (kotlinx's GeneratedSerializer). */
public interface SerializerProvider extends GeneratedSerializer {
}
