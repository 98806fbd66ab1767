// Stand-in for BidMachine rendering's animation event type; the code names no constant of it.
package io.bidmachine.rendering.model;

public enum AnimationEventType {
}
