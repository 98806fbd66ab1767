package unnamed;

/** A message of a field set: its size on the wire, and a flag that freezes it. */
public abstract class ProtoMessage implements SerializableMessage {
    public boolean immutable;

    public abstract int computeSerializedSize(Object schema);

    public void markImmutable() {
        immutable = true;
    }
}
