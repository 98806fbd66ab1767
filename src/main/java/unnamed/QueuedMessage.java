package unnamed;

/** A message for a player: its sender, its payload and whether it is deleted once delivered. */
public final class QueuedMessage {
    public final Object sender;
    public final Object payload;
    public final boolean deleteAfterDelivery;

    public QueuedMessage(Object sender, Object payload, boolean deleteAfterDelivery) {
        this.sender = sender;
        this.payload = payload;
        this.deleteAfterDelivery = deleteAfterDelivery;
    }
}
