// Stand-in for BidMachine's ExpirationListener: told when a held object expires.
package io.bidmachine;

public interface ExpirationListener<T> {

    void onExpired(T object);
}
