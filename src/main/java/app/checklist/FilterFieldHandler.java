/*
 * Serves every callback the filter dialog needs, chosen by kind: watching stock result pages,
 * prefilling fields from the dialog's searchFilter, and turning picks or typed text into clauses
 * in the dialog's criteria map. The prefill and pick handlers for a field write the same key, so
 * whichever runs last wins. The pairs are 7/3 sales unit, 5/6 site, 9/10 presentation, 12/11
 * species, 1/13 genre and 4/2 variety, with 8 for sector and 0 for results.
 */
package app.checklist;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import d4.P_2;

import fr.fendato.arrachage.data.entities.ArtPresentation;
import fr.fendato.arrachage.data.entities.Depot;
import fr.fendato.arrachage.data.entities.Emplacement;
import fr.fendato.arrachage.data.entities.UniteVente;
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

import app.adapter.StockListAdapter;
import app.spinner.Failure;
import app.spinner.Loading;
import app.spinner.Resource;
import app.spinner.Success;
import app.ui.FilterUtilsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// kind selects the filter field (or the stock result observer) served by this instance
public final class FilterFieldHandler implements u3.l_2
{
	public final int kind;
	public final FilterDialog dialog;
	public FilterFieldHandler(FilterDialog dialog, int kind)
	{
		this.kind = kind;
		this.dialog = dialog;
	}
	@Override
	public final Object i(Object value)
	{
		switch (kind)
		{
			case 0:
			{
				Resource resource = (Resource) value;
				FilterDialog dialog = this.dialog;
				// A Loading state only shows the progress dialog and leaves the list as it is.
				if (resource instanceof Loading)
				{
					dialog.progressDialog.show();
				}
				else if (resource instanceof Success)
				{
					dialog.progressDialog.dismiss();
					ResponseWS response = (ResponseWS) ((P_2) ((Success) resource).data).b;
					List data;
					if (response != null)
					{
						data = response.getData();
					}
					else
					{
						// No response object is an empty page.
						data = new ArrayList();
					}
					dialog.hasMore = data.size() < dialog.pageSize;
					StockListAdapter adapter = dialog.adapter;
					ArrayList stocks = adapter.stocks;
					// New rows go after the existing ones: with 20 shown and a page of 7, start is
					// 20, count is 7 and the list grows to 27.
					int start = stocks.size();
					stocks.addAll(data);
					int count = data.size();
					adapter.a.e(start, count);
					// The empty label shows only when no rows at all are loaded, not when just
					// this page came back empty.
					dialog.binding.tvEmpty.setVisibility(adapter.stocks.size() > 0 ? View.GONE : View.VISIBLE);
				}
				else
				{
					// Loading, Success and Failure are the only states handled; any other Resource
					// subclass throws.
					if (!(resource instanceof Failure))
					{
						throw new D3.q_2();
					}
					dialog.progressDialog.dismiss();
					FilterUtilsKt.showMessage(1, dialog.context, resource);
				}
				return j3.i_2.a;
			}
			case 1:
			{
				TextInputLayout layout = (TextInputLayout) value;
				FilterDialog dialog = this.dialog;
				// setupTextFilter runs this before adding its watcher, so the genre clause is put
				// here directly rather than through the text change.
				String genre = dialog.searchFilter.getGenre();
				if (genre != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText(genre);
					}
					HashMap criteria = dialog.criteria;
					String lower = genre.toLowerCase(Locale.ROOT);
					criteria.put("ArticleArtsort", "contains(tolower(ArticleArtsort),'" + B3.n_2.L(lower, "'", "''") + "')");
					layout.clearFocus();
				}
				return j3.i_2.a;
			}
			case 2:
			{
				// Typed text is never removed: clearing the field keeps an ArticleArtvariety
				// clause built from the empty string.
				String text = (String) value;
				HashMap criteria = this.dialog.criteria;
				String lower = text.toLowerCase(Locale.ROOT);
				criteria.put("ArticleArtvariety", "contains(tolower(ArticleArtvariety),'" + B3.n_2.L(lower, "'", "''") + "')");
				return j3.i_2.a;
			}
			case 3:
			{
				UniteVente vente = (UniteVente) value;
				FilterDialog dialog = this.dialog;
				// A null unit or one with an empty code drops the ArticleArtsize clause; a code K
				// would give ArticleArtsize eq 'K'.
				if (vente != null && vente.getUnvCode().length() != 0)
				{
					dialog.criteria.put("ArticleArtsize", "ArticleArtsize eq '" + vente.getUnvCode() + "'");
				}
				else
				{
					dialog.criteria.remove("ArticleArtsize");
				}
				return j3.i_2.a;
			}
			case 4:
			{
				TextInputLayout layout = (TextInputLayout) value;
				FilterDialog dialog = this.dialog;
				String variety = dialog.searchFilter.getVariety();
				if (variety != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText(variety);
					}
					HashMap criteria = dialog.criteria;
					String lower = variety.toLowerCase(Locale.ROOT);
					criteria.put("ArticleArtvariety",
						"contains(tolower(ArticleArtvariety),'" + B3.n_2.L(lower, "'", "''") + "')");
					layout.clearFocus();
				}
				return j3.i_2.a;
			}
			case 5:
			{
				TextInputLayoutWithClearButton layout = (TextInputLayoutWithClearButton) value;
				FilterDialog dialog = this.dialog;
				// With no preset site the text is emptied but no clause is removed; resetFilters
				// cleared the map just before this runs, so no Stodepot clause is left.
				Depot site = dialog.searchFilter.getSite();
				if (site != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						// Shown as designation, then code in brackets, e.g. Site A (01).
						editText.setText(site.getDesignation() + " (" + site.getCode() + ")");
					}
					dialog.criteria.put("Stodepot", "Stodepot eq '" + site.getCode() + "'");
				}
				else
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText("");
					}
				}
				layout.clearFocus();
				return j3.i_2.a;
			}
			case 6:
			{
				Depot depot = (Depot) value;
				FilterDialog dialog = this.dialog;
				// Same rule as the sales unit: a null depot or an empty code removes the Stodepot
				// clause.
				if (depot != null && depot.getCode().length() != 0)
				{
					dialog.criteria.put("Stodepot", "Stodepot eq '" + depot.getCode() + "'");
				}
				else
				{
					dialog.criteria.remove("Stodepot");
				}
				return j3.i_2.a;
			}
			case 7:
			{
				TextInputLayoutWithClearButton layout = (TextInputLayoutWithClearButton) value;
				FilterDialog dialog = this.dialog;
				// The preset size writes ArticleArtsize, the key the sales-unit pick (kind 3) also
				// writes.
				UniteVente taille = dialog.searchFilter.getTaille();
				if (taille != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText(taille.getUnvDesignation() + " (" + taille.getUnvCode() + ")");
					}
					dialog.criteria.put("ArticleArtsize", "ArticleArtsize eq '" + taille.getUnvCode() + "'");
				}
				else
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText("");
					}
				}
				layout.clearFocus();
				return j3.i_2.a;
			}
			case 8:
			{
				Emplacement emplacement = (Emplacement) value;
				FilterDialog dialog = this.dialog;
				// Sector picks write Stolocatemplacement, a key that has no prefill handler.
				if (emplacement != null && emplacement.getCode().length() != 0)
				{
					dialog.criteria.put("Stolocatemplacement", "Stolocatemplacement eq '" + emplacement.getCode() + "'");
				}
				else
				{
					dialog.criteria.remove("Stolocatemplacement");
				}
				return j3.i_2.a;
			}
			case 9:
			{
				TextInputLayoutWithClearButton layout = (TextInputLayoutWithClearButton) value;
				FilterDialog dialog = this.dialog;
				ArtPresentation presentation = dialog.searchFilter.getPresentation();
				if (presentation != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText(presentation.getDesignation() + " (" + presentation.getCode() + ")");
					}
					dialog.criteria.put("ArticleArtpresentation", "ArticleArtpresentation eq '" + presentation.getCode() + "'");
				}
				else
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText("");
					}
				}
				layout.clearFocus();
				return j3.i_2.a;
			}
			case 10:
			{
				ArtPresentation presentation = (ArtPresentation) value;
				FilterDialog dialog = this.dialog;
				if (presentation != null && presentation.getCode().length() != 0)
				{
					dialog.criteria.put("ArticleArtpresentation", "ArticleArtpresentation eq '" + presentation.getCode() + "'");
				}
				else
				{
					dialog.criteria.remove("ArticleArtpresentation");
				}
				return j3.i_2.a;
			}
			case 11:
			{
				String text = (String) value;
				HashMap criteria = this.dialog.criteria;
				String lower = text.toLowerCase(Locale.ROOT);
				criteria.put("ArticleArtspecies", "contains(tolower(ArticleArtspecies),'" + B3.n_2.L(lower, "'", "''") + "')");
				return j3.i_2.a;
			}
			case 12:
			{
				TextInputLayout layout = (TextInputLayout) value;
				FilterDialog dialog = this.dialog;
				String espece = dialog.searchFilter.getEspece();
				if (espece != null)
				{
					TextView editText = layout.getEditText();
					if (editText != null)
					{
						editText.setText(espece);
					}
					HashMap criteria = dialog.criteria;
					String lower = espece.toLowerCase(Locale.ROOT);
					criteria.put("ArticleArtspecies",
						"contains(tolower(ArticleArtspecies),'" + B3.n_2.L(lower, "'", "''") + "')");
					layout.clearFocus();
				}
				return j3.i_2.a;
			}
			default:
			{
				// Genre free text; like variety and species, its clause is only ever replaced,
				// never removed.
				String text = (String) value;
				HashMap criteria = this.dialog.criteria;
				String lower = text.toLowerCase(Locale.ROOT);
				criteria.put("ArticleArtsort", "contains(tolower(ArticleArtsort),'" + B3.n_2.L(lower, "'", "''") + "')");
				return j3.i_2.a;
			}
		}
	}
}
