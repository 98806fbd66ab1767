package unnamed;

/** A view whose autofill nodes are kept in tree. */
public final class AutofillHost {
    public final AutofillNodeTree tree;

    public AutofillHost(AutofillNodeTree tree) {
        this.tree = tree;
    }
}
