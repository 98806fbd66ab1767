package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Shows a list: a snapshot at once, or one that a future gives. */
public interface ListController {
    void setList(ListSnapshot snapshot);

    void submit(ListenableFuture future);
}
