// Stand-in for the renamed IAB SDK error: a message and a code (0 internal, 1 connection, 2 bad
// ad unit, 3 bad creative, 5 timeout, 6 internal; any other code is no fill).
package unnamed;

public class IabError {
    public final Object message;
    public final int code;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabError(" + code + ", " + message + ")";
    }
}
