/*
 * Click handler for a checklist row's checkbox, shared by two adapters: kind 0 serves
 * CheckItemAdapter rows and any other kind serves SortAdapter rows. On a click it passes three
 * things to the adapter's three-argument callback: the row's item, its position, and the checkbox
 * state after the click. It then sets the checkbox to the Boolean the callback returns, so the
 * callback decides the final state.
 */
package app.checklist;

import android.view.View;
import android.widget.CompoundButton;


import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    /**
     * Captured when the row is bound, so it indexes the adapter's items list as it stood at that
     * bind.
     */
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    public CheckBoxClickListener(RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CheckItemViewHolder checkItemViewHolder = (CheckItemViewHolder) this.viewHolder;
                CompoundButton checkBox = checkItemViewHolder.getCheckBox();
                CheckItemAdapter checkItemAdapter = (CheckItemAdapter) this.adapter;
                Function3 itemCheckListener = checkItemAdapter.itemCheckListener;
                ArrayList<GroupedCheckBoxItem> arrayList = checkItemAdapter.items;
                int position = this.position;
                // The checkbox has already toggled when onClick runs, so isChecked() gives the new
                // state. With ChecklistDialog.checkItem the item stores that state and the same
                // value comes back.
                checkBox.setChecked((Boolean) itemCheckListener.invoke(arrayList.get(position), Integer.valueOf(position), Boolean.valueOf(checkItemViewHolder.getCheckBox().isChecked())));
                return;
            }
            default: {
                SortItemViewHolder holder = (SortItemViewHolder) this.viewHolder;
                CompoundButton checkBox = holder.getCheckBox();
                SortAdapter sortAdapter = (SortAdapter) this.adapter;
                // scope is used here as the SortAdapter's check callback, with the same (item,
                // position, checked) arguments as the other branch.
                Function3 checkCallback = sortAdapter.scope;
                ArrayList<GroupedCheckBoxItem> arrayList = sortAdapter.items;
                int position = this.position;
                checkBox.setChecked((Boolean) checkCallback.invoke(arrayList.get(position), Integer.valueOf(position), Boolean.valueOf(holder.getCheckBox().isChecked())));
                return;
            }
        }
    }
}
