package unnamed;

/** What a material request sends: the JSON it fills, the unit id and the tracking fields. */
public final class MaterialData {
    public Object json;
    public Object unitId;
    public Object trackId;
    public Object info;
    public Object keypairUuid;
    public Object encoder;
}
