/*
 * Places content along one axis from a bias. Type 0 reads a HorizontalBias and mirrors it when the
 * layout is not left-to-right. Any other type reads a VerticalBias.
 */
package unnamed;

public final class BiasAlignmentOffset extends CoroutineBuilders {
    public final int type;
    public final Object bias;

    public BiasAlignmentOffset(Object obj, int type) {
        super();
        this.type = type;
        this.bias = obj;
    }

    @Override
    public final int align(int i, LayoutDir layoutDirection, AlignTarget target) {
        // Maps a bias from -1 to 1 onto 0 to i. For i = 100, bias -1 gives 0, bias 0 gives 50 and
        // bias 1 gives 100. In a right-to-left layout a horizontal bias of 1 gives 0.
        switch (this.type) {
            case 0:
                {
                    KtChecks.checkParam(layoutDirection, "layoutDirection");
                    float bias = ((HorizontalBias) this.bias).bias;
                    KtChecks.checkParam(layoutDirection, "layoutDirection");
                    // The horizontal bias is mirrored for right-to-left layouts.
                    return CoroutineResults.roundToInt((1 + (layoutDirection != LayoutDir.Ltr ? bias * -1 : bias)) * (i / 2.0F));
                }
            default:
                KtChecks.checkParam(layoutDirection, "layoutDirection");
                return CoroutineResults.roundToInt((1 + ((VerticalBias) this.bias).bias) * (i / 2.0F));
        }
    }
}
