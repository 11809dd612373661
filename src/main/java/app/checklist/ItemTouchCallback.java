/*
 * ItemTouchHelper callback that reorders a ChecklistDialog's rows: kind 0 casts the dialog's
 * adapter to CheckItemAdapter, and any other kind to SortAdapter. A move shifts the dragged item
 * within the adapter's items list, which the dialog later validates, and notifies the adapter so
 * the rows redraw. A swipe removes the item at that position. The dialog passed in must be a
 * ChecklistDialog whose adapter matches the kind.
 */
package app.checklist;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final int kind;
    public final Dialog dialog;

    public ItemTouchCallback(Dialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up and down, no swipe
        switch (this.kind) {
            case 0:
                // Equals makeMovementFlags(UP | DOWN, 0): UP | DOWN is 3, placed in the drag byte
                // (3 << 16 = 196608) and in the idle byte, with the swipe byte left at 0.
                return 196611;
            default:
                return 196611;
        }
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        switch (this.kind) {
            case 0: {
                // Rows of different view types are never swapped; returning false leaves the list
                // unchanged.
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) ((ChecklistDialog) this.dialog).adapter;
                int fromPosition = source.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                ArrayList arrayList = checkItemAdapter.items;
                // Remove-then-insert shifts the items in between by one rather than swapping two.
                // Example: moving 0 to 2 in [A, B, C] gives [B, C, A].
                arrayList.add(toPosition, (GroupedCheckBoxItem) arrayList.remove(fromPosition));
                RecyclerView.Adapter notifier = checkItemAdapter;
                // notifyItemMoved animates the move. The two notifyItemChanged calls rebind both
                // rows, so their click listeners pick up the new positions they captured at bind
                // time.
                notifier.notifyItemMoved(fromPosition, toPosition);
                Boolean bool = Boolean.FALSE;
                notifier.notifyItemChanged(fromPosition, bool);
                notifier.notifyItemChanged(toPosition, bool);
                return true;
            }
            default: {
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                SortAdapter sortAdapter = (SortAdapter) ((ChecklistDialog) this.dialog).adapter;
                int fromPosition = source.getBindingAdapterPosition();
                int toPosition = target.getBindingAdapterPosition();
                ArrayList arrayList = sortAdapter.items;
                arrayList.add(toPosition, (GroupedCheckBoxItem) arrayList.remove(fromPosition));
                RecyclerView.Adapter notifier = sortAdapter;
                notifier.notifyItemMoved(fromPosition, toPosition);
                Boolean bool = Boolean.FALSE;
                notifier.notifyItemChanged(fromPosition, bool);
                notifier.notifyItemChanged(toPosition, bool);
                return true;
            }
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        switch (this.kind) {
            case 0: {
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) ((ChecklistDialog) this.dialog).adapter;
                int position = viewHolder.getBindingAdapterPosition();
                // Removes the swiped row's item from the list shared with the dialog; a range of
                // count 1 drops just that row.
                checkItemAdapter.items.remove(position);
                RecyclerView.Adapter notifier = checkItemAdapter;
                notifier.notifyItemRangeRemoved(position, 1);
                return;
            }
            default: {
                SortAdapter sortAdapter = (SortAdapter) ((ChecklistDialog) this.dialog).adapter;
                int position = viewHolder.getBindingAdapterPosition();
                sortAdapter.items.remove(position);
                RecyclerView.Adapter notifier = sortAdapter;
                notifier.notifyItemRangeRemoved(position, 1);
                return;
            }
        }
    }
}
