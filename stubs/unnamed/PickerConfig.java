// Stand-in for a VAST media picker's settings, renamed into package unnamed: the screen area it
// picks media files for.
package unnamed;

public class PickerConfig {
    public final int targetArea;

    public PickerConfig(int targetArea) {
        this.targetArea = targetArea;
    }
}
