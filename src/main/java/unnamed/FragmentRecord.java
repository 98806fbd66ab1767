/*
 * Holds one fragment with an int state, four int flag fields and two lifecycle max states; the
 * no-argument constructor leaves every field null or zero.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentRecord {

    public Lifecycle.State oldMaxState;
    public Lifecycle.State currentMaxState;
    public Fragment fragment;

    public int initialState;
    public int flagsD;
    public int flagsF;
    public int flagsC;
    public int flagsE;

    public FragmentRecord() {
    }

    public FragmentRecord(Fragment fragment, int i) {
        this.initialState = i;
        this.fragment = fragment;
        // Both max states start at RESUMED.
        Lifecycle.State state = Lifecycle.State.RESUMED;
        this.currentMaxState = state;
        this.oldMaxState = state;
    }
}
