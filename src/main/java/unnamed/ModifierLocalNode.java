/*
 * Links a ModifierLocalProvider to a LayoutNode and tracks the consumer entries that read its
 * locals. A lookup checks this node's own key, then recurses through the child link, then
 * continues at the E0 node of the layout node returned by layoutNode.j(). A change notification
 * reports the matching entries to the owning AndroidComposeView. It then recurses through the
 * parent link, or, when that link is null, into the D0 node of each LayoutNode in layoutNode.l().
 * refresh always ends in such a notification for the provider's own key, and invoke does so when
 * the node is invalidated.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifierLocalNode implements Function0 {
    public final ModifierLocalProvider modifier;
    public final ObjectPairArray pendingNodes;
    public boolean invalidated;
    public final LayoutNode layoutNode;
    public ModifierLocalNode parent;
    public ModifierLocalNode child;

    public ModifierLocalNode(LayoutNode layoutNode, ModifierLocalProvider modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.layoutNode = layoutNode;
        this.modifier = modifier;
        ObjectPairArray entries = new ObjectPairArray();
        // Starts with room for 16 entries and none in use. Only the first size slots are ever
        // read.
        entries.content = new LocalConsumerEntry[16];
        entries.size = 0;
        this.pendingNodes = entries;
    }

    public final void refresh() {
        // Cleared first, so a later invoke does nothing until invalidated is set again.
        this.invalidated = false;
        ObjectPairArray entries = this.pendingNodes;
        int count = entries.size;
        if(count > 0) {
            Object[] items = entries.content;
            int index = 0;
            do {
                LocalConsumerEntry entry = (LocalConsumerEntry)items[index];
                // Each entry is detached, with EMPTY_SCOPE and attached set to false, before the
                // key change is announced.
                entry.consumer.updateScope(LocalConsumerEntry.EMPTY_SCOPE);
                entry.attached = false;
                ++index;
            }
            while(index < count);
        }
        ModifierLocalProvider provider = this.modifier;
        // propagated is false, so this node's own entries are checked even though the key is its
        // own.
        this.notifyLocalChanged(provider.getKey(), false);
    }

    public final ModifierLocalProvider findLocalProvider(SharedCallbackHolder local) {
        Intrinsics.checkNotNullParameter(local, "local");
        ModifierLocalProvider provider = this.modifier;
        // The first provider whose key equals local is returned, so a match here wins over any
        // match in the child chain or the parent layout node.
        if(Intrinsics.areEqual(provider.getKey(), local)) {
            return provider;
        }
        ModifierLocalNode childNode = this.child;
        ModifierLocalProvider found = null;
        if(childNode != null) {
            found = childNode.findLocalProvider(local);
            if(found != null) {
                return found;
            }
        }
        LayoutNode parentLayoutNode = this.layoutNode.j();
        if(parentLayoutNode != null) {
            ModifierLocalNode parentNode = parentLayoutNode.E0;
            if(parentNode != null) {
                return parentNode.findLocalProvider(local);
            }
        }
        // Always null here: reached only when neither the child chain nor the parent layout node
        // yields a provider.
        return found;
    }

    public final void notifyLocalChanged(SharedCallbackHolder local, boolean propagated) {
        ModifierLocalProvider provider = this.modifier;
        // A propagated call stops at a node that provides the same key, so neither that node's
        // entries nor anything beyond it is notified.
        if(propagated && Intrinsics.areEqual(provider.getKey(), local)) {
            return;
        }
        ObjectPairArray entries = this.pendingNodes;
        int count = entries.size;
        if(count > 0) {
            Object[] items = entries.content;
            int index = 0;
            do {
                LocalConsumerEntry entry = (LocalConsumerEntry)items[index];
                Intrinsics.checkNotNullParameter(local, "local");
                // An entry is reported only if its readLocals contain the key and its layout node
                // has an owner.
                if(entry.readLocals.contains(local)) {
                    LayoutNodeOwner owner = entry.nodeWrapper.layoutNode.h0;
                    if(owner != null) {
                        ((AndroidComposeView)owner).r(entry);
                    }
                }
                ++index;
            }
            while(index < count);
        }
        ModifierLocalNode next = this.parent;
        Unit result;
        if(next == null) {
            // result records only whether the parent link was followed; null means there was no
            // parent.
            result = null;
        }
        else {
            next.notifyLocalChanged(local, true);
            result = Unit.INSTANCE;
        }
        // Without a next node the change goes to the child layout nodes
        if(result == null) {
            ObjectPairArray children = this.layoutNode.l();
            int childCount = children.size;
            if(childCount > 0) {
                Object[] childItems = children.content;
                int childIndex = 0;
                do {
                    ((LayoutNode)childItems[childIndex]).D0.notifyLocalChanged(local, true);
                    ++childIndex;
                }
                while(childIndex < childCount);
            }
        }
    }

    @Override
    public Object invoke() {
        ModifierLocalProvider provider = this.modifier;
        // A node that is not invalidated returns without notifying.
        if(this.invalidated) {
            this.notifyLocalChanged(provider.getKey(), false);
        }
        return Unit.INSTANCE;
    }
}
