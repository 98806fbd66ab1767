// Stand-in for the Bigo Ads SDK's front: it reports the SDK's version (this stand-in's own).
package sg.bigo.ads;

public class BigoAdSdk {
    public static String getSDKVersionName() {
        return "4.9.0";
    }
}
