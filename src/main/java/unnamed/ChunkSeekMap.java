/*
 * Seek index over two parallel arrays, times in microseconds in durationsUs and byte offsets in
 * offsetsInChunks at matching indices, both searched through ArraySearch.floorIndex; it reports
 * itself always seekable, and its duration, data end and bitrate are the constructor's third,
 * fifth and sixth arguments.
 */
package unnamed;

public final class ChunkSeekMap implements SeekIndex {
    public final long[] durationsUs;
    public final long[] offsetsInChunks;
    public final long offsetToTimeSkewUs;
    public final long chunkLocatorElementPos;
    public final int averageBitrate;

    @Override
    public final int getAverageBitrate() {
        return averageBitrate;
    }

    @Override
    public final long getDataEndPosition() {
        return chunkLocatorElementPos;
    }

    @Override
    public final long getDurationUs() {
        return offsetToTimeSkewUs;
    }

    public ChunkSeekMap(long[] durationsUs, long[] offsetsInChunks, long offsetsInChunks2, long unused, long offsetsInChunks3, int offset) {
        this.durationsUs = durationsUs;
        this.offsetsInChunks = offsetsInChunks;
        this.offsetToTimeSkewUs = offsetsInChunks2;
        this.chunkLocatorElementPos = offsetsInChunks3;
        this.averageBitrate = offset;
    }

    @Override
    public final SeekPositions getSeekPoints(long timeUs) {
        int index = ArraySearch.floorIndex(this.durationsUs, timeUs, true);
        SeekPosition seekPoint = new SeekPosition(durationsUs[index], offsetsInChunks[index]);
        // A second, later point is returned only when the found entry lies strictly before timeUs
        // and is not the last; e.g. with times {0, 2000000} and timeUs 1000000, if the search
        // gives index 0 the pair is (0, offset 0) and (2000000, offset 1).
        if (durationsUs[index] < timeUs && index != durationsUs.length - 1) {
            SeekPosition nextSeekPoint = new SeekPosition(durationsUs[index + 1], offsetsInChunks[index + 1]);
            return new SeekPositions(seekPoint, nextSeekPoint);
        }
        return new SeekPositions(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long start) {
        int index = ArraySearch.floorIndex(this.offsetsInChunks, start, true);
        long result = this.durationsUs[index];
        return result;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
