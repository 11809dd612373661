package app.checklist;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import java.util.ArrayList;

import recycler.AdapterObservable;
import recycler.BaseViewHolder;
import recycler.DragCallback;

/**
 * Drag callback shared by both dialog variants. Kind 0 reorders the checklist adapter and other
 * values the sort adapter.
 */
public final class ItemTouchCallback extends DragCallback {
    public final int kind;
    public final Dialog dialog;

    public ItemTouchCallback(Dialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
        this.cachedSpeed = -1;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, BaseViewHolder viewHolder) {
        // Drag up and down, no swipe
        switch (this.kind) {
            case 0:
                return 196611;
            default:
                return 196611;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, BaseViewHolder source, BaseViewHolder target) {
        switch (this.kind) {
            case 0: {
                // Rows of different view types never swap.
                if (source.viewType != target.viewType) {
                    return false;
                }
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) ((ChecklistDialog) this.dialog).adapter;
                int fromPosition = source.getPosition();
                int toPosition = target.getPosition();
                // This is the same list the dialog keeps in items, so the dialog sees the new
                // order.
                ArrayList arrayList = checkItemAdapter.items;
                // Remove-then-insert shifts the rows in between. For example, moving 1 to 3 turns
                // [A, B, C, D] into [A, C, D, B].
                arrayList.add(toPosition, (GroupedCheckBoxItem) arrayList.remove(fromPosition));
                AdapterObservable notifier = checkItemAdapter.observable;
                notifier.notifyMoved(fromPosition, toPosition);
                Boolean bool = Boolean.FALSE;
                // Both rows are marked changed because each bound checkbox listener stores the
                // position from its last bind.
                notifier.notifyChanged(fromPosition, bool);
                notifier.notifyChanged(toPosition, bool);
                return true;
            }
            default: {
                if (source.viewType != target.viewType) {
                    return false;
                }
                SortAdapter sortAdapter = (SortAdapter) ((ChecklistDialog) this.dialog).adapter;
                int fromPosition = source.getPosition();
                int toPosition = target.getPosition();
                ArrayList arrayList = sortAdapter.items;
                arrayList.add(toPosition, (GroupedCheckBoxItem) arrayList.remove(fromPosition));
                AdapterObservable notifier = sortAdapter.observable;
                notifier.notifyMoved(fromPosition, toPosition);
                Boolean bool = Boolean.FALSE;
                // Same rebinding reason as in the checklist case.
                notifier.notifyChanged(fromPosition, bool);
                notifier.notifyChanged(toPosition, bool);
                return true;
            }
        }
    }

    @Override
    public final void onSwiped(BaseViewHolder viewHolder) {
        switch (this.kind) {
            case 0: {
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) ((ChecklistDialog) this.dialog).adapter;
                int position = viewHolder.getPosition();
                // The list is shared with the dialog, so a swiped item is gone from the dialog's
                // items too.
                checkItemAdapter.items.remove(position);
                AdapterObservable notifier = checkItemAdapter.observable;
                notifier.notifyRemoved(position, 1);
                return;
            }
            default: {
                SortAdapter sortAdapter = (SortAdapter) ((ChecklistDialog) this.dialog).adapter;
                int position = viewHolder.getPosition();
                sortAdapter.items.remove(position);
                AdapterObservable notifier = sortAdapter.observable;
                notifier.notifyRemoved(position, 1);
                return;
            }
        }
    }
}
