package unnamed;

/** Where a Saver writes the value it saves. */
public class SaveScope {
}
