package unnamed;

import java.io.File;

/** A directory walk's state at one file: next gives the following file, or null at the end. */
public abstract class WalkState {
    public final File file;

    protected WalkState(File file) {
        this.file = file;
    }

    public abstract File next();
}
