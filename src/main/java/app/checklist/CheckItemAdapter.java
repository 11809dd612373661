/*
 * RecyclerView adapter that shows a ChecklistDialog's items as rows inflated from filter_item,
 * each with a labelled checkbox and an optional drag handle. Binding copies each item's label and
 * checked state into the row and attaches a CheckBoxClickListener that routes clicks through
 * itemCheckListener. When draggable is set, pressing the handle starts a drag through the dialog's
 * ItemTouchHelper. The items list is shared with the dialog, so checks and reorders made here are
 * what validation later reads.
 */
package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class CheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean draggable;
    public final Function3 itemCheckListener;
    public final ChecklistDialog itemClickListener;
    /**
     * The same list the dialog holds; ItemTouchCallback reorders it in place during drags.
     */
    public final ArrayList items;

    public CheckItemAdapter(ArrayList items, boolean draggable, ChecklistDialog itemClickListener, Function3 itemCheckListener) {
        this.items = items;
        this.draggable = draggable;
        this.itemClickListener = itemClickListener;
        this.itemCheckListener = itemCheckListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckItemViewHolder holder = (CheckItemViewHolder) viewHolder;
        TextView view = holder.getCheckBox();
        ArrayList arrayList = this.items;
        view.setText(((GroupedCheckBoxItem) arrayList.get(position)).getLabel());
        holder.getCheckBox().setChecked(((GroupedCheckBoxItem) arrayList.get(position)).isChecked());
        // A new listener is made on every bind so it carries this bind's position, replacing the
        // one left on a recycled holder.
        holder.getCheckBox().setOnClickListener(new CheckBoxClickListener(holder, this, position, 0));
        Lazy lazyValue = holder.imageView;
        Object handle = lazyValue.getValue();
        View handleView = (ImageView) handle;
        boolean dragEnabled = this.draggable;
        // 0 is View.VISIBLE and 8 is View.GONE, so the handle takes no space when dragging is off.
        handleView.setVisibility(dragEnabled ? 0 : 8);
        if (dragEnabled) {
            Object dragHandle = lazyValue.getValue();
            ((ImageView) dragHandle).setOnTouchListener(new DragTouchListener(this, holder, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_item, viewGroup, false);
        return new CheckItemViewHolder(inflate);
    }
}
