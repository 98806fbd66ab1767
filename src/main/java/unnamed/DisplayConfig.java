package unnamed;

/** How a component is displayed. */
public class DisplayConfig {
}
