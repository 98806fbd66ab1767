// Stand-in for the controller of BidMachine's waterfall loads (renamed into package unnamed; a type
// only).
package unnamed;

public class LoadController {
}
