/*
 * One class serving several unrelated roles; each constructor fixes index and decides what the
 * shared fields source, target and count hold. The roles include a placement policy that validates
 * network settings, an identity-keyed map kept as two parallel sorted arrays, and a cursor over a
 * SparseArray of ranges. Others are a timestamp search over a byte window, a status-line formatter
 * and a render-state holder built on a coroutine scope. Each method casts the fields to the types
 * of one role, so it must only be called on an instance built for that role, or it throws
 * ClassCastException.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class MultiModeHolder implements TimeSeeker, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i {

    /**
     * Role tag set by the constructor; only valueAt and toString branch on it, and the other
     * methods assume the matching role.
     */
    public final int index;

    /**
     * Role-dependent: key array, SparseArray, network-key map, timestamp converter, protocol or
     * state holder.
     */
    public Object source;
    /**
     * Role-dependent: entry count, cached SparseArray offset (-1 before the first lookup),
     * interval, argument for the packet timestamp reader, or status code.
     */
    public int count;

    /**
     * Role-dependent: value array, callback, placement map, byte buffer, status message, item
     * buffer or state flow.
     */
    public Object target;

    /**
     * Used by the status-line role (index 6), where holder is the protocol, netId the code and
     * unitId the message, and by reset, which reads holder as the state holder and netId as its
     * argument.
     */
    public MultiModeHolder(int netId, String unitId, int i, Object holder) {
        this.index = i;
        this.source = holder;
        this.count = netId;
        this.target = unitId;
    }

    /**
     * Scans a window of bytes from the input's current position for the packet timestamp nearest
     * below targetTime. Offsets in the results are absolute: the window start plus the offset
     * within the buffer.
     */
    @Override
    public SeekResult searchTimestamp(ExtractorInput3 input, long targetTime) {
        long position = input.getPosition();
        // The window is 112800 bytes or whatever remains of the input, whichever is smaller.
        int min = (int) Math.min(112800L, input.getLength() - position);
        ParsableByteArray2 parsableByte = (ParsableByteArray2) this.target;
        parsableByte.reset(min);
        input.peekFully(parsableByte.data, 0, min);
        int limit = parsableByte.limit;
        long unsetTime = -9223372036854775807L;
        long lastTime = unsetTime;
        long lastPacketEnd = -1;
        long lastTimePosition = -1;
        // Stops once fewer than 188 bytes remain, which is the stride this loop advances by.
        while (parsableByte.bytesLeft() >= 188) {
            byte[] data = parsableByte.data;
            int b = parsableByte.position;
            // Skip ahead to the next sync byte.
            while (b < limit && data[b] != 71) {
                b++;
            }
            int packetEnd = b + 188;
            // A partial packet, or a scan that reached the end without finding a sync byte, ends
            // the search.
            if (packetEnd > limit) {
                break;
            }
            long packetTime = TsPacketReader.readTimestamp(parsableByte, b, this.count);
            // Packets whose timestamp reads as the unset marker are stepped over without updating
            // the last seen time.
            if (packetTime != -9223372036854775807L) {
                long adjustTsTimestamp = ((TimestampConverter) this.source).convert(packetTime);
                if (adjustTsTimestamp > targetTime) {
                    // The first timestamp already passes the target: returns type -1 with that
                    // time and the window start, since no earlier packet in the window qualifies.
                    if (lastTime == unsetTime) {
                        return new SeekResult(-1, adjustTsTimestamp, position);
                    }
                    // Otherwise returns the last packet whose time was not past the target.
                    return new SeekResult(0, -9223372036854775807L, position + lastTimePosition);
                } else if (100000 + adjustTsTimestamp > targetTime) {
                    return new SeekResult(0, -9223372036854775807L, position + b);
                } else {
                    lastTimePosition = b;
                    lastTime = adjustTsTimestamp;
                }
            }
            parsableByte.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }
        // Every timestamp in the window was too early: type -2 reports the latest time and the end
        // of the last whole packet read.
        if (lastTime != -9223372036854775807L) {
            return new SeekResult(-2, lastTime, position + lastPacketEnd);
        }
        return SeekResult.NOT_FOUND;
    }

    @Override
    public void onSeekFinished() {
        // Swaps the buffer's contents for an empty array, dropping the window read by the last
        // search.
        ParsableByteArray2 parsableByte2 = (ParsableByteArray2) this.target;
        byte[] bytes = ArrayConstants.EMPTY_BYTES;
        parsableByte2.getClass();
        parsableByte2.replaceData(bytes, bytes.length);
    }

    @Override
    public void reset() {
        // Builds a new render state from count and the holder's scope, and puts it into the
        // holder's cell in place of the current value.
        com.appodeal.ads.q holder = (com.appodeal.ads.q) this.source;
        int i = this.count;
        StateCell cell = (StateCell) holder.Z;
        RenderState state = com.moloco.sdk.internal.publisher.d0.b(i, (CoroutineScope) holder.Y, null);
        cell.getClass();
        cell.replace(null, state);
    }

    /**
     * Looks up key e by identity among the first count entries of the source array, which must be
     * sorted by System.identityHashCode. Returns its index, or -(insertion point + 1) like
     * Arrays.binarySearch when absent, so a non-negative result always means found.
     */
    public int indexOfIdentity(Object e) {

        int g = System.identityHashCode(e);

        int i = 0, j = this.count - 1;
        // Binary search over identity hash codes; items with equal hash codes are told apart with ==.

        while (i <= j) {
            final int p = i + j >>> 1;
            final Object FE = ((Object[]) this.source)[p];
            final int h0 = System.identityHashCode(FE);
            if (h0 < g)
                i = p + 1;
            else if (h0 > g)
                j = p - 1;
            else if (e == FE)
                return p;
            else {

                // We go backwards, and return whenever we found it.
                for (int k = p - 1; -1 < k; k--) {
                    final Object TRK = ((Object[]) source)[k];
                    if (TRK == e)
                        return k; // We've found it.

                    // If the hashcode is still equal, we try again.

                    if (System.identityHashCode(TRK) == g)
                        continue;

                    // Otherwise, not found!

                    break;
                }

                // We didn't find it going backwards, so we go forwards.
                // Start one element after the binary search hit (already searched).

                for (int k = p + 1, limit = this.count; k < limit; k++) {
                    final Object MK = ((Object[]) this.source)[k];
                    if (MK == e)
                        return k;

                    // If the hashcode is still equal, we try again.

                    if (System.identityHashCode(MK) == g)
                        continue;

                    // Otherwise, not found. We return binarySearch-like
                    // negative index.

                    return -(k + 1);
                }

                // We didn't find it, binarySearch-like negative index.

                return -(this.count + 1);
            }
        }
        // Example: with count 0 the loop never runs and the result is -1, meaning insert at 0.
        return -(i + 1);
    }

    /**
     * Returns the value of the entry with the greatest key not above index, or of the first entry
     * when index is below every key. The walk starts from the offset cached in count, so lookups
     * with nearby indexes move only a step or two.
     */
    public Object valueAt(int index) {

        switch (this.index) {

            case 4:

                SparseArray<Object> mapActual = (SparseArray<Object>) this.source;
                int offset2 = this.count;

                // -1 marks that no lookup has run yet, so the walk starts from the first entry.
                if (offset2 == -1) {
                    offset2 = 0;
                }

                // Walks back while the current key is above index.
                while (true) {
                    if (offset2 <= 0) {
                        break;
                    }
                    if (index >= mapActual.keyAt(offset2)) {
                        break;
                    }
                    offset2--;
                }
                // Walks forward while the next key is still at or below index: with keys 0, 10 and
                // 20 and index 15, the walk ends at offset 1.
                while (true) {
                    if (offset2 >= mapActual.size() - 1) {
                        break;
                    }
                    if (index < mapActual.keyAt(offset2 + 1)) {
                        break;
                    }
                    offset2++;
                }
                // Caches the offset as the starting point for the next call.
                this.count = offset2;
                return mapActual.valueAt(this.count);
        }

        // Other roles run the same walk as case 4.
        SparseArray<Object> mapActual = (SparseArray<Object>) this.source;
        int offset2 = this.count;

        if (offset2 == -1) {
            offset2 = 0;
        }

        while (true) {
            if (offset2 <= 0) {
                break;
            }
            if (index >= mapActual.keyAt(offset2)) {
                break;
            }
            offset2--;
        }
        while (true) {
            if (offset2 >= mapActual.size() - 1) {
                break;
            }
            if (index < mapActual.keyAt(offset2 + 1)) {
                break;
            }
            offset2++;
        }
        this.count = offset2;
        return mapActual.valueAt(this.count);
    }

    /**
     * Stores value under key by identity. An existing key has its value replaced in target at the
     * same index. A new key is inserted where indexOfIdentity reports, keeping source sorted and
     * target aligned with it, and count grows by one.
     */
    public void putIdentity(Object key, Object value) {

        int index = indexOfIdentity(key);

        if (index >= 0) {
            ((Object[]) this.target)[index] = value;
            return;
        }
        index = -(index + 1);
        // Insert pair.
        boolean doublingSize = this.count == ((Object[]) this.source).length;
        Object[] newa1 = doublingSize ? new Object[this.count * 2] : (Object[]) this.source;
        ByteArrays.copyRange((Object[]) this.source, index + 1, newa1, index, this.count);
        if (doublingSize)
            ByteArrays.copyRangeDefault((Object[]) this.source, 0, newa1, index, 6);
        newa1[index] = key;
        this.source = newa1;
        Object[] newa2 = doublingSize ? new Object[this.count * 2] : (Object[]) this.target;
        ByteArrays.copyRange((Object[]) this.target, index + 1, newa2, index, this.count);
        if (doublingSize)
            ByteArrays.copyRangeDefault((Object[]) this.target, 0, newa2, index, 6);
        newa2[index] = value;
        this.target = newa2;
        this.count++;
    }

    /**
     * Identity-map role: keys in source and values in target, each starting with room for 16
     * entries.
     */
    public MultiModeHolder() {
        this.index = 2;
        this.source = new Object[16];
        this.target = new Object[16];
    }

    /**
     * Placement-policy role: throws IllegalArgumentException at the first rule the policy breaks.
     * On success it keeps the network keys in source, the placements in target and the interval in
     * count.
     */
    public MultiModeHolder(boolean hasno, Set map, Map map2, Map map3, int interval) {
        this.index = 0;
        // Whole-policy checks: one to three non-null active networks, exactly four placements, and
        // an interval from 30 to 86400 inclusive; any failure gives "Invalid placement policy".
        if (!map.isEmpty() && map.size() <= 3 && !map.contains(null) && map3.size() == 4 && interval >= 30 && interval <= 86400) {
            // Every request type needs a placement, and disabled placements are not checked
            // further. Enabled ones need an active network and, when hasno is true, a non-blank
            // key for that network; ADMOB placements also need an id matching the ca-app-pub
            // pattern.
            for (AdRequestType adRequestType : AdRequestType.values()) {
                PlacementConfig placementConfig = (PlacementConfig) map3.get(adRequestType);
                if (placementConfig == null) {
                    throw new IllegalArgumentException("Missing placement");
                }
                AdNetwork2 adNetwork2 = placementConfig.network;
                if (placementConfig.enabled) {
                    if (!map.contains(adNetwork2)) {
                        throw new IllegalArgumentException("Inactive network");
                    }
                    if (hasno) {
                        String str = (String) map2.get(adNetwork2);
                        if (str == null || str.trim().isEmpty()) {
                            throw new IllegalArgumentException("Missing network key");
                        } else if (adNetwork2 == AdNetwork2.ADMOB && !placementConfig.placementId.matches("ca-app-pub-[0-9]{16}/[0-9]{10}")) {
                            throw new IllegalArgumentException("Missing AdMob unit");
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            Collections.unmodifiableSet(new LinkedHashSet(map));
            // Copies into insertion-ordered maps and wraps them read-only, so later changes to the
            // caller's maps are not seen.
            this.source = Collections.unmodifiableMap(new LinkedHashMap(map2));
            this.target = Collections.unmodifiableMap(new LinkedHashMap(map3));
            this.count = interval;
            return;
        }
        throw new IllegalArgumentException("Invalid placement policy");
    }

    /**
     * True when any enabled placement uses the given network; disabled placements never count.
     */
    public boolean isActiveFor(AdNetwork2 method) {
        for (PlacementConfig adType2 : (Collection<PlacementConfig>) ((Map) this.target).values()) {
            if (adType2.enabled && adType2.network == method) {
                return true;
            }
        }
        return false;
    }

    /**
     * SparseArray role with a callback in target, where count -1 means no cached offset yet. The
     * next constructor sets up the same state under index 5.
     */
    public MultiModeHolder(EntryCallback callback) {
        this.index = 4;
        this.source = new SparseArray<>();
        this.target = callback;
        this.count = -1;
    }

    public MultiModeHolder(EntryCallback callback, byte colo) {
        this.index = 5;
        this.source = new SparseArray<>();
        this.target = callback;
        this.count = -1;
    }

    /**
     * Timestamp-search role: count is passed to the packet timestamp reader, source converts raw
     * timestamps, and target is the reusable byte buffer.
     */
    public MultiModeHolder(int i, TimestampConverter adTimestampAdjuster) {
        this.index = 7;
        this.count = i;
        this.source = adTimestampAdjuster;
        this.target = new ParsableByteArray2();
    }

    /**
     * Buffer role: target holds an item buffer backed by a store sized 10, and source holds the
     * input source.
     */
    public MultiModeHolder(InputSource inputSource) {
        this.index = 1;
        ItemBuffer buffer = new ItemBuffer();
        buffer.store = new SizedStore(10);
        this.target = buffer;
        this.source = inputSource;
        this.count = 1;
    }

    @Override
    public String toString() {
        // Only the status-line role formats; every other role uses Object's default.
        switch (this.index) {
            case 6:
                StringBuilder stringBuilder = new StringBuilder();
                // Any protocol other than HTTP_1_0, null included, prints as HTTP/1.1. Example:
                // code 404 and message Not Found give "HTTP/1.1 404 Not Found".
                if (this.source == okhttp3.Protocol.HTTP_1_0) {
                    stringBuilder.append("HTTP/1.0");
                } else {
                    stringBuilder.append("HTTP/1.1");
                }
                stringBuilder.append(' ').append(this.count).append(' ').append((String) this.target);
                String stringBuilder2 = stringBuilder.toString();
                KtUtil.checkValueNotNull(stringBuilder2, "StringBuilder().apply(builderAction).toString()");
                return stringBuilder2;
            default:
                return super.toString();
        }

    }

    @Override
    public StateFlow l() {
        throw null;
    }

    /**
     * Render-state role: creates the state holder for scope and i, keeps it in source, and exposes
     * its render state as a StateFlow in target.
     */
    public MultiModeHolder(CoroutineScope scope, int i) {
        this.index = 8;
        KtUtil.checkParamNotNull(scope, "scope");
        this.count = i;
        com.appodeal.ads.q holder = new com.appodeal.ads.q(scope, i);
        this.source = holder;
        RenderState renderState = (RenderState) holder.e0;
        // The flow's initial value is c.a when i is 0, and a new d built from i otherwise.
        this.target = KtUtil.toStateFlow(new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n(renderState, 1), scope, new StartPolicy(),
                this.count == 0 ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.c.a
                : new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d(this.count));
    }
}
