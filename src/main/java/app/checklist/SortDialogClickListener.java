/*
 * Handles the sort dialog's buttons: kind 0 dismisses it, and any other kind checks the number of
 * checked items against maxSelection, then passes the adapter's items to onValidate.
 */
package app.checklist;

import android.content.Context;
import android.view.View;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;

import fr.fendato.arrachage.utils.UtilsKt;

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
		switch (kind)
		{
			case 0:
				sortDialog.dismiss();
				return;
			default:
			{
				Number maxSelection = sortDialog.maxSelection;
				// A null maxSelection means no limit. With a limit of 3 and 4 boxes checked, a
				// toast is shown and onValidate is not called.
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
						String message = "Il faut s\u00e9l\u00e9ctionner au maximum " + maxVal + " champs.";
						Context context = sortDialog.getContext();
						UtilsKt.toast(message, context, 1);
						return;
					}
				}

				// The activity's hook gets the columns in the adapter list's order, unchecked items
				// included.
				if (sortDialog.onValidate != null)
				{
					// This branch never dismisses the dialog, and nothing happens when onValidate
					// is null.
					sortDialog.onValidate.invoke(((SortAdapter) sortDialog.adapter).items);
				}
				return;
			}
		}
	}
}
