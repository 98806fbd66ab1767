package unnamed;

/** Handles a boolean update and returns what the update gives back. */
public interface BooleanUpdateHandler {
    Object handleUpdate();
}
