package unnamed;

/** One ad of an AdGroup: the request it plays from. */
public final class AdMediaInfo {
    public final DataRequest spec;

    public AdMediaInfo(DataRequest spec) {
        this.spec = spec;
    }
}
