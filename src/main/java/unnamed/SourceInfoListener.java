/*
 * Callback that receives a timeline duration in microseconds, a seek map and a dynamic flag.
 */
package unnamed;

import io.bidmachine.media3.extractor.SeekMap;

public interface SourceInfoListener {

    void onSourceInfoRefreshed(long timelineDurationUs, SeekMap seekMap, boolean isDynamic);

}
