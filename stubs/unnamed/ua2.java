// Stand-in for a renamed IAB/MRAID error of the Appodeal IAB adapter (obfuscated name ua2, kept): Y
// is its code.
package unnamed;

public class ua2 {
    public final int Y;

    public ua2(int code) {
        this.Y = code;
    }
}
