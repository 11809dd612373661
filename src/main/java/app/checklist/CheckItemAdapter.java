package app.checklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.CheckCallback;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import handlers.ActionHandler;

import lazy.LazyValue;

import java.util.ArrayList;

import recycler.AdapterNotifier;
import recycler.BaseViewHolder;

/**
 * Adapter over the dialog's own list, so reorders and removals made through items are seen by the
 * dialog.
 */
public final class CheckItemAdapter extends AdapterNotifier {
    public final boolean draggable;
    public final CheckCallback itemCheckListener;
    public final ActionHandler itemClickListener;
    public final ArrayList items;

    public CheckItemAdapter(ArrayList items, boolean draggable, ActionHandler itemClickListener, CheckCallback itemCheckListener) {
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
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        CheckItemViewHolder holder = (CheckItemViewHolder) viewHolder;
        TextView view = holder.getCheckBox();
        ArrayList arrayList = this.items;
        view.setText(((GroupedCheckBoxItem) arrayList.get(position)).getLabel());
        holder.getCheckBox().setChecked(((GroupedCheckBoxItem) arrayList.get(position)).isChecked());
        // A new listener is set on every bind so that it carries the row's current position.
        holder.getCheckBox().setOnClickListener(new CheckBoxClickListener(holder, this, position, 0));
        LazyValue lazyValue = holder.imageView;
        Object handle = lazyValue.getValue();
        View handleView = (ImageView) handle;
        boolean dragEnabled = this.draggable;
        // 0 is VISIBLE and 8 is GONE, so without dragging the handle takes no space.
        handleView.setVisibility(dragEnabled ? 0 : 8);
        // No touch listener is attached unless dragging is enabled.
        if (dragEnabled) {
            Object dragHandle = lazyValue.getValue();
            ((ImageView) dragHandle).setOnTouchListener(new DragTouchListener(this, holder, 0));
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492919, viewGroup, false);
        return new CheckItemViewHolder(inflate);
    }
}
