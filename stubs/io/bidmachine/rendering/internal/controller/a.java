// Stand-in for BidMachine rendering's ad controller (obfuscated name a): only its type is used.
package io.bidmachine.rendering.internal.controller;

public class a {
}
