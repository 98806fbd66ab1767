/*
 * Delivers one playback-info change to a listener, with kind choosing which callback fires and
 * eventValue passed as its second argument.
 */
package unnamed;

public final class ListenerInvoker implements ListenerEventCallback {
    public final int kind;
    public final PlaybackInfo owner;
    public final int eventValue;

    public ListenerInvoker(PlaybackInfo owner, int eventValue, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.eventValue = eventValue;
    }

    @Override
    public final void invoke(Object listenerObj) {
        int i = this.kind;
        VideoSizeListener2 listener = (VideoSizeListener2) listenerObj;
        switch (i) {
            case 0:
                PlaybackInfo info = this.owner;
                listener.onTimelineChanged(info.timeline, this.eventValue);
                break;
            // Any kind other than 0 reports the play-when-ready flag, so only two events are
            // supported.
            default:
                PlaybackInfo info2 = this.owner;
                listener.onPlayWhenReadyChanged(info2.playWhenReady, this.eventValue);
                break;
        }
    }
}
