// Stand-in for an SDK type (BidMachine's bid token callback): a type only.
package io.bidmachine;

public interface BidTokenCallback {
}
