package unnamed;

import android.content.SharedPreferences;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A value kept in SharedPreferences under key, read once from the preferences that the task
 * loads. By default it is a string; subclasses give other types, reads and writes.
 */
public abstract class PreferenceValue {
    public final FutureTask futureTask;
    public final Object key;
    public Object value;
    public boolean loaded;

    public PreferenceValue(FutureTask futureTask, Object key) {
        this.futureTask = futureTask;
        this.key = key;
    }

    public Object createDefault() {
        return null;
    }

    public void read(SharedPreferences sharedPreferences) {
        this.value = sharedPreferences.getString((String) key, null);
    }

    public void write(SharedPreferences.Editor editor, Object newValue) {
        editor.putString((String) key, (String) newValue);
        editor.apply();
    }

    /** The value: read on first use, or the default (then written) when none was kept. */
    public synchronized Object get() {
        if (!loaded) {
            loaded = true;
            read(preferences());
            if (value == null) {
                update(createDefault());
            }
        }
        return value;
    }

    /** Keeps newValue and writes it. */
    public synchronized void update(Object newValue) {
        this.value = newValue;
        this.loaded = true;
        write(preferences().edit(), newValue);
    }

    private SharedPreferences preferences() {
        try {
            return (SharedPreferences) futureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Preferences could not be loaded", e);
        }
    }
}
