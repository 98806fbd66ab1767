/*
 * A BaseNode built from an integer id that also carries a mutable timeUs value.
 */
package unnamed;

public class TimestampedNode extends BaseNode {
    public long timeUs;

    public TimestampedNode(int id) {
        super(id);
    }
}
