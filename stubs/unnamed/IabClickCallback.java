// Stand-in for the renamed IAB SDK click callback: told when a click was handled.
package unnamed;

public interface IabClickCallback {
    void onClickHandled();
}
