package app.checklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.data.dataobjects.SortItem;

import java.util.ArrayList;

import app.callbacks.IndexedCallback;
import app.filters.DialogClickHandler;
import app.sort.SortType;
import v0.D_2;
import v0.c0_2;

public final class SortAdapter extends D_2
{
	public final Context context;
	public final ArrayList items;
	/**
	 * Only ever set to true, so every row shows its imvSort image with a touch listener.
	 */
	public final boolean showHandles;
	public final IndexedCallback sortListener;
	public final D3.g_2 scope;

	public SortAdapter(Context context, ArrayList items, IndexedCallback sortListener, D3.g_2 scope)
	{
		this.context = context;
		this.items = items;
		this.showHandles = true;
		this.sortListener = sortListener;
		this.scope = scope;
	}

	/**
	 * ASC gets one drawable; every other value, including null, gets the other.
	 */
	public static final void bindSortIcon(SortItemViewHolder holder, SortAdapter adapter, SortType sortType)
	{
		j3.g_2 sortButton = holder.sortButton;
		if (sortType == SortType.ASC)
		{
			Object sortDirection = sortButton.a();
			((ImageView) sortDirection).setImageDrawable(adapter.context.getDrawable(2131165351));
			return;
		}
		Object sortDirection = sortButton.a();
		((ImageView) sortDirection).setImageDrawable(adapter.context.getDrawable(2131165397));
	}

	@Override
	public final int a()
	{
		return this.items.size();
	}

	@Override
	public final void d(c0_2 viewHolder, int position)
	{
		SortItemViewHolder holder = (SortItemViewHolder) viewHolder;
		TextView label = holder.getCheckBox();
		ArrayList items = this.items;
		label.setText(((GroupedCheckBoxItem) items.get(position)).getLabel());
		holder.getCheckBox().setChecked(((GroupedCheckBoxItem) items.get(position)).isChecked());
		// The position is fixed at bind time, so the listener relies on the row being rebound
		// after any move.
		holder.getCheckBox().setOnClickListener(new CheckBoxClickListener(holder, this, position, 1));
		j3.g_2 sortArrow = holder.sortArrow;
		ImageView dragHandle = (ImageView) sortArrow.a();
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
			Object handle = sortArrow.a();
			((ImageView) handle).setOnTouchListener(new DragTouchListener(this, holder, 1));
		}

		GroupedCheckBoxItem item = (GroupedCheckBoxItem) items.get(position);
		// Each item's value must be a SortItem or the cast throws.
		bindSortIcon(holder, this, ((SortItem) item.getValue()).getSortType());
		Object sortButton = holder.sortButton.a();
		((ImageView) sortButton).setOnClickListener(new DialogClickHandler(item, holder, this, 2));
	}

	@Override
	public final c0_2 e(ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View view = inflater.inflate(2131493005, parent, false);
		return new SortItemViewHolder(view);
	}
}
