package unnamed;

import android.content.res.TypedArray;

/** Reads view-id attributes that may be given as a reference or as a plain integer. */
public final class AttributeUtils {
    private AttributeUtils() {
    }

    public static int lookupId(TypedArray array, int index, int defaultValue) {
        int id = array.getResourceId(index, defaultValue);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
