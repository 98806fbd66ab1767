/*
 * Click listener whose behaviour depends on which constructor built it, recorded in mode. In the
 * first case it starts MainActivity with the URL typed into a text field, or shows a toast when
 * the text is not a valid URL. In the second case it forwards the click to a toolbar's window
 * callback as a selection of a home menu item built from the toolbar's title.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItem;

import com.google.android.material.textfield.TextInputEditText;
import com.player.zid.First_Activity;
import com.player.zid.MainActivity;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public ClickHandler(First_Activity activity, TextInputEditText editText) {
        this.mode = 0;
        this.target = activity;
        this.payload = editText;
    }

    public ClickHandler(ToolbarHolder holder) {
        this.mode = 1;
        this.target = holder;
        // The context and title are read once, when the listener is built.
        Context context = holder.view.getContext();
        CharSequence title = holder.title;
        // Menu item standing for the toolbar title (android.R.id.home, enabled)
        ActionMenuItem item = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);
        this.payload = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                First_Activity activity = (First_Activity) this.target;
                TextInputEditText editText = (TextInputEditText) this.payload;
                try {
                    Editable text = editText.getText();
                    // A null Editable throws here and is caught below, where the exception message
                    // is shown as a toast.
                    Objects.requireNonNull(text);
                    String value = text.toString();
                    if (URLUtil.isValidUrl(value)) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        // The same text is sent under all three extras: uri, name and save.
                        intent.putExtra("uri", editText.getText().toString());
                        intent.putExtra("name", editText.getText().toString());
                        intent.putExtra("save", editText.getText().toString());
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "الرابط غير صالح", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                ToolbarHolder holder = (ToolbarHolder) this.target;
                Window.Callback callback = holder.callback;
                // The click is dropped when no callback is attached or the holder's listening flag
                // is off.
                if (callback != null && holder.listening) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) this.payload);
                }
                return;
            }
        }
    }
}
