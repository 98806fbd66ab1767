package unnamed;

/**
 * Exposes a BaseMarker through getFunctionDelegate to callers that hold only this interface.
 */
public interface FunctionDelegateProvider {

    BaseMarker getFunctionDelegate();
}
