package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The weak level of the image memory cache: lists of weakly held bitmaps by key. cleanUp() drops
 * the entries whose bitmaps were collected; readers count their operations toward the next one.
 */
public final class WeakMemoryCache {
    public final LinkedHashMap<Object, ArrayList<WeakBitmapEntry>> cache = new LinkedHashMap<>();
    public int operationsSinceCleanUp;

    public synchronized void cleanUp() {
        operationsSinceCleanUp = 0;
        Iterator<Map.Entry<Object, ArrayList<WeakBitmapEntry>>> entries = cache.entrySet().iterator();
        while (entries.hasNext()) {
            ArrayList<WeakBitmapEntry> list = entries.next().getValue();
            list.removeIf(entry -> entry.bitmap.get() == null);
            if (list.isEmpty()) {
                entries.remove();
            }
        }
    }
}
