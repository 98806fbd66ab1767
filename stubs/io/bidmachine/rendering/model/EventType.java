// Stand-in for BidMachine rendering's ad event types (the code names no constant).
package io.bidmachine.rendering.model;

public enum EventType {
}
