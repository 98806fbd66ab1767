// Stand-in for BidMachine's bundled copy of media3's DecoderReuseEvaluation.
package io.bidmachine.media3.exoplayer;

public final class DecoderReuseEvaluation {
    public final String decoderName;
    public final int result;

    public DecoderReuseEvaluation(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
