/*
 * A title-less dialog that lists GroupedCheckBoxItem rows, which can be checked and, optionally,
 * reordered by dragging, with cancel and validate buttons. The first constructor is configured by
 * a bit mask and pairs CheckItemAdapter with ButtonClickListener. The second always builds a
 * draggable list with SortAdapter, a fixed limit of 5 and SortDialogClickListener. In both, the
 * adapter, the ItemTouchCallback and the button listeners all read or change the one items list
 * held here, and validation passes that list to onValidate.
 */
package app.checklist;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ChecklistDialogBinding;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import fr.fendato.arrachage.ui.ListOperationActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChecklistDialog extends Dialog {
    /**
     * A CheckItemAdapter or a SortAdapter depending on the constructor. ItemTouchCallback casts it
     * by its own kind, so kind 0 goes with the first constructor and kind 1 with the second.
     */
    public final RecyclerView.Adapter adapter;
    public final ChecklistDialogBinding binding;
    public final boolean draggable;
    /**
     * Set only when dragging is enabled; DragTouchListener reaches it only after checking
     * draggable, which is true exactly in those cases.
     */
    public ItemTouchHelper itemTouchHelper;
    public final ArrayList items;
    /**
     * Null lets any number of items be checked.
     */
    public final Integer maxSelection;
    public Object tag;
    /**
     * Set by the activity: receives the items, checks and order as left in the list, when the
     * validate button accepts them.
     */
    public Function1<List<GroupedCheckBoxItem<?>>, Unit> onValidate;
    /**
     * A row's checkbox writes its new state into the item.
     */
    public final Function3<GroupedCheckBoxItem, Integer, Boolean, Boolean> checkItem = (item, position, checked) -> {
        item.setChecked(checked);
        // Returning the stored value lets CheckBoxClickListener set the checkbox to exactly what
        // the item now holds.
        return checked;
    };

    public ChecklistDialog(ListOperationActivity listOperationActivity, ArrayList arrayList, String str, Integer num, int mask) {
        super(listOperationActivity);
        // Mask bits: 8 drops the icon, 16 drops the selection limit, 32 enables dragging, 64 shows the save checkbox
        Integer iconRes = R.drawable.ic_filter_list;
        if ((mask & 8) != 0) {
            iconRes = null;
        }
        if ((mask & 16) != 0) {
            // Example: mask 48 (16 + 32) keeps the icon, drops the selection limit, enables
            // dragging and leaves the save checkbox hidden.
            num = null;
        }
        boolean dragEnabled = (mask & 32) != 0;
        int showSaveDefault = (mask & 64) != 0 ? 1 : 0;
        this.items = arrayList;
        this.maxSelection = num;
        this.draggable = dragEnabled;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent and attached by setContentView, which Android requires to come
        // after requestWindowFeature.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_filter_settings, null, false);
        setContentView(this.binding.getRoot());
        TextView textView = this.binding.title;
        textView.setText(str);
        if (iconRes != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), iconRes.intValue()), null, null, null);
        }
        this.adapter = new CheckItemAdapter(arrayList, dragEnabled, this, checkItem);
        // Sizing the view cache to the item count lets off-screen rows keep their bound views
        // rather than going to the recycled pool.
        this.binding.recyclerView.setItemViewCacheSize(arrayList.size());
        if (dragEnabled) {
            // Kind 0 makes ItemTouchCallback treat the adapter as a CheckItemAdapter, matching the
            // adapter created just above.
            this.itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(this, 0));
            this.itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
        }
        this.binding.recyclerView.setAdapter(this.adapter);
        View saveDefault = this.binding.checkboxSavedefault;
        saveDefault.setVisibility(showSaveDefault != 0 ? 0 : 8);
        this.binding.btnCancel.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.btnValidate.setOnClickListener(new ButtonClickListener(this, 1));
    }

    public ChecklistDialog(ListOperationActivity listOperationActivity, ArrayList arrayList, String str) {
        super(listOperationActivity);
        Integer iconRes = R.drawable.ic_sort;
        this.items = arrayList;
        this.maxSelection = 5;
        this.draggable = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_filter_settings, null, false);
        setContentView(this.binding.getRoot());
        TextView textView = this.binding.title;
        textView.setText(str);
        textView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), iconRes.intValue()), null, null, null);
        Context context = getContext();
        this.adapter = new SortAdapter(context, arrayList, this, checkItem);
        this.binding.recyclerView.setItemViewCacheSize(arrayList.size());
        // Kind 1 matches the SortAdapter created above; dragging is always on in this layout.
        this.itemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(this, 1));
        this.itemTouchHelper.attachToRecyclerView(this.binding.recyclerView);
        this.binding.recyclerView.setAdapter(this.adapter);
        View saveDefault = this.binding.checkboxSavedefault;
        saveDefault.setVisibility(View.VISIBLE);
        this.binding.btnCancel.setOnClickListener(new SortDialogClickListener(this, 0));
        this.binding.btnValidate.setOnClickListener(new SortDialogClickListener(this, 1));
    }
}
