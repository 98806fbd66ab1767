/*
 * Thread whose type tag picks what run executes. Tags 0 and 2 call step() on a loop object until
 * it returns false. Tag 1 runs a SimpleDecoder, and any other tag invokes the stored object. The
 * second constructor uses tag 3 and the default thread name.
 */
package unnamed;

import io.bidmachine.media3.decoder.SimpleDecoder;

public final class SimpleDecoderThread extends Thread {
    public final int type;
    public final Object runnable;

    public SimpleDecoderThread(Object runnable, int type) {
        super("ExoPlayer:SimpleDecoder");
        this.type = type;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                {
                    CodecLoop codecLoop = (CodecLoop) this.runnable;
                    // An InterruptedException from step ends the loop and is rethrown unchecked,
                    // so the thread dies with an IllegalStateException.
                    try {
                        // Steps until the loop reports that it is done.
                        while (codecLoop.step()) {}
                        return;
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            case 1:
                ((SimpleDecoder) this.runnable).run();
                return;
            case 2:
                {
                    ReaderLoop readerLoop = (ReaderLoop) this.runnable;
                    try {
                        while (readerLoop.step()) {}
                        return;
                    } catch (InterruptedException e2) {
                        throw new IllegalStateException(e2);
                    }
                }
            default:
                {
                    ((com.appodeal.ads.s1) this.runnable).invoke();
                    return;
                }
        }
    }

    public SimpleDecoderThread(com.appodeal.ads.s1 s1Var) {
        super();
        this.type = 3;
        this.runnable = s1Var;
    }
}
