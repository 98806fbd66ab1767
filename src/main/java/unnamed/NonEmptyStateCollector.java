/*
 * Tracks whether an interaction is still in progress and publishes the answer as a Boolean after
 * every event from the flow. Start events are stored in the list, and each end event removes the
 * start it refers to. The output is set to true while any start remains. The kind picks which
 * interaction family is tracked: 0 for focus, 1 for hover, and any other value for press.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NonEmptyStateCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0 for focus, 1 for hover, and anything else for press.
     */
    public final int kind;
    /**
     * Holds the start events that have not yet ended. Only this collector changes it.
     */
    public final ArrayList list;
    public final ObservableValue output;

    public NonEmptyStateCollector(ArrayList arrayList, ObservableValue output, int kind) {
        this.kind = kind;
        this.list = arrayList;
        this.output = output;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // For example, with kind 0, two FocusGained events followed by one FocusLost leave one
        // entry in the list, so the output stays true. Events of any other type leave the list
        // unchanged, but the output is still set again.
        switch (this.kind) {
            case 0:
                UserInteraction focusInteraction = (UserInteraction) o;
                boolean isFocusGained = focusInteraction instanceof FocusGained;
                ArrayList focusList = this.list;
                if (isFocusGained) {
                    focusList.add(focusInteraction);
                } else if (focusInteraction instanceof FocusLost) {
                    // ArrayList.remove(Object) matches by equals. An end event whose start is not
                    // in the list removes nothing.
                    focusList.remove(((FocusLost) focusInteraction).start);
                }
                Boolean hasFocus = !focusList.isEmpty();
                this.output.setValue(hasFocus);
                return Unit.INSTANCE;
            case 1:
                UserInteraction hoverInteraction = (UserInteraction) o;
                boolean isHoverStarted = hoverInteraction instanceof HoverStarted;
                ArrayList hoverList = this.list;
                if (isHoverStarted) {
                    hoverList.add(hoverInteraction);
                } else if (hoverInteraction instanceof HoverEnded) {
                    hoverList.remove(((HoverEnded) hoverInteraction).start);
                }
                Boolean isHovered = !hoverList.isEmpty();
                this.output.setValue(isHovered);
                return Unit.INSTANCE;
            default:
                UserInteraction pressInteraction = (UserInteraction) o;
                boolean isPressStarted = pressInteraction instanceof PressStarted;
                ArrayList pressList = this.list;
                if (isPressStarted) {
                    pressList.add(pressInteraction);
                } else if (pressInteraction instanceof PressReleased) {
                    pressList.remove(((PressReleased) pressInteraction).start);
                } else if (pressInteraction instanceof PressCancelled) {
                    pressList.remove(((PressCancelled) pressInteraction).start);
                }
                Boolean isPressed = !pressList.isEmpty();
                this.output.setValue(isPressed);
                return Unit.INSTANCE;
        }
    }
}
