/*
 * Base for singly linked nodes: each node links through next and takes a serial id from
 * ObjectIdFactory when it is constructed.
 */
package unnamed;

public abstract class AbstractNode {

    public int serialId;

    public AbstractNode next;

    public AbstractNode() {
        this.serialId = ObjectIdFactory.getInstance().nextId();
    }

    public abstract void linkTo(AbstractNode target);

    public abstract AbstractNode detach();

}
