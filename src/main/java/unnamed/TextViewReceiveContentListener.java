/*
 * Inserts received content into a TextView's editable text, replacing the current selection with
 * the first usable item and adding each later item after a line break. Payloads with source 2 are
 * returned untouched, which leaves them to other handling; all other payloads are consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * A {@link ContentReceiver} implementing insertion of rich content into a
 * {@link TextView}.
 */
public final class TextViewReceiveContentListener implements OnReceiveContentListener {

    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ContentInfoCompat platPayload = payload;
        if (platPayload.getSource() == 2) {
            return payload;
        }
        ClipData clip = platPayload.getClip();
        int flags = platPayload.getFlags();
        TextView receiver = (TextView) view;
        // The view's text must be an Editable, otherwise this cast throws ClassCastException.
        Editable editable = (Editable) receiver.getText();
        Context context = receiver.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            if ((flags & 1) != 0) {
                // Plain text requested: drop any styling spans
                itemText = item.coerceToText(context);
                // coerceToText can still return a Spanned, so toString drops its spans.
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the first.
            if (itemText != null) {
                if (!didFirst) {
                    // Replace selection with the first non-null item
                    int selStart = Selection.getSelectionStart(editable);
                    int selEnd = Selection.getSelectionEnd(editable);
                    // Orders the selection ends and clamps -1, returned when there is no
                    // selection, to 0; e.g. a selection from 7 back to 3 replaces 3 to 7, and no
                    // selection inserts at 0.
                    int min = Math.max(0, Math.min(selStart, selEnd));
                    int max = Math.max(0, Math.max(selStart, selEnd));
                    // Collapsing the selection to max before replacing leaves the cursor after the
                    // new text, where later items are appended.
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, itemText);
                    didFirst = true;
                } else {
                    // Insert further items as separate lines
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        // Null tells the caller that all content was consumed, skipped items included.
        return null;
    }
}
