/*
 * Runs list-side UI internals under Robolectric, mostly against real Android and AndroidX objects.
 * AxisHelper is measured against a RecyclerView that laidOutList builds, measures and lays out;
 * the same fixture feeds the SharedCallbackHolder test. RecyclerDataObservable is checked for
 * notice order and for removal during a notice. LongObjectMap is checked for key order, deletion,
 * slot reuse and clone independence. MenuItemAdapter is checked over a MenuBuilder, and ChainRun's
 * measure over a single constraint widget.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.player.zid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The list-side UI internals: axis helper, data observable, long-keyed map, menu adapter, the
 * shared callback's child removal, the chain run's measure.
 */
@RunWith(RobolectricTestRunner.class)
public class UiListsTest {
    /**
     * The bare application context, without a theme; the menu test wraps it in a theme where it
     * inflates.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Three 50x40 rows with margins 5 (left), 3 (top), 7 (right), 2 (bottom) and decorations 4
     * above and 6 below each row, in a padded list.
     */
    private RecyclerView laidOutList() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setPadding(10, 20, 30, 40);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every row gets 4 above and 6 below, so each decorated row is 4 + 40 + 6 = 50
                // tall.
                outRect.set(0, 4, 0, 6);
            }
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(50, 40);
                // With the 3 top and 2 bottom margins, each row takes 55 of the list's height;
                // with the 5 and 7 side margins it takes 62 of the width.
                params.setMargins(5, 3, 7, 2);
                row.setLayoutParams(params);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // The layout pass is what adds the rows as children, so the tests' getChildAt calls depend
        // on this measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 500);
        return list;
    }

    @Test
    public void axisHelperMeasuresLaidOutChildrenAlongItsAxis() {
        RecyclerView list = laidOutList();
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        View second = manager.getChildAt(1);
        // Argument 1 measures along y and 0 along x, as the start offsets asserted below show.
        AxisHelper vertical = new AxisHelper(manager, 1);
        AxisHelper horizontal = new AxisHelper(manager, 0);

        // Rows stack from the top padding: each takes 3 + 4 + 40 + 6 + 2 = 55.
        assertEquals(20 + 55, vertical.getStart(second));
        // The end is the start plus one full row: 75 + 55 = 130.
        assertEquals(20 + 55 + 55, vertical.getEnd(second));
        // The measurement includes the margins (3 + 50 + 2 = 55), while the decorated box alone
        // spans 50.
        assertEquals(55, vertical.getDecoratedMeasurement(second));
        // The decorated box leaves out the margins.
        assertEquals(20 + 55 + 3, vertical.getDecoratedStart(second));
        assertEquals(20 + 55 + 3 + 50, vertical.getDecoratedEnd(second));
        // Across the axis: 5 + 50 + 7 = 62, the same value the horizontal helper gives along its
        // own axis.
        assertEquals(62, vertical.getDecoratedMeasurementInOther(second));
        assertEquals(62, horizontal.getDecoratedMeasurement(second));
        // The margin box starts at the left padding, 10.
        assertEquals(10, horizontal.getStart(second));
        // The end after padding is 500 - 40 = 460, and the space is 460 - 20 = 440.
        assertEquals(500 - 40, vertical.getEndAfterPadding());
        assertEquals(500 - 20 - 40, vertical.getSpaceWithPadding());
        assertEquals(300 - 10 - 30, horizontal.getSpaceWithPadding());

        // Offsetting moves children only along the helper's axis: the vertical start goes from 75
        // to 82, and the horizontal start stays 10.
        vertical.offsetChildren(7);
        assertEquals(20 + 55 + 7, vertical.getStart(second));
        assertEquals(10, horizontal.getStart(second));
    }

    @Test
    public void dataObservableNotifiesItsObserversNewestFirst() {
        // Three observers are registered in order; each notice reaches them newest first.
        RecyclerDataObservable observable = new RecyclerDataObservable();
        List<String> calls = new ArrayList<>();
        for (String name : new String[] {"first", "second", "third"}) {
            observable.registerObserver(new DataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    calls.add(name + ":" + positionStart + "+" + itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    calls.add(name + ":" + fromPosition + ">" + toPosition + "x" + itemCount);
                }
            });
        }
        observable.notifyItemRangeInserted(2, 4);
        // A single move arrives as a range move with a count of 1.
        observable.notifyItemMoved(1, 5);

        assertEquals(Arrays.asList("third:2+4", "second:2+4", "first:2+4",
                "third:1>5x1", "second:1>5x1", "first:1>5x1"), calls);
        observable.unregisterAll();
        assertEquals(false, observable.hasObservers());
    }

    @Test
    public void anObserverThatUnregistersDuringANoticeSkipsNoOther() {
        // The second observer drops itself inside its first notice. The first observer is still
        // reached on that notice, and the second is absent from the next one.
        RecyclerDataObservable observable = new RecyclerDataObservable();
        List<String> calls = new ArrayList<>();
        observable.registerObserver(new DataObserver() {
            @Override
            public void onChanged() {
                calls.add("first");
            }
        });
        observable.registerObserver(new DataObserver() {
            @Override
            public void onChanged() {
                calls.add("second");
                observable.unregisterObserver(this);
            }
        });
        observable.registerObserver(new DataObserver() {
            @Override
            public void onChanged() {
                calls.add("third");
            }
        });
        observable.notifyChanged();
        observable.notifyChanged();
        assertEquals(Arrays.asList("third", "second", "first", "third", "first"), calls);
    }

    @Test
    public void longObjectMapKeepsKeysInOrderThroughPutDeleteAndGc() {
        // Keys are put out of order; the asserts below show they end up ascending.
        LongObjectMap map = new LongObjectMap();
        for (long key : new long[] {40, 10, 30, 20}) {
            map.put(key, "v" + key);
        }
        // Putting an existing key replaces its value without adding a key.
        map.put(30, "again");
        map.delete(10);
        assertNull(map.get(10, null));
        assertEquals("again", map.get(30, null));

        // size() squeezes the deleted entry out; the rest keep ascending order.
        assertEquals(3, map.size());
        // Reads the keys array and count field directly; after size() the count is 3.
        assertArrayEquals(new long[] {20, 30, 40}, Arrays.copyOf(map.keys, map.count));
        assertEquals("{20=v20, 30=again, 40=v40}", map.toString());

        // Growing past the 14 first slots keeps every key in place.
        for (long key = 100; key < 130; key++) {
            map.put(key, key);
        }
        assertEquals(33, map.size());
        assertEquals(129L, map.valueAt(32));
    }

    @Test
    public void longObjectMapReusesADeletedSlotAndClonesItsArrays() {
        LongObjectMap map = new LongObjectMap();
        map.put(1, "one");
        map.put(3, "three");
        // After this delete, 2 sorts between 1 and the deleted 3.
        map.delete(3);
        // 2 lands where 3 was, without a gc.
        map.put(2, "two");
        // Reusing the slot leaves the count at 2, not 3.
        assertEquals(2, map.count);
        assertEquals("two", map.get(2, null));

        // A put on the clone does not reach the original, so the clone has arrays of its own.
        LongObjectMap copy = (LongObjectMap) map.clone();
        copy.put(5, "five");
        assertNull(map.get(5, null));
        assertEquals("{1=one, 2=two}", map.toString());
    }

    @Test
    public void menuItemAdapterListsTheMenusItemsAndBindsTheirRows() {
        MenuBuilder menu = new MenuBuilder(context);
        menu.add(1, 1, 0, "Open");
        menu.add(1, 2, 0, "Share");
        menu.add(2, 3, 0, "Delete");
        // Four items across two groups, one of them hidden.
        menu.add(2, 4, 0, "Hidden").setVisible(false);
        Context themed = new android.view.ContextThemeWrapper(context, R.style.Theme_Zid);
        MenuItemAdapter adapter = new MenuItemAdapter(menu, LayoutInflater.from(themed), false,
                R.layout.abc_popup_menu_item_layout);

        // The hidden item is left out, so three remain, in the order they were added: Open, Share,
        // Delete.
        assertEquals(3, adapter.getCount());
        assertEquals("Delete", adapter.getItem(2).getTitle().toString());
        // With no recycled view and no parent, the adapter inflates a fresh row from the given
        // layout and binds the item's title into R.id.title.
        View row = adapter.getView(1, null, null);
        assertEquals("Share", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void removingAChildThroughTheSharedCallbackTellsTheListsListeners() {
        RecyclerView list = laidOutList();
        List<View> detached = new ArrayList<>();
        // Records every child the list reports as detached.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                detached.add(view);
            }
        });
        View first = list.getChildAt(0);
        // Removing through the holder reaches the list's own detach listeners exactly once, with
        // the first row, and leaves two children.
        new SharedCallbackHolder(list).removeViewAt(0);

        assertEquals(Arrays.asList(first), detached);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void chainRunKeepsEachWidgetsSolvedPlace() {
        // A 200x100 container holding one 50x30 widget at (10, 20).
        ConstraintWidgetContainer container = new ConstraintWidgetContainer(0, 0, 200, 100);
        ConstraintWidget widget = new ConstraintWidget(10, 20, 50, 30);
        container.add(widget);
        ChainRun run = new ChainRun();
        // The widgets list is assigned directly as a raw list, with no other setup of the run.
        run.widgets = new ArrayList(Arrays.asList(widget));

        // Returns 200 here, equal to the container's width.
        assertEquals(200, run.measure(new LinearSystem(), 0));
        MeasureResult result = (MeasureResult) run.measuredWidgets.get(0);
        assertEquals(widget, result.widget.get());
        // The stored box is left 10, top 20, right 10 + 50 = 60 and bottom 20 + 30 = 50.
        assertEquals(Arrays.asList(10, 20, 60, 50), Arrays.asList(result.left, result.top, result.right, result.bottom));
    }
}
