/*
 * An exception carrying only a message, passed straight to DetailedException.
 */
package unnamed;

public final class MessageException extends DetailedException {

    public MessageException(String str) {
        super(str);
    }
}
