package unnamed;

/** Makes a new message from the type information given. */
public interface MessageFactory {
    Object newInstance(Object messageInfo);
}
