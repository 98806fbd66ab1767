/*
 * Gathers unrelated static helpers and interface callbacks in one class whose int state is read
 * only by toString. The static helpers move a group with its slots and anchors from one SlotWriter
 * into another, create and start a MediaCodec, turn a protocol list into length-prefixed names,
 * build a two-point Path, and drop a subscriber from a linked set held in a MutableStateFlow. Most
 * interface methods answer with a constant, an empty object, nothing or an exception.
 * createDecoder builds on createCodec and releases the codec when configuring or starting fails.
 */
package unnamed;

import android.graphics.Path;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import androidx.media3.common.Format;

import io.bidmachine.BidToken;
import io.bidmachine.ExpirationListener;
import io.bidmachine.core.Logger;
import io.bidmachine.iab.mraid.MraidJsValidator;
import io.bidmachine.iab.mraid.MraidUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;
import org.json.JSONObject;

public final class CodecHelper implements EntryLookup, ChunkIterator, MraidJsValidator, PrefixRemover, ExtractorOutput2, SharingStrategy, SubtitleParserFactory, CodecAdapterFactory, EventCallback, Listener, ExpirationListener {

    public static CodecHelper instance;

    /**
     * Chooses the toString label: 16 gives SharingStarted.Lazily and any other value falls back to
     * Object.toString; the no-argument constructor sets 2 and the four-argument one sets 19.
     */
    public final int state;

    public CodecHelper(int state) {
        this.state = state;
    }

    /**
     * Moves the group at srcStartTime and its slots from source into dest at dest's current
     * position, and returns the source anchors in that range after rebasing them. Each group takes
     * five ints in groups; the code below writes the parent into field 2 and the data index into
     * field 4. toAppend picks how source is cut: by entering the parent and calling removeGroup,
     * or by removeGroups plus removeSlots. When removeFromSource is true, dest's current group and
     * slot move past the inserted content.
     */
    public static final List moveAnchors(SlotWriter source, int srcStartTime, SlotWriter dest, boolean toAppend, boolean removeFromSource) {
        int groupCount = source.groupSize(srcStartTime);
        // end is exclusive: groups srcStartTime through end - 1 are the ones copied below.
        int end = srcStartTime + groupCount;
        int dataStart = source.dataIndex(source.groupIndexToAddress(srcStartTime), source.groups);
        int dataEnd = source.dataIndex(source.groupIndexToAddress(end), source.groups);
        int slotCount = dataEnd - dataStart;
        int start = srcStartTime;
        SlotWriter gapBuffer = source;
        // Read before the copy, while the root's second field is still in source; either bit of
        // the 0xc000000 mask makes dest update its parent after the move.
        boolean hasMarks = start >= 0 && (gapBuffer.groups[gapBuffer.groupIndexToAddress(start) * 5 + 1] & 0xc000000) != 0;
        // Space is opened in dest first, so currentGroup and currentSlot mark where the copied
        // ints and slots land.
        dest.insertGroups(groupCount);
        dest.insertSlots(slotCount, dest.currentGroup);
        // Moving the source gaps past end and dataEnd leaves both copied ranges contiguous, so one
        // array copy per range is enough.
        if (gapBuffer.groupGapStart < end) {
            gapBuffer.moveGroupGapTo(end);
        }
        if (gapBuffer.slotsGapStart < dataEnd) {
            gapBuffer.moveSlotGapTo(dataEnd, end);
        }
        int[] destGroups = dest.groups;
        int destStart = dest.currentGroup;
        // Copies five ints per group; moving 3 groups from index 4 to index 10 copies ints 20..34
        // of source to 50..64 of dest.
        ArrayUtils.copyInts(destStart * 5, srcStartTime * 5, end * 5, gapBuffer.groups, destGroups);
        ArrayUtils.copyObjects(gapBuffer.slots, dest.currentSlot, dest.slots, dataStart, dataEnd);
        int parent = dest.parent;
        // Only the root takes dest's parent directly; every other moved group has its parent
        // shifted by indexDelta in the loop.
        destGroups[(destStart * 5) + 2] = parent;
        // With the example above, indexDelta is 10 - 4 = 6, added to child parents and to each
        // moved anchor.
        int indexDelta = destStart - srcStartTime;
        int destEnd = destStart + groupCount;
        // One offset for all moved groups, chosen so the root's data index becomes
        // dest.currentSlot.
        int dataOffset = dest.currentSlot - dest.dataIndex(destStart, destGroups);
        int gapOwner = dest.slotsGapOwner;
        int gapLength = dest.slotsGapLen;
        Object[] destSlots = dest.slots;
        int capacity = destSlots.length;
        int index = destStart;
        int firstIndex = destStart;
        // Re-parent the moved groups and rebase their slot data indexes
        while (true) {
            if (index >= destEnd) {
                break;
            }
            if (index != firstIndex) {
                destGroups[(index * 5) + 2] = destGroups[(index * 5) + 2] + indexDelta;
            }
            int dataIndex = dest.dataIndex(index, destGroups) + dataOffset;
            // Groups after the gap owner compare against 0, so any positive index of theirs is
            // stored from the array end. With capacity 100, gap length 20 and dataIndex 50, the
            // stored value is -(100 - 20 - 50 + 1) = -31.
            int gapStart = gapOwner < index ? 0 : dest.slotsGapStart;
            if (dataIndex > gapStart) {
                dataIndex = -(((capacity - gapLength) - dataIndex) + 1);
            }
            destGroups[(index * 5) + 4] = dataIndex;
            // Once the gap owner meets a moved index it steps forward with every following one,
            // ending at destEnd.
            if (index == gapOwner) {
                gapOwner++;
            }
            index++;
        }
        dest.slotsGapOwner = gapOwner;
        int anchorStart = Checks.anchorLocation(source.anchors, srcStartTime, source.size());
        int anchorEnd = Checks.anchorLocation(source.anchors, end, source.size());
        List movedAnchors;
        if (anchorStart < anchorEnd) {
            ArrayList sourceAnchors = source.anchors;
            ArrayList anchorsToMove = new ArrayList(anchorEnd - anchorStart);
            movedAnchors = anchorsToMove;
            for (int anchorIndex = anchorStart; anchorIndex < anchorEnd; anchorIndex++) {
                Object obj = sourceAnchors.get(anchorIndex);
                Checks.checkNotNullExpressionValue(obj, "sourceAnchors[anchorIndex]");
                NullableIntHolder anchor = (NullableIntHolder) obj;
                // The anchor objects are changed in place, not copied, so references held
                // elsewhere now carry the dest index.
                anchor.value += indexDelta;
                anchorsToMove.add(anchor);
            }
            dest.anchors.addAll(Checks.anchorLocation(dest.anchors, dest.currentGroup, dest.size()), anchorsToMove);
            // Clearing them from source before removing the group means a true removedAnchors
            // below can only come from an anchor left behind.
            sourceAnchors.subList(anchorStart, anchorEnd).clear();
        } else {
            movedAnchors = EmptyList.INSTANCE;
        }
        int parentIndex = source.parentOf(srcStartTime, source.groups);
        boolean hasParent = parentIndex >= 0;
        boolean removedAnchors;
        // Here source is walked as an editor: it opens groups down to the parent, seeks to the
        // moved group, removes it, then closes both groups it opened.
        if (toAppend) {
            if (hasParent) {
                source.startGroup();
                source.advanceBy(parentIndex - source.currentGroup);
                source.startGroup();
            }
            source.advanceBy(start - source.currentGroup);
            removedAnchors = source.removeGroup();
            if (hasParent) {
                source.skipToGroupEnd();
                source.endGroup();
                source.skipToGroupEnd();
                source.endGroup();
            }
        } else {
            removedAnchors = source.removeGroups(srcStartTime, groupCount);
            source.removeSlots(dataStart, slotCount, srcStartTime - 1);
        }
        if (removedAnchors) {
            Collections2.fail("Unexpectedly removed anchors");
            throw null;
        }
        // A root that is itself a node adds one to dest's node count; otherwise the root's stored
        // node count is added.
        dest.nodeCount += Checks.isNode(destStart, destGroups) ? 1 : Checks.nodeCount(destStart, destGroups);
        if (removeFromSource) {
            dest.currentGroup = destEnd;
            dest.currentSlot += slotCount;
        }
        if (hasMarks) {
            dest.updateContainsMark(parent);
        }
        return movedAnchors;
    }

    public static final SystemInsets createThreadFactory(int priority, String name) {
        WeakHashMap holders = InsetsRegistry.holders;
        return new SystemInsets(priority, name);
    }

    /**
     * priority is ignored; the result holds four zero values under the given name.
     */
    public static final ValueInsets createExecutor(int priority, String name) {
        WeakHashMap holders = InsetsRegistry.holders;
        return new ValueInsets(new InsetsValues(0, 0, 0, 0), name);
    }

    /**
     * The trace section is named after the codec; createByCodecName throws IOException when no
     * codec of that name can be made.
     */
    public static MediaCodec createCodec(SnapshotChangeObserver codecConfig) throws IOException {
        String codecName = ((CodecInfo) codecConfig.codecInfo).name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return mediaCodec;
    }

    public static boolean isDalvikVm() {
        String property = System.getProperty("java.vm.name");
        // Calling equals on the literal makes a missing property give false rather than throw.
        return "Dalvik".equals(property);
    }

    /**
     * Drops HTTP_1_0 and returns the others' toString values in list order; [HTTP_1_0, HTTP_1_1,
     * H2] gives [http/1.1, h2].
     */
    public static ArrayList toProtocolNames(List protocols) {
        Checks.checkNotNullParameter(protocols, "protocols");
        Iterable iterable = (Iterable) protocols;
        Collection filtered = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            okhttp3.Protocol protocol = (okhttp3.Protocol) next;
            if (protocol != okhttp3.Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        ArrayList names = new ArrayList(CollectionUtils.collectionSizeOrDefault((List) filtered, 10));
        Iterator protocolIterator = ((List) filtered).iterator();
        while (protocolIterator.hasNext()) {
            names.add(((okhttp3.Protocol) protocolIterator.next()).toString());
        }
        return names;
    }

    /**
     * Writes each name as one length byte followed by its UTF-8 bytes; [HTTP_1_1, H2] yields 8,
     * "http/1.1", 2, "h2", 12 bytes in total. The length uses String.length, which matches the
     * byte count for these ASCII names.
     */
    public static byte[] encodeProtocols(List protocols) {
        Checks.checkNotNullParameter(protocols, "protocols");
        okio.Buffer buffer = new okio.Buffer();
        Iterable iterable = (Iterable) toProtocolNames(protocols);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String next = (String) it.next();
            buffer.writeByte(next.length());
            buffer.writeUtf8(next);
        }
        return buffer.readByteArray();
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Removes subscriber from the linked set in ChangeTracker.state without locks: a new set is
     * built from the current value and written with compareAndSet, retrying if another writer
     * changed the flow meanwhile. An absent subscriber leaves the set as it was, and the loop ends
     * without writing.
     */
    public static final void removeSubscription(Subscriber subscriber) {
        MutableStateFlow readyStateFlow = ChangeTracker.state;
        MutableStateFlow currentFlow;
        PersistentOrderedSet currentChanges;
        LinkedOrderedSet newTracker;
        do {
            currentFlow = ChangeTracker.state;
            currentChanges = (PersistentOrderedSet) currentFlow.getValue();
            LinkedOrderedSet tracker = (LinkedOrderedSet) currentChanges;
            newTracker = tracker;
            PersistentHashMap changeMap = tracker.hashMap;
            Links node = (Links) changeMap.get(subscriber);
            if (node != null) {
                Object previousSubscriber = node.previous;
                Object nextSubscriber = node.next;
                TrieNode rootNode = changeMap.node;
                // The trie is keyed by hashCode, with 0 used for a null subscriber.
                TrieNode modifiedNode = rootNode.remove(subscriber != null ? subscriber.hashCode() : 0, 0, subscriber);
                // An unchanged root means the key was absent, so the map stays; a null root means
                // the key was its only entry.
                if (rootNode != modifiedNode) {
                    if (modifiedNode == null) {
                        changeMap = PersistentHashMap.EMPTY;
                    } else {
                        changeMap = new PersistentHashMap(modifiedNode, changeMap.size - 1);
                    }
                }
                Symbols endOfChain = Symbols.END_OF_CHAIN;
                // The neighbours are relinked around the removed entry: the previous one now
                // points forward to nextSubscriber and the next one back to previousSubscriber.
                if (previousSubscriber != endOfChain) {
                    Object oProp = changeMap.get(previousSubscriber);
                    Checks.checkNotNull(oProp);
                    Links node2 = (Links) oProp;
                    changeMap = changeMap.put(previousSubscriber, new Links(node2.previous, nextSubscriber));
                }
                if (nextSubscriber != endOfChain) {
                    Object oProp2 = changeMap.get(nextSubscriber);
                    Checks.checkNotNull(oProp2);
                    Links node3 = (Links) oProp2;
                    changeMap = changeMap.put(nextSubscriber, new Links(previousSubscriber, node3.next));
                }
                // The removed element was first or last: its neighbour takes its place
                Object first = previousSubscriber != endOfChain ? tracker.firstElement : nextSubscriber;
                // previousSubscriber is reused as the new last element: the old last stays unless
                // the removed entry had no successor.
                if (nextSubscriber != endOfChain) {
                    previousSubscriber = tracker.lastElement;
                }
                newTracker = new LinkedOrderedSet(first, previousSubscriber, changeMap);
            }
        } while (currentChanges != newTracker && !currentFlow.compareAndSet(currentChanges, newTracker));
    }

    @Override // io.bidmachine.ExpirationListener
    public void onExpired(Object obj) {
        // Anything other than a BidToken fails this cast with ClassCastException.
        BidToken token = (BidToken) obj;
        Logger.d("BidTokenManager", new LogMessageFactory(token, 1));
        io.bidmachine.BidTokenRegistry.unregister(token.getId());
        token.destroyAdRequest();
    }

    @Override
    public final int getCueReplacementBehavior(Format format) {
        return 1;
    }

    @Override
    public final boolean supportsFormat(Format format) {
        return false;
    }

    @Override
    public final boolean isValidCommand(String command) {
        return MraidUtils.isValidCommand(command);
    }

    @Override // io.bidmachine.iab.mraid.MraidJsValidator
    public final boolean checkParamsForCommand(String command, Map map) {
        boolean is_valid = MraidUtils.checkParamsForCommand(command, map);
        return is_valid;
    }

    /**
     * Goes on only when the JSON code is 0; a missing code reads as -1 and stops there. With a
     * non-empty data field, data is decoded and turned into a UTF-8 string, with decoding errors
     * swallowed. Nothing is returned or stored, and malformed JSON is caught inside.
     */
    @Override
    public final void onEvent(Object message) {
        if (message == null) {
            return;
        }
        String s = message.toString();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // remainder is boxed, so the comparison below unboxes it and compares numbers.
            Integer remainder = 0;
            int i = jsonObject.optInt("code", -1);
            if (i != remainder) {
                String msg = jsonObject.optString("msg");
                return;
            }
            String data = jsonObject.optString("data");
            boolean z = !TextUtils.isEmpty(data);
            if (z) {
                try {
                    byte[] string = AwaitAllHelper.decode(data);
                    String charset = new String(string, Charset.forName("UTF-8"));
                } catch (Throwable th) {
                }
            }
        } catch (JSONException e) {
            String message2 = e.getMessage();
        }
    }

    @Override
    public final androidx.media3.extractor.TrackOutput track(int id, int type) {
        // Each call makes a new DiscardingTrackOutput, so samples for every track are dropped.
        return new DiscardingTrackOutput();
    }

    @Override
    public final void endTracks() {
    }

    @Override
    public final void seekMap(SeekMap3 seekMap) {

    }

    @Override
    public final long getChunkStartTimeUs() {
        // Both chunk bounds throw, in line with next returning false: there is never a current
        // chunk to ask about.
        throw new NoSuchElementException();
    }

    @Override
    public final long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final CodecAdapter createDecoder(SnapshotChangeObserver codecConfig) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            int flags = 0;
            Surface surface = (Surface) codecConfig.surface;
            if (((Surface) codecConfig.surface) == null) {
                boolean useFrameProcessing = ((CodecInfo) codecConfig.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35;
                flags = useFrameProcessing ? 8 : 0;
            }
            codec.configure((MediaFormat) codecConfig.format, surface, (MediaCrypto) codecConfig.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new DefaultCodecAdapter(codec, (LoudnessCodecManager) codecConfig.loudnessManager);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public final Entry lookup(String str) {
        // Every name maps to the shared empty entry, never to null.
        return EmptyEntry.INSTANCE;
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public Flow command(StateFlow stateFlow) {
        // This is kotlinx's SharingStarted.Lazily (see toString): the served one gives its command
        // flow, START once the subscription count first rises above zero.
        return SharingStarted.Companion.getLazily().command(stateFlow);
    }

    @Override
    public androidx.media3.extractor.text.SubtitleParser create(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final String removePrefix(String str) {
        // Drops the first eight characters: "abcdefghij" gives "ij", and a string shorter than
        // eight throws StringIndexOutOfBoundsException.
        String substring = str.substring(8);
        return substring;
    }

    @Override
    public String toString() {
        switch (this.state) {
            case 16:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    public CodecHelper() {
        // State 2 makes toString fall back to Object.toString.
        this.state = 2;
        MediaLoadDataHolder holder = ImmutableList.DEFAULT;
        RegularImmutableList emptyList = RegularImmutableList.EMPTY;
    }

    public CodecHelper(String BID_TOKEN_SYSTEM_VERSION, int i, String str, String str3) {
        // All four arguments are ignored; state is fixed at 19.
        this.state = 19;
    }
}
