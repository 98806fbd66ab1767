// Stand-in for an SDK type (BidMachine's media3 copy's preload exception): a type only.
package io.bidmachine.media3.exoplayer.source.preload;

public class PreloadException extends Exception {
}
