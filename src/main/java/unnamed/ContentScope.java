package unnamed;

/** Draws over a node's content: drawContent draws the content itself, on canvasScope. */
public final class ContentScope {
    public final CanvasScope canvasScope;
    public final Runnable content;

    public ContentScope(CanvasScope canvasScope, Runnable content) {
        this.canvasScope = canvasScope;
        this.content = content;
    }

    public void drawContent() {
        content.run();
    }
}
