// Stand-in for the task executor type of BidMachine's GAM dynamic adapter (a type only).
package io.bidmachine.ads.networks.gam_dynamic;

public interface TaskExecutor {
}
