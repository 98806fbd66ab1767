// Stand-in for Unity's SCAR ad listener, renamed into package unnamed: the adapter it reports for
// and its kind.
package unnamed;

public class ScarAdListener {
    public final ScarAdapterBase adapter;
    public final int kind;

    public ScarAdListener(ScarAdapterBase adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
