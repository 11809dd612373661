package app.checklist;

import android.content.Context;
import android.view.View;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.ui.ListOperationActivity;

import app.callbacks.RowClickListener;
import app.preferences.AppPreferences;
import app.ui.FilterUtilsKt;

import java.util.ArrayList;

public final class SortDialogClickListener implements View.OnClickListener
{
	public final int kind;
	public final ChecklistDialog sortDialog;

	public SortDialogClickListener(ChecklistDialog sortDialog, int kind)
	{
		this.kind = kind;
		this.sortDialog = sortDialog;
	}

	@Override
	public final void onClick(View view)
	{
		ChecklistDialog sortDialog = this.sortDialog;
		// Kind 0 only dismisses; any other kind validates the checked count and then applies the
		// sort.
		switch (kind)
		{
			case 0:
				sortDialog.dismiss();
				return;
			default:
			{
				// A null maxSelection means no limit on checked columns.
				Number maxSelection = sortDialog.maxSelection;
				if (maxSelection != null)
				{
					int maxVal = maxSelection.intValue();
					ArrayList items = sortDialog.items;
					int checkedCount = 0;
					for (Object item : items)
					{
						if (((GroupedCheckBoxItem) item).isChecked())
						{
							checkedCount++;
						}
					}

					// too many sort columns checked
					if (checkedCount > maxVal)
					{
						String message = q0.a_2.n(maxVal, "Il faut s\u00e9l\u00e9ctionner au maximum ", " champs.");
						Context context = sortDialog.getContext();
						FilterUtilsKt.showMessage(1, context, message);
						return;
					}
				}

				// With no RowClickListener in tag, nothing is applied and the dialog stays open.
				RowClickListener callback = (RowClickListener) sortDialog.tag;
				if (callback != null)
				{
					ArrayList sortColumns = ((SortAdapter) sortDialog.adapter).items;
					// The dialog dismissed below is callback.dialog, and its checkbox decides
					// whether the columns are saved.
					ChecklistDialog dialog = (ChecklistDialog) callback.dialog;
					boolean saveAsDefault = dialog.binding.chbSaveSort.isChecked();
					ListOperationActivity activity = (ListOperationActivity) callback.activity;
					// Saved as JSON in preferences before the columns are applied, so the stored
					// default matches what is loaded.
					if (saveAsDefault)
					{
						AppPreferences preferences = activity.getViewModel().preferences;
						com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
						gsonBuilder.g = true;
						String json = gsonBuilder.a().f(sortColumns);
						preferences.sharedPreferences.edit().putString(preferences.context.getString(2131820770), json).apply();
					}
					// Columns are passed in the adapter list's order, including unchecked items.
					activity.setSortColumns(sortColumns);
					activity.loadOperations();
					dialog.dismiss();
				}
				return;
			}
		}
	}
}
