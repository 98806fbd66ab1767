// Stand-in for a BidMachine SDK internal class renamed into package unnamed (obfuscated name m76):
// the holder of the app-scoped App Set id (b).
package unnamed;

public class AppSetIdHolder {
    public String b;
}
