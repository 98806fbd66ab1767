package unnamed;

/** What a draw scope draws into: the canvas, the size in PackedSize form and its transform. */
public final class DrawContextState {
    public DrawCanvas canvas;
    public long size;
    public final Object transform = new DrawTransformState(this);

    public DrawContextState(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
