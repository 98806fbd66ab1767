/*
 * Picks one of three orderings by kind over a single target. Kind 0 and the default both take
 * Pairs, compute the area (width times height) of each Pair's second element, and order by
 * distance from a reference area, nearest first, logging both distances; kind 0 measures against
 * the DefaultMediaPicker in target, the default against PickerConfig.targetArea. Kind 1 orders
 * MaterialButtons of the toggle group held in target by checked state, then pressed state, then
 * child index.
 */
package unnamed;

import android.util.Pair;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import io.bidmachine.iab.vast.VastLog;
import io.bidmachine.iab.vast.processor.DefaultMediaPicker;
import io.bidmachine.iab.vast.tags.MediaFileTag;

import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int kind;
    public final Object target;

    public SortComparator(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Object[] args = new Object[2];
                Pair first = (Pair) object;
                Pair second = (Pair) object2;
                int firstArea = ((MediaFileTag) first.second).getWidth() * ((MediaFileTag) first.second).getHeight();
                int secondArea = ((MediaFileTag) second.second).getWidth() * ((MediaFileTag) second.second).getHeight();
                DefaultMediaPicker picker = (DefaultMediaPicker) this.target;
                int firstDistance = Math.abs(firstArea - DefaultMediaPicker.a(picker));
                int secondDistance = Math.abs(secondArea - DefaultMediaPicker.a(picker));
                args[0] = firstDistance;
                args[1] = secondDistance;
                VastLog.d("DefaultMediaPicker", "AreaComparator: obj1 - %d, obj2 - %d", args);
                // Equal distances return 0, so equally distant media keep whatever order the sort
                // gives ties.
                if (firstDistance < secondDistance) {
                    return -1;
                } else {
                    return firstDistance > secondDistance ? 1 : 0;
                }
            }

            case 1: {
                MaterialButton firstButton = (MaterialButton) object;
                MaterialButton secondButton = (MaterialButton) object2;
                ViewGroup group = (MaterialButtonToggleGroup) this.target;
                // Boolean.compareTo puts false before true: unchecked first, then not pressed
                // before pressed. Equal buttons fall back to their child index, so no two distinct
                // children compare equal.
                int result = Boolean.valueOf(firstButton.isChecked()).compareTo(Boolean.valueOf(secondButton.isChecked()));
                if (result == 0) {
                    result = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()));
                    if (result == 0) {
                        // indexOfChild gives -1 for a button outside the group, so such a button
                        // sorts ahead of group members when everything else ties.
                        result = Integer.valueOf(group.indexOfChild(firstButton))
                                .compareTo(Integer.valueOf(group.indexOfChild(secondButton)));
                    }
                }

                return result;
            }

            default: {
                Object[] args = new Object[2];
                Pair first = (Pair) object;
                Pair second = (Pair) object2;
                int firstArea = ((MediaAttributes) first.second).getIntAttribute("width") * ((MediaAttributes) first.second).getIntAttribute("height");
                int secondArea = ((MediaAttributes) second.second).getIntAttribute("width") * ((MediaAttributes) second.second).getIntAttribute("height");
                PickerConfig config = (PickerConfig) this.target;
                // E.g. targetArea 921600: a 1280×720 file is 0 away and a 640×480 file 614400
                // away, so the larger one sorts first.
                int firstDistance = Math.abs(firstArea - config.targetArea);
                int secondDistance = Math.abs(secondArea - config.targetArea);
                args[0] = firstDistance;
                args[1] = secondDistance;
                // Logs under the same tag and message as kind 0.
                DebugLog.d("DefaultMediaPicker", "AreaComparator: obj1 - %d, obj2 - %d", args);
                if (firstDistance < secondDistance) {
                    return -1;
                } else {
                    return firstDistance > secondDistance ? 1 : 0;
                }
            }
        }
    }
}
