package unnamed;

import android.view.View;
import android.view.Window;

/**
 * The toolbar's state that a title click needs: the toolbar view, its title, the window callback
 * that receives the click as a menu choice, and whether clicks are listened to.
 */
public final class ToolbarHolder {
    public View view;
    public CharSequence title;
    public Window.Callback callback;
    public boolean listening;
}
