package unnamed;

/** Carries out accessibility actions on virtual view nodes (see WrappedTarget.handleCommand). */
public interface NodeCommandHandler {
}
