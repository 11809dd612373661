/*
 * Turns one filter field's value into an entry of the activity's activeFilters map, with kind
 * choosing the field. Each kind owns a fixed key: a usable value puts a condition string under it,
 * either assembled as "field operator value" or built by FilterUtilsKt. An empty or null value
 * removes the key, so the map holds only active conditions. Kinds 17 and 24 instead fill a date
 * field with today and set the matching date key, and kind 27 hands the value to the activity's
 * updateValidationFilter. The map is only written here; nothing is read back.
 */
package app.filters;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.data.dataobjects.CommandeStatus;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import query.FilterUtilsKt;

/** Updates the active filters of the operation list from a filter field, chosen by kind. */
public final class ListOperationFilterCallback implements u3.l_2 {
    /**
     * Owner of the activeFilters map that every kind writes to; kind 27 calls its
     * updateValidationFilter instead.
     */
    public final ListOperationActivity activity;
    /**
     * Selects the field: 0 to 27 have their own cases, and any other value, such as 28, falls to
     * the default criterion-15 filter.
     */
    public final int kind;

    public ListOperationFilterCallback(int kind, ListOperationActivity listOperationActivity) {
        this.kind = kind;
        this.activity = listOperationActivity;
    }

    @Override
    public final Object i(Object obj) {
        // unit is returned from every branch, whichever way the map changed.
        j3.i_2 unit = j3.i_2.a;
        ListOperationActivity listOperationActivity = this.activity;
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                // Null and empty both remove the key; otherwise FilterUtilsKt.buildFilter builds
                // the condition from the sector value.
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // buildFilter receives the field name and the raw value. put replaces any
                        // earlier condition under the same key, so only the latest sector is kept.
                        listOperationActivity.activeFilters.put("FILTER_SECTEUR_LSTOCK", FilterUtilsKt.buildFilter(10, "OrderLineLotStockStolocatemplacement", str));
                        return unit;
                    }
                }
                // Reached for null and for empty strings alike.
                listOperationActivity.activeFilters.remove("FILTER_SECTEUR_LSTOCK");
                return unit;
            }
            case 1: {
                CommandeStatus commandeStatus = (CommandeStatus) obj;
                if (commandeStatus != null) {
                    int mode = ListOperationActivity.defaultMode;
                    // A code of -1, like a null status, removes the state filter. For example, a
                    // status with code 3 stores "OrderOrdlevel eq 3".
                    if (commandeStatus.getCode() != -1) {
                        // The numeric code is concatenated directly, so no quoting or escaping is
                        // added.
                        listOperationActivity.activeFilters.put("FILTER_COMMANDE_STATE", "OrderOrdlevel eq " + commandeStatus.getCode());
                        return unit;
                    }
                }
                // Reached for a null status and for code -1 alike.
                listOperationActivity.activeFilters.remove("FILTER_COMMANDE_STATE");
                return unit;
            }
            case 2: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    // Only "Oui", "Non" and "Tous" are recognised: "Non" stores an eq null test,
                    // "Oui" an ne null test, and "Tous" or null removes the key. Each hash match
                    // is confirmed with equals. Any other string returns with the map unchanged,
                    // keeping whatever filter was set before.
                    int hashCode = str.hashCode();
                    if (hashCode == 78509) {
                        if (!str.equals("Non")) {
                            return unit;
                        }
                        // put replaces the previous value, so switching from "Oui" to "Non" swaps
                        // the condition rather than adding a second one.
                        listOperationActivity.activeFilters.put("FILTER_PREVIOUS_OPERATION", "PreviousOperationLineOplvalidate eq null");
                        return unit;
                    }
                    if (hashCode == 79651) {
                        if (!str.equals("Oui")) {
                            return unit;
                        }
                        listOperationActivity.activeFilters.put("FILTER_PREVIOUS_OPERATION", "PreviousOperationLineOplvalidate ne null");
                        return unit;
                    }
                    // "Tous" falls through to the removal below; the hash test alone is not
                    // enough, and equals must also match.
                    if (hashCode != 2612857 || !str.equals("Tous")) {
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_PREVIOUS_OPERATION");
                return unit;
            }
            case 3: {
                String str = (String) obj;
                int mode = ListOperationActivity.defaultMode;
                // Expects a non-null string; a non-empty value becomes a like filter on
                // PreviousOperationLineOplnotub.
                if (str.length() > 0) {
                    listOperationActivity.activeFilters.put("FILTER_PREVIOUS_OPERATION_BENNE", FilterUtilsKt.buildLikeFilter("PreviousOperationLineOplnotub", str));
                } else {
                    // An empty field removes the key instead of storing an empty pattern.
                    listOperationActivity.activeFilters.remove("FILTER_PREVIOUS_OPERATION_BENNE");
                }
                return unit;
            }
            case 4: {
                String str = (String) obj;
                int mode = ListOperationActivity.defaultMode;
                // Same rule as kind 3, on PreviousOperationLineOplnodock under its own key.
                if (str.length() > 0) {
                    listOperationActivity.activeFilters.put("FILTER_PREVIOUS_OPERATION_QUAI", FilterUtilsKt.buildLikeFilter("PreviousOperationLineOplnodock", str));
                } else {
                    listOperationActivity.activeFilters.remove("FILTER_PREVIOUS_OPERATION_QUAI");
                }
                return unit;
            }
            case 5: {
                String str = (String) obj;
                int mode = ListOperationActivity.defaultMode;
                // Expects a non-null string; FilterUtilsKt.buildListFilter turns a non-empty value
                // into the condition.
                if (str.length() == 0) {
                    listOperationActivity.activeFilters.remove("FILTER_PRECISION_CARRIER");
                } else {
                    listOperationActivity.activeFilters.put("FILTER_PRECISION_CARRIER", FilterUtilsKt.buildListFilter("OrderDeliveryOrderDeoprecisionstransport", str));
                }
                return unit;
            }
            case 6: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // The raw string is appended unquoted, so it must already be in the form
                        // the query expects; value v gives "OrderOrdprepareDate ge v". Kind 10
                        // sets the matching upper bound with le.
                        listOperationActivity.activeFilters.put("FILTER_DATE_PREPARATION_DU", "OrderOrdprepareDate ge ".concat(str));
                        return unit;
                    }
                }
                // Clearing the start field removes only the lower bound; an upper bound set by
                // kind 10 stays.
                listOperationActivity.activeFilters.remove("FILTER_DATE_PREPARATION_DU");
                return unit;
            }
            case 7: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // Article criteria 1 to 15 all follow this pattern with
                        // FilterUtilsKt.buildFilter(3, ...). Kinds 7, 8, 11, 12, 13, 15, 16, 18,
                        // 19, 20, 22, 23, 25 and 26 map to criteria 1 through 14 in that order,
                        // and the default case maps to 15.
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA1", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria1", str));
                        return unit;
                    }
                }
                // Null and empty values both land here, so clearing a criterion field drops just
                // that criterion's key.
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA1");
                return unit;
            }
            case 8: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // Same as criterion 1, under FILTER_ART_CRITEREA2; each criterion has its
                        // own key, so several can be active together.
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA2", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria2", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA2");
                return unit;
            }
            case 9: {
                String str = (String) obj;
                int mode = ListOperationActivity.defaultMode;
                // Expects a non-null string; the order number is appended without quotes, so 1234
                // gives "OrderOrdnoorder eq 1234".
                if (str.length() == 0) {
                    listOperationActivity.activeFilters.remove("FILTER_NO_COMMANDE");
                } else {
                    listOperationActivity.activeFilters.put("FILTER_NO_COMMANDE", "OrderOrdnoorder eq ".concat(str));
                }
                return unit;
            }
            case 10: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // Upper bound of the range started by kind 6; both keys can be present at
                        // once, giving a closed range.
                        listOperationActivity.activeFilters.put("FILTER_DATE_PREPARATION_AU", "OrderOrdprepareDate le ".concat(str));
                        return unit;
                    }
                }
                // Removes only the upper bound; the lower bound from kind 6 is kept.
                listOperationActivity.activeFilters.remove("FILTER_DATE_PREPARATION_AU");
                return unit;
            }
            case 11: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA3", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria3", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA3");
                return unit;
            }
            case 12: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA4", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria4", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA4");
                return unit;
            }
            case 13: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA5", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria5", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA5");
                return unit;
            }
            case 14: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // Lower bound on OrderOrdexpedate. Kind 17 writes the same key with
                        // today's date, and whichever runs last wins, since put replaces the
                        // value.
                        listOperationActivity.activeFilters.put("FILTER_EXP_DATE_DU", "OrderOrdexpedate ge ".concat(str));
                        return unit;
                    }
                }
                // Null or empty removes FILTER_EXP_DATE_DU, including one set by kind 17.
                listOperationActivity.activeFilters.remove("FILTER_EXP_DATE_DU");
                return unit;
            }
            case 15: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA6", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria6", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA6");
                return unit;
            }
            case 16: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA7", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria7", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA7");
                return unit;
            }
            case 17: {
                // Here the argument is the TextInputLayout itself, not its text; any other type
                // throws ClassCastException.
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int mode = ListOperationActivity.defaultMode;
                // The field shows today as dd/MM/yyyy, while the stored condition uses yyyy-MM-dd;
                // both come from SimpleDateFormat's default time zone.
                TextView editText = textInputLayout.getEditText();
                if (editText != null) {
                    String str = new SimpleDateFormat("dd/MM/yyyy").format(Long.valueOf(System.currentTimeMillis()));
                    editText.setText(str);
                }
                // The filter is set even when the layout has no EditText, so the condition does
                // not depend on the display being updated.
                HashMap map = listOperationActivity.activeFilters;
                String str2 = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
                // Overwrites any lower bound typed earlier through kind 14.
                map.put("FILTER_EXP_DATE_DU", "OrderOrdexpedate ge ".concat(str2));
                return unit;
            }
            case 18: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA8", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria8", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA8");
                return unit;
            }
            case 19: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA9", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria9", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA9");
                return unit;
            }
            case 20: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA10", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria10", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA10");
                return unit;
            }
            case 21: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        // Upper bound on OrderOrdexpedate; kind 24 writes the same key with
                        // today's date.
                        listOperationActivity.activeFilters.put("FILTER_EXP_DATE_AU", "OrderOrdexpedate le ".concat(str));
                        return unit;
                    }
                }
                // Likewise, null or empty removes FILTER_EXP_DATE_AU, including one set by kind
                // 24.
                listOperationActivity.activeFilters.remove("FILTER_EXP_DATE_AU");
                return unit;
            }
            case 22: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA11", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria11", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA11");
                return unit;
            }
            case 23: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA12", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria12", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA12");
                return unit;
            }
            case 24: {
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                int mode = ListOperationActivity.defaultMode;
                // Mirror of kind 17 for the upper bound: today's date is shown, and
                // "OrderOrdexpedate le" plus the yyyy-MM-dd date is stored under
                // FILTER_EXP_DATE_AU.
                TextView editText2 = textInputLayout2.getEditText();
                if (editText2 != null) {
                    String str3 = new SimpleDateFormat("dd/MM/yyyy").format(Long.valueOf(System.currentTimeMillis()));
                    editText2.setText(str3);
                }
                HashMap map2 = listOperationActivity.activeFilters;
                String str4 = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
                // Overwrites any upper bound typed earlier through kind 21.
                map2.put("FILTER_EXP_DATE_AU", "OrderOrdexpedate le ".concat(str4));
                return unit;
            }
            case 25: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA13", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria13", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA13");
                return unit;
            }
            case 26: {
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA14", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria14", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA14");
                return unit;
            }
            case 27: {
                String str5 = (String) obj;
                int mode = ListOperationActivity.defaultMode;
                // No key is written here; the value is passed on as is.
                listOperationActivity.updateValidationFilter(str5);
                return unit;
            }
            default: {
                // Kind 28 and any unknown kind land here and drive criterion 15.
                String str = (String) obj;
                if (str != null) {
                    int mode = ListOperationActivity.defaultMode;
                    if (str.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA15", FilterUtilsKt.buildFilter(3, "OrderLineArticleArtcriteria15", str));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA15");
                return unit;
            }
        }
    }
}
