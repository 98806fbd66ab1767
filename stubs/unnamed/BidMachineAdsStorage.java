// Stand-in for a BidMachine SDK internal interface renamed into package unnamed (obfuscated name
// yx1): an ad storage.
package unnamed;

public interface BidMachineAdsStorage {
}
