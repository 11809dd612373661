/*
 * Holds a sort row's three views as lazy lookups, each ViewFinder2 kind searching itemView on
 * first access only, so views that are never read are never looked up.
 */
package app.checklist;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class SortItemViewHolder extends RecyclerView.ViewHolder
{
	public final kotlin.Lazy checkBox;
	public final kotlin.Lazy sortArrow;
	public final kotlin.Lazy sortButton;

	public SortItemViewHolder(View itemView)
	{
		super(itemView);
		ViewFinder2 checkBoxFinder = new ViewFinder2(this, 0);
		this.checkBox = kotlin.LazyKt.lazy(checkBoxFinder);
		ViewFinder2 sortArrowFinder = new ViewFinder2(this, 1);
		this.sortArrow = kotlin.LazyKt.lazy(sortArrowFinder);
		ViewFinder2 sortButtonFinder = new ViewFinder2(this, 2);
		this.sortButton = kotlin.LazyKt.lazy(sortButtonFinder);
	}

	/**
	 * Resolves the check box on the first call and returns the cached view after that.
	 */
	public final CheckBox getCheckBox()
	{
		Object view = this.checkBox.getValue();
		return (CheckBox) view;
	}
}
