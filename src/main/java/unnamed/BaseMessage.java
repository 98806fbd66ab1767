package unnamed;

/** A protocol buffer message that a {@link MessageSchema} can write. */
public interface BaseMessage {
}
