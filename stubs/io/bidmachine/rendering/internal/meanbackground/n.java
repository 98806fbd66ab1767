// Stand-in for a helper of BidMachine rendering's mean-background package (obfuscated name n, kept;
// a type only).
package io.bidmachine.rendering.internal.meanbackground;

public class n {
}
