package unnamed;

/** How a component's toolbar is set up. */
public class ToolbarConfig {
}
