/*
 * Shows a non-cancelable lot stock search dialog whose filter fields each write one clause into
 * the criteria map, keyed by field, and pages matching stocks into a list. resetFilters seeds five
 * fixed clauses and wires each field, prefilling most of them from searchFilter. loadStocks hands
 * the clauses, the page size and the current row count to a StockLoadCoroutine on the shared view
 * model. Pages come back through viewModel.lotStocks, which a kind-0 FilterFieldHandler watches to
 * append rows and toggle the empty label.
 */
package app.checklist;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.B_2;
import androidx.lifecycle.O_2;

import com.google.android.material.textfield.TextInputLayout;

import app.adapter.StockListAdapter;
import app.binding.ArticleCriteriaBinding;
import app.binding.ArticleCriteriaBindingImpl;
import app.callbacks.IndexedCallback;
import loaders.CriteriaLoader;
import app.designation.PreparationViewModel;
import app.designation.StockLoadCoroutine;
import app.filters.ItemClickListener;
import app.filters.LabelFunction;
import app.filters.LabelledArrayAdapter;
import app.filters.LotStockPickListener;
import app.filters.NullArgInvoker;
import app.filters.ObserverAdapter;
import app.filters.ScrollListener;
import app.filters.TextForwardWatcher;

import fr.fendato.arrachage.data.dataobjects.LotStockSearchFilter;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class FilterDialog extends Dialog
{
	public final Context context;
	public final LotStockPickListener callback;
	public final CriteriaLoader operation;
	public final ArticleCriteriaBinding binding;
	/**
	 * Maps a field key to its clause, one entry per field, so a new choice replaces the old clause
	 * and a cleared choice removes it.
	 */
	public final HashMap criteria;
	public final LotStockSearchFilter searchFilter;
	public boolean hasMore;
	public final int pageSize = 20;
	public final PreparationViewModel viewModel;
	public final ProgressDialog progressDialog;
	public final StockListAdapter adapter;

	public FilterDialog(Context pContext, CriteriaLoader operation, LotStockSearchFilter searchFilter,
						LotStockPickListener callback)
	{
		super(pContext);
		context = pContext;
		this.operation = operation;
		this.searchFilter = searchFilter;
		this.callback = callback;
		this.criteria = new HashMap();
		this.progressDialog = new ProgressDialog(pContext);
		this.adapter = new StockListAdapter();
		// The context must be an OperationDetailsActivity or this cast throws; the activity
		// supplies the shared view model and is later handed to lotStocks with the results
		// observer.
		OperationDetailsActivity activity = (OperationDetailsActivity) pContext;
		this.viewModel = activity.getViewModel();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCancelable(false);
		binding = (ArticleCriteriaBinding) W.b_2.a(2131492914, LayoutInflater.from(getContext()), null);
		this.setContentView(binding.e);
		Window window = this.getWindow();
		View decorView = window.getDecorView();
		decorView.setBackgroundResource(android.R.color.transparent);
		progressDialog.setMessage("Chargement...");
		progressDialog.setCancelable(false);
		ArticleCriteriaBindingImpl bindingImpl = (ArticleCriteriaBindingImpl) binding;
		bindingImpl.operation = operation;
		synchronized (bindingImpl)
		{
			bindingImpl.dirtyFlags |= 1L;
		}
		bindingImpl.h();
		bindingImpl.B();
		viewModel.lotStocks.e(null);
		// Fills criteria and wires the fields before any button listener or results observer
		// exists; nothing here starts a search, which waits for the search button.
		this.resetFilters();
		binding.rvLotStock.setAdapter(adapter);
		binding.btnClose.setOnClickListener(new DialogClickListener(this, 0));
		binding.btnSearch.setOnClickListener(new DialogClickListener(this, 1));
		binding.btnReset.setOnClickListener(new DialogClickListener(this, 2));
		binding.rvLotStock.h(new ScrollListener(1, this));
		adapter.listener = new IndexedCallback(19, this);
		B_2 lotStocks = viewModel.lotStocks;
		FilterFieldHandler resultHandler = new FilterFieldHandler(this, 0);
		// The activity goes in with the kind-0 handler, which appends each page it receives and
		// shows or hides the progress dialog.
		lotStocks.d(activity, new ObserverAdapter(resultHandler, 3));
	}

	/**
	 * onInit gets the layout first, so it can prefill the text and its clause before the watcher
	 * around onTextChanged is added. A layout without an edit text gets neither call.
	 */
	public static void setupTextFilter(FilterDialog dialog, TextInputLayout layout, u3.l_2 onTextChanged, u3.l_2 onInit)
	{
		TextView editText = layout.getEditText();
		if (editText == null)
		{
			return;
		}
		onInit.i(layout);
		editText.setInputType(1);
		editText.addTextChangedListener(new TextForwardWatcher(onTextChanged, 3));
	}

	public final void loadStocks()
	{
		HashMap criteria = this.criteria;
		String filter;
		// With no criteria the filter is null rather than an empty string, though after
		// resetFilters the map always holds at least the five default clauses.
		if (criteria.size() > 0)
		{
			Collection values = criteria.values();
			filter = k3.g_2.I(values, " and ", null, null, null, 62);
		}
		else
		{
			filter = null;
		}
		// The offset is the number of rows already shown: with 40 loaded and pageSize 20 the next
		// request starts at row 40, while a fresh search starts at 0 because the list was cleared.
		int offset = adapter.stocks.size();
		PreparationViewModel viewModel = this.viewModel;
		StockLoadCoroutine loadCoroutine = new StockLoadCoroutine(viewModel, filter, pageSize, offset, null);
		D3.z_2.j(O_2.f(viewModel), null, loadCoroutine, 3);
	}

	public final void resetFilters()
	{
		HashMap criteria = this.criteria;
		if (!criteria.isEmpty())
		{
			criteria.clear();
		}

		// These five clauses stay in place after every reset, since no field handler writes or
		// removes their keys.
		criteria.put("Stowait", "Stowait eq 0");
		criteria.put("Stooutofdate", "Stooutofdate eq 0");
		criteria.put("Stototalmode", "Stototalmode eq 0");
		criteria.put("Stoforecast", "Stoforecast eq 0");
		criteria.put("ArticleArtnotinlist", "ArticleArtnotinlist eq 0");
		ArticleCriteriaBinding binding = this.binding;
		TextInputLayoutWithClearButton uniteVenteLayout = binding.TIUniteVente;
		CriteriaLoader operation = this.operation;
		this.setupAutoComplete(uniteVenteLayout, operation.salesUnits, new FilterFieldHandler(this, 7), new FilterFieldHandler(this, 3),
			new LabelFunction(19), new LabelFunction(20));
		TextInputLayoutWithClearButton siteLayout = binding.TISite;
		this.setupAutoComplete(siteLayout, operation.sites, new FilterFieldHandler(this, 5), new FilterFieldHandler(this, 6),
			new LabelFunction(21), new LabelFunction(22));
		TextInputLayoutWithClearButton sectorLayout = binding.TISecteur;
		// The sector field is wired inline with no prefill step, so searchFilter never sets it and
		// its clause appears only once an item is picked.
		List list = operation.units;
		FilterFieldHandler sectorHandler = new FilterFieldHandler(this, 8);
		LabelFunction sectorLabel = new LabelFunction(23);
		LabelFunction sectorFilterLabel = new LabelFunction(24);
		LabelledArrayAdapter sectorAdapter = new LabelledArrayAdapter(list, sectorLabel, sectorFilterLabel, context);
		AutoCompleteTextView sectorEditText = (AutoCompleteTextView) sectorLayout.getEditText();
		if (sectorEditText != null)
		{
			sectorEditText.setAdapter(sectorAdapter);
			sectorEditText.setOnItemClickListener(new ItemClickListener(sectorHandler, list));
			sectorLayout.setOnTextCleared(new NullArgInvoker(sectorHandler, 3));
		}

		TextInputLayoutWithClearButton presentationLayout = binding.TIPresentation;
		this.setupAutoComplete(presentationLayout, operation.presentations, new FilterFieldHandler(this, 9), new FilterFieldHandler(this, 10),
			new LabelFunction(25), new LabelFunction(26));
		TextInputLayout especeLayout = binding.TIEspece;
		setupTextFilter(this, especeLayout, new FilterFieldHandler(this, 11), new FilterFieldHandler(this, 12));
		TextInputLayout genreLayout = binding.TIGenre;
		setupTextFilter(this, genreLayout, new FilterFieldHandler(this, 13), new FilterFieldHandler(this, 1));
		TextInputLayout varieteLayout = binding.TIVariete;
		setupTextFilter(this, varieteLayout, new FilterFieldHandler(this, 2), new FilterFieldHandler(this, 4));
	}

	/**
	 * Unlike setupTextFilter, onInit runs before the edit-text check, so prefill still happens
	 * without an edit text. Picks reach onSelected through ItemClickListener with the item list,
	 * and the clear button goes to the same handler through NullArgInvoker.
	 */
	public final void setupAutoComplete(TextInputLayoutWithClearButton layout, List items, u3.l_2 onInit, u3.l_2 onSelected,
		u3.l_2 labelFunction, u3.l_2 filterLabelFunction)
	{
		LabelledArrayAdapter labelledAdapter =
			new LabelledArrayAdapter(items, labelFunction, filterLabelFunction, context);
		onInit.i(layout);
		AutoCompleteTextView editText = (AutoCompleteTextView) layout.getEditText();
		if (editText == null)
		{
			return;
		}
		editText.setAdapter(labelledAdapter);
		editText.setOnItemClickListener(new ItemClickListener(onSelected, items));
		layout.setOnTextCleared(new NullArgInvoker(onSelected, 3));
	}
}
