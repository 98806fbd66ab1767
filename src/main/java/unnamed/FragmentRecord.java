package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentRecord {

    public LifecycleState oldMaxState;
    public LifecycleState currentMaxState;
    public Fragment fragment;

    public int initialState;
    public int flagsD;
    public int flagsF;
    public int flagsC;
    public int flagsE;

    public FragmentRecord() {
    }

    /**
     * Both max states start out equal at RESUMED; i is kept unchanged as initialState, and every
     * flag field starts at 0.
     */
    public FragmentRecord(Fragment fragment, int i) {
        this.initialState = i;
        this.fragment = fragment;
        LifecycleState state = LifecycleState.RESUMED;
        this.currentMaxState = state;
        this.oldMaxState = state;
    }
}
