package unnamed;

import androidx.media3.common.Format;

/** Receives a track's format and sample data (BlockEncoder). */
public interface SampleSink {
    void setFormat(Format format);

    void writeData(int length, ParsableByteArray2 data);
}
