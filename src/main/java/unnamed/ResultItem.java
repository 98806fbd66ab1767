package unnamed;

/** A result handed to a ResultDeliveryTarget. */
public interface ResultItem {
}
