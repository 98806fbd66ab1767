// Stand-in for the AdMost SDK's entry point: one instance that reports the SDK's version (this
// stand-in's own).
package admost.sdk.base;

public class AdMost {
    private static final AdMost INSTANCE = new AdMost();

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "3.0.0";
    }
}
