package unnamed;

import java.util.Set;

/** Told which objects changed. */
public interface ChangeListener {
    void onChanged(Set changed);
}
