/*
 * Spinner dropdown adapter that keeps the full list in allValues and serves rows from
 * visibleValues, rendering each one through labelFunction rather than the item's toString.
 * getCount, getItem and getView read only visibleValues, which starts as the very list given to
 * the constructor. getFilter hands this adapter to a new SpinnerAdapterFilter on each call. The
 * longer constructors delegate to the two-argument one, then set mode and the two functions.
 */
package app.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.spinner.SpinnerAdapterFilter;
import fr.fendato.arrachage.ui.ListOperationActivity;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LabelledArrayAdapter extends ArrayAdapter {
    public final List allValues;
    public Function1 filterFunction;
    public Function1 labelFunction;
    public int mode;
    public List visibleValues;

    public LabelledArrayAdapter(Context context, List list, Function1 action, Function1 action2, int i) {
        this(context, list);
        this.mode = i;
        this.labelFunction = action;
        this.filterFunction = action2;
    }

    /**
     * Every mode takes the same path: it calls labelFunction and casts the result. So
     * labelFunction must be set and must return a String or null, and an adapter built with only
     * the two-argument constructor has none.
     */
    public final String labelFor(Object obj) {
        switch (this.mode) {
            case 0:
                return (String) this.labelFunction.invoke(obj);
            case 1:
                return (String) this.labelFunction.invoke(obj);
            case 2:
                return (String) this.labelFunction.invoke(obj);
            default:
                return (String) this.labelFunction.invoke(obj);
        }
    }

    @Override
    public final int getCount() {
        return this.visibleValues.size();
    }

    @Override
    public final Filter getFilter() {
        return new SpinnerAdapterFilter(this);
    }

    @Override
    public final Object getItem(int i) {
        return this.visibleValues.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions in the visible list, so an item's id shifts whenever visibleValues
        // changes.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The inherited row is inflated or reused, then its text1 view is overwritten with the
        // label in opaque black (-16777216 is 0xFF000000).
        View itemView = super.getView(i, view, viewGroup);
        TextView textView2 = (TextView) itemView.findViewById(android.R.id.text1);
        textView2.setTextColor(-16777216);
        textView2.setText(labelFor(this.visibleValues.get(i)));
        return textView2;
    }

    public LabelledArrayAdapter(Context context, List list) {
        super(context, android.R.layout.simple_spinner_dropdown_item, list);
        this.allValues = list;
        this.visibleValues = list;
    }

    public LabelledArrayAdapter(List list, Function1 action, Function1 action2, Context context) {
        this(context, list);
        this.mode = 3;
        this.labelFunction = action;
        this.filterFunction = action2;
    }

    public LabelledArrayAdapter(ListOperationActivity listOperationActivity, Function1 action, Function1 action2, List list) {
        this(listOperationActivity, list);
        this.mode = 1;
        this.labelFunction = action;
        this.filterFunction = action2;
    }
}
