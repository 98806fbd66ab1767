package unnamed;

/** Turns a payload into another. */
public interface Transformer {
    Payload transform(Payload payload);
}
