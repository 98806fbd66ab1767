// Stand-in for the renamed IAB SDK configuration of an MRAID view: its placement type (1 inline,
// 2 interstitial) and the settings the adapter gives it.
package unnamed;

public class MraidViewConfig {
    public final int placementType;
    public String baseUrl;
    public int orientation;
    public boolean useCustomClose;
    public int skipOffset;
    public String appKey;
    public MraidViewListener listener;

    public MraidViewConfig(int placementType) {
        this.placementType = placementType;
    }
}
