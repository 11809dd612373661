/*
 * Binds each GroupedCheckBoxItem in a sort-column list to a row with a check box, a drag handle
 * and an ascending/descending button. Row views come lazily from the holder, and the check box,
 * the handle and the direction button each get a listener built from this adapter and the holder.
 */
package app.checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.data.dataobjects.SortItem;

import java.util.ArrayList;

import app.filters.DialogClickHandler;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function3;
import sorting.SortDirection;

public final class SortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final Context context;
	public final ArrayList items;
	public final boolean showHandles;
	public final ChecklistDialog sortListener;
	public final Function3 scope;

	public SortAdapter(Context context, ArrayList items, ChecklistDialog sortListener, Function3 scope)
	{
		this.context = context;
		this.items = items;
		// Always true here, so every row shows its drag handle and gets the touch listener.
		this.showHandles = true;
		this.sortListener = sortListener;
		this.scope = scope;
	}

	/**
	 * Only ASC gets the upward arrow; any other value, null included, shows the downward arrow.
	 */
	public static final void bindSortIcon(SortItemViewHolder holder, SortAdapter adapter, SortDirection sortType)
	{
		kotlin.Lazy sortButton = holder.sortButton;
		if (sortType == SortDirection.ASC)
		{
			Object sortDirection = sortButton.getValue();
			((ImageView) sortDirection).setImageDrawable(adapter.context.getDrawable(R.drawable.ic_arrow_upward));
			return;
		}
		Object sortDirection = sortButton.getValue();
		((ImageView) sortDirection).setImageDrawable(adapter.context.getDrawable(R.drawable.ic_arrow_downward));
	}

	@Override
	public final int getItemCount()
	{
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		SortItemViewHolder holder = (SortItemViewHolder) viewHolder;
		// The check box doubles as the label, so the text and the checked state come from the same
		// view.
		TextView label = holder.getCheckBox();
		ArrayList items = this.items;
		label.setText(((GroupedCheckBoxItem) items.get(position)).getLabel());
		holder.getCheckBox().setChecked(((GroupedCheckBoxItem) items.get(position)).isChecked());
		// The listener keeps the position from bind time.
		holder.getCheckBox().setOnClickListener(new CheckBoxClickListener(holder, this, position, 1));
		kotlin.Lazy sortArrow = holder.sortArrow;
		ImageView dragHandle = (ImageView) sortArrow.getValue();
		boolean showHandles = this.showHandles;
		int visibility;
		if (showHandles)
		{
			visibility = View.VISIBLE;
		}
		else
		{
			visibility = View.GONE;
		}

		dragHandle.setVisibility(visibility);
		if (showHandles)
		{
			Object handle = sortArrow.getValue();
			((ImageView) handle).setOnTouchListener(new DragTouchListener(this, holder, 1));
		}

		GroupedCheckBoxItem item = (GroupedCheckBoxItem) items.get(position);
		// Each item's value must be a SortItem, or this cast throws.
		bindSortIcon(holder, this, ((SortItem) item.getValue()).getSortType());
		// The direction button's handler gets the item itself rather than a position.
		Object sortButton = holder.sortButton.getValue();
		((ImageView) sortButton).setOnClickListener(new DialogClickHandler(item, holder, this, 2));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Inflated without attaching; the RecyclerView attaches the row itself.
		View view = inflater.inflate(R.layout.sort_item, parent, false);
		return new SortItemViewHolder(view);
	}
}
