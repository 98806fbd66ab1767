// Stand-in for a BidMachine SDK internal type (obfuscated name A, kept): the SDK state that
// BidMachine's settings functions change.
package io.bidmachine.internal;

public class A {
}
