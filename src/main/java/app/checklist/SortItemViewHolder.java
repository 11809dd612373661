package app.checklist;

import android.view.View;
import android.widget.CheckBox;

import v0.c0_2;

public final class SortItemViewHolder extends c0_2
{
	public final j3.g_2 checkBox;
	public final j3.g_2 sortArrow;
	public final j3.g_2 sortButton;

	/**
	 * Each view is found by id through a ViewFinder2 that keeps this holder, not found here
	 * directly.
	 */
	public SortItemViewHolder(View itemView)
	{
		super(itemView);
		ViewFinder2 checkBoxFinder = new ViewFinder2(this, 0);
		this.checkBox = new j3.g_2(checkBoxFinder);
		ViewFinder2 sortArrowFinder = new ViewFinder2(this, 1);
		this.sortArrow = new j3.g_2(sortArrowFinder);
		ViewFinder2 sortButtonFinder = new ViewFinder2(this, 2);
		this.sortButton = new j3.g_2(sortButtonFinder);
	}

	public final CheckBox getCheckBox()
	{
		Object view = this.checkBox.a();
		return (CheckBox) view;
	}
}
