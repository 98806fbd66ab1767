// Stand-in for BidMachine's bundled copy of media3's PlayerMessage: a payload for a target, marked when delivered.
package io.bidmachine.media3.exoplayer;

public final class PlayerMessage {
    public interface Target {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean isProcessed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }
}
