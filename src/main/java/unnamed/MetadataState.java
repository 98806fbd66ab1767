package unnamed;

/** A metadata item's state: its position (y, z), marker and loaded data. */
public final class MetadataState extends MetadataItem {
    public StateMarker marker;
    public float y;
    public float z;
    public Object loadData;
}
