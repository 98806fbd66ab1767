// Stand-in for a BidMachine SDK internal class (obfuscated name o, kept): a type only.
package io.bidmachine;

public class o {
}
