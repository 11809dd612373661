/*
 * Turns search text from ListOperationActivity into entries of its activeFilters map: empty text
 * removes the key, and other text stores a filter expression under it. Kind 0 builds a
 * case-insensitive startswith expression on OrderLineOdlhortipassarticlejardinerie. Any other kind
 * builds one for OrderLineArticleArtcriteria16 through FilterUtilsKt.buildComparisonFilter. Both
 * paths return Unit.
 */
package app.filters;

import B3.n_2;

import app.query.FilterUtilsKt;
import fr.fendato.arrachage.ui.ListOperationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Locale;

public final class SearchFilterFunction implements Function1 {
    public final int kind;
    public final ListOperationActivity activity;

    public SearchFilterFunction(int i, ListOperationActivity listOperationActivity) {
        this.kind = i;
        this.activity = listOperationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                String str2 = "FILTER_ODL_HORTIPASS_ART_JARDINERIE";
                HashMap hashMap = this.activity.activeFilters;
                // Kind 0 calls length() without a null check, so null input throws
                // NullPointerException; the default branch treats null like empty text.
                if (str.length() == 0) {
                    hashMap.remove(str2);
                } else {
                    // Locale.ROOT keeps the lowercasing independent of the device language, for
                    // example the Turkish dotless i.
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    // Single quotes are doubled so the value stays inside the filter literal
                    hashMap.put(str2, "startswith(tolower(OrderLineOdlhortipassarticlejardinerie)" + "," + ("'" + n_2.L(lowerCase, "'", "''") + "'") + ")");
                }
                break;
            default:
                if (str != null && str.length() != 0) {
                    this.activity.activeFilters.put("FILTER_ART_CRITEREA16", FilterUtilsKt.buildComparisonFilter(3, "OrderLineArticleArtcriteria16", str));
                    return Unit.INSTANCE;
                }
                this.activity.activeFilters.remove("FILTER_ART_CRITEREA16");
                break;
        }
        return Unit.INSTANCE;
    }
}
