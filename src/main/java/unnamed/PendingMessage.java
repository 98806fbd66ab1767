package unnamed;

import android.os.Message;

/** A handler message waiting to be sent; send hands it to its target once. */
public final class PendingMessage {
    public Message message;

    public PendingMessage(Message message) {
        this.message = message;
    }

    public void send() {
        Message toSend = this.message;
        this.message = null;
        if (toSend != null) {
            toSend.sendToTarget();
        }
    }
}
