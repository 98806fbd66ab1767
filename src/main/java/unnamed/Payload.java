package unnamed;

/** The data a Transformer works on. */
public class Payload {
}
