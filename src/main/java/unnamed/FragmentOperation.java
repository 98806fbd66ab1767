package unnamed;

import androidx.fragment.app.Fragment;

/** A change that a fragment's view goes through: the fragment and the state it ends in. */
public class FragmentOperation {
    public static final int REMOVED = 1;
    public static final int VISIBLE = 2;
    public static final int GONE = 3;
    public static final int INVISIBLE = 4;

    public final int finalState;
    public final Fragment fragment;

    public FragmentOperation(int finalState, Fragment fragment) {
        this.finalState = finalState;
        this.fragment = fragment;
    }
}
