// Stand-in for BidMachine rendering's logger instance (a type only).
package io.bidmachine.rendering.utils;

public class RenderingLoggerInstance {
}
