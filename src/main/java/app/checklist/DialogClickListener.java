/*
 * Routes the filter dialog's buttons by kind: 0 dismisses it, 1 restarts the search from an empty
 * list, and any other kind resets the filters.
 */
package app.checklist;

import android.view.View;

import app.adapter.StockListAdapter;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener
{
	public final int kind;
	public final FilterDialog dialog;

	public DialogClickListener(FilterDialog dialog, int kind)
	{
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
			case 0:
				dialog.dismiss();
				break;
			case 1:
			{
				StockListAdapter adapter = this.dialog.adapter;
				ArrayList stocks = adapter.stocks;
				// The count is read before clearing so the old row range can be passed on, and the
				// emptied list makes loadStocks start at offset 0.
				int size = stocks.size();
				stocks.clear();
				adapter.a.f(0, size);
				this.dialog.loadStocks();
				break;
			}
			default:
				this.dialog.resetFilters();
				break;
		}
	}
}
