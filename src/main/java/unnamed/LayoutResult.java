/*
 * Holds what a measure pass produced: the width and height, the alignment line map, the density
 * scope and the placement block. All of them are final and set once in the constructor. getWidth
 * and getHeight answer MeasureOutcome from the stored fields.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** A measured layout: its size, alignment lines, and the block that places its children. */
public final class LayoutResult implements MeasureOutcome {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final LayoutDensity scope;
    public final Function1 placementBlock;

    public LayoutResult(int width, int height, Map alignmentLines, LayoutDensity scope, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.scope = scope;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
