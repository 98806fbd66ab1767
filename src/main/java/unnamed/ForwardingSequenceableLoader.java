/*
 * Forwards every SequenceableLoader3 call unchanged to the single wrapped loader and returns its
 * result as is. The constructor also keeps its list argument as an ImmutableList in loaders.
 */
package unnamed;

import java.util.List;

public final class ForwardingSequenceableLoader implements SequenceableLoader3 {

  public final SequenceableLoader3 loader;
  public final ImmutableList loaders;

  public ForwardingSequenceableLoader(SequenceableLoader3 loader, List loaders) {
    this.loader = loader;
    this.loaders = ImmutableList.copyOf(loaders);
  }

  @Override
  public final long getBufferedPositionUs() {
    return loader.getBufferedPositionUs();
  }

  @Override
  public final long getNextLoadPositionUs() {
    return loader.getNextLoadPositionUs();
  }

  @Override
  public final boolean continueLoading(LoadInfo LoadInfo) {
    return loader.continueLoading(LoadInfo);
  }

  @Override
  public final boolean isLoading() {
    return loader.isLoading();
  }

  @Override
  public final void reevaluateBuffer(long positionUs) {
    loader.reevaluateBuffer(positionUs);
  }
}
