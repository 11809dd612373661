/*
 * RecyclerView scroll callbacks whose role is picked by kind, with target cast to match. Kinds 0
 * and 1 act in onScrollStateChanged, requesting more rows from a ListOperationActivity or a
 * FilterDialog when scrolling stops with nothing left below. Kind 2 acts only in onScrolled,
 * deriving lengths and positions from the view's scroll offsets and ranges and storing them in the
 * j_2 target. Each callback ignores the kinds it does not handle.
 */
package app.filters;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityListOperationBinding;
import app.checklist.FilterDialog;
import fr.fendato.arrachage.ui.ListOperationActivity;
import v0.j_2;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    /**
     * ListOperationActivity for kind 0, FilterDialog for 1, j_2 for 2; a mismatched pair fails
     * with ClassCastException at the first matching callback.
     */
    public final Object target;

    public ScrollListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the reload runs once when a drag
                // or fling settles instead of on every scroll step. canScrollVertically(1) is
                // false at the bottom edge.
                ListOperationActivity listOperationActivity = (ListOperationActivity) this.target;
                ActivityListOperationBinding activityListOperationBinding = listOperationActivity.binding;
                // Load the next page once the list is idle at its bottom
                if (!activityListOperationBinding.recyclerView.canScrollVertically(1) && i == 0 && !listOperationActivity.selectionMode) {
                    listOperationActivity.reloadPreparations();
                    return;
                }
                return;
            case 1:
                FilterDialog filterDialog = (FilterDialog) this.target;
                // Same bottom-and-idle test as kind 0, but loadItems runs only while hasMore is
                // false.
                if (!filterDialog.binding.recyclerView.canScrollVertically(1) && i == 0 && !filterDialog.hasMore) {
                    filterDialog.loadItems();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        boolean z;
        boolean z2;
        switch (this.kind) {
            case 2:
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                j_2 fastScroller = (j_2) this.target;
                int computeVerticalScrollRange = fastScroller.s.computeVerticalScrollRange();
                int i3 = fastScroller.r;
                // t requires the vertical range to exceed r and r to be at least a; u below
                // repeats the test horizontally with q.
                fastScroller.t = computeVerticalScrollRange - i3 > 0 && i3 >= fastScroller.a;
                int computeHorizontalScrollRange = fastScroller.s.computeHorizontalScrollRange();
                int i4 = fastScroller.q;
                if (computeHorizontalScrollRange - i4 > 0 && i4 >= fastScroller.a) {
                    z = true;
                } else {
                    z = false;
                }
                fastScroller.u = z;
                boolean z3 = fastScroller.t;
                // With neither flag set, j(0) is called only when v is not already 0.
                if (!z3 && !z) {
                    if (fastScroller.v != 0) {
                        fastScroller.j(0);
                    }
                } else {
                    if (z3) {
                        // l is r times (offset + r/2) divided by the range, and k is r squared
                        // over the range, capped at r. Example: r = 1000, range 4000 and offset
                        // 1000 give l = 1000 × 1500 / 4000 = 375 and k = 1000000 / 4000 = 250.
                        int min = (int) ((i3 * (computeVerticalScrollOffset + (i3 / 2.0f))) / computeVerticalScrollRange);
                        int min2 = Math.min(i3, (i3 * i3) / computeVerticalScrollRange);
                        fastScroller.l = min;
                        fastScroller.k = min2;
                    }
                    if (fastScroller.u) {
                        // Same formulas horizontally with q, written to o and n.
                        int min3 = (int) ((i4 * (computeHorizontalScrollOffset + (i4 / 2.0f))) / computeHorizontalScrollRange);
                        int min4 = Math.min(i4, (i4 * i4) / computeHorizontalScrollRange);
                        fastScroller.o = min3;
                        fastScroller.n = min4;
                    }
                    int i5 = fastScroller.v;
                    // j(1) follows only when v is 0 or 1; any other value of v is left as it is.
                    if (i5 != 0 && i5 != 1) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    if (z2) {
                        fastScroller.j(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
