/*
 * Event callback whose kind selects which listener type the passed object is cast to. For every
 * kind except 14, the only effect is the cast plus a getClass() call. These throw
 * ClassCastException if the object is of the other type, and NullPointerException if it is null.
 * Kind 14 casts through PlaybackEventListener to LoadErrorTracker and sets loadErrorState to 1.
 * The five-argument constructor takes load-error details but keeps none of them.
 */
package unnamed;

import java.io.IOException;

public final class NoOpConsumer implements EventInvoker, ListenerEventCallback {

    /**
     * Set once by a constructor. It decides both the expected listener type and whether invoke
     * writes anything.
     */
    public final int kind;

    public NoOpConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object continuation) {
        // Kinds 0, 2, 4, 8, 10, 12, 15, 20, 22, 24, 26 and 28 expect a PlaybackEventListener.
        // Kinds 1, 3, 5, 6, 7, 9, 11, 13, 16 to 19, 21, 23, 25, 27, and any value outside 0 to 28
        // expect a MediaEventListener.
        switch (kind) {
            case 0:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 1:
                ((MediaEventListener) continuation).getClass();
                break;
            case 2:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 3:
                ((MediaEventListener) continuation).getClass();
                break;
            case 4:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 5:
                ((MediaEventListener) continuation).getClass();
                break;
            case 6:
                ((MediaEventListener) continuation).getClass();
                break;
            case 7:
                ((MediaEventListener) continuation).getClass();
                break;
            case 8:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 9:
                ((MediaEventListener) continuation).getClass();
                break;
            case 10:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 11:
                ((MediaEventListener) continuation).getClass();
                break;
            case 12:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 13:
                ((MediaEventListener) continuation).getClass();
                break;
            // The only kind with a lasting effect. The object must also be a LoadErrorTracker, or
            // the cast fails before the write happens.
            case 14:
                ((LoadErrorTracker) ((PlaybackEventListener) continuation)).loadErrorState = 1;
                break;
            case 15:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 16:
                ((MediaEventListener) continuation).getClass();
                break;
            case 17:
                ((MediaEventListener) continuation).getClass();
                break;
            case 18:
                ((MediaEventListener) continuation).getClass();
                break;
            case 19:
                ((MediaEventListener) continuation).getClass();
                break;
            case 20:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 21:
                ((MediaEventListener) continuation).getClass();
                break;
            case 22:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 23:
                ((MediaEventListener) continuation).getClass();
                break;
            case 24:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 25:
                ((MediaEventListener) continuation).getClass();
                break;
            case 26:
                ((PlaybackEventListener) continuation).getClass();
                break;
            case 27:
                ((MediaEventListener) continuation).getClass();
                break;
            case 28:
                ((PlaybackEventListener) continuation).getClass();
                break;
            // Covers negative kinds and every kind above 28.
            default:
                ((MediaEventListener) continuation).getClass();
                break;
        }
    }

    /**
     * The event time, load info, load data, error and canceled flag are dropped; the only thing
     * recorded is kind 14. A later invoke therefore just sets loadErrorState to 1.
     */
    public NoOpConsumer(PlaybackEventTime eventTime, LoadInfo loadInfo, LoadDataInfo loadData, IOException error, boolean canceled) {
        this.kind = 14;
    }
}
