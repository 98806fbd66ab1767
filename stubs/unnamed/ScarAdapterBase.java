// Stand-in for the base of Unity's SCAR (Google ads through Unity) ad adapters, renamed into package
// unnamed; nothing of it is called here.
package unnamed;

public class ScarAdapterBase {
}
