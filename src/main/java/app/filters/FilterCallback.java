/*
 * Turns the value from one UI callback into filter state on a ListOperationActivity, or handles a
 * network result for it. The int given to the constructor picks the branch of invoke that runs, so
 * each instance handles one kind of input, and every normal return yields NoResult.INSTANCE. Most
 * branches write a query-expression fragment into the activity's activeFilters map under a fixed
 * key, and remove that key when the input is empty, 'Tous' or (where accepted) null. One branch
 * writes to pendingFilters instead. Two branches take Resource states: they show progressDialog on
 * Loading, dismiss it on Success or Failure, and then either append a page of preparations to the
 * list adapter or apply per-line validation results to the selected rows.
 */
package app.filters;

import android.app.Dialog;
import android.view.ActionMode;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import app.adapter.PreparationListAdapter;
import alerts.AlertParams;
import collections.IterableUtilsKt;
import collections.JoinUtilsKt;
import conversions.CollectionUtilsKt;
import core.NoResult;
import dialogs.AlertDialogBuilder;
import errors.UnexpectedStateException;
import functions.Action;
import network.HttpResponse;
import app.spinner.Failure;
import app.spinner.Loading;
import app.spinner.Resource;
import app.spinner.Success;
import strings.NumberUtilsKt;
import strings.StringUtilsKt;
import text.Texts;
import utils.FilterUtilsKt;
import validation.Checks;
import fr.fendato.arrachage.data.entities.MultiValidationResponse;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.data.entities.Preparation;
import fr.fendato.arrachage.data.entities.SoftUser;
import fr.fendato.arrachage.data.entities.UnvalidateLine;
import fr.fendato.arrachage.data.entities.ValidatedLine;
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no state beyond the branch selector and the activity, and every effect lands on fields of
 * that activity. Two instances built with the same selector and activity therefore act the same,
 * and each call overwrites or removes whatever an earlier call stored under the same key.
 */
public final class FilterCallback implements Action {

    /**
     * Branch selector read by the switch in invoke. Values 0 to 28 pick a specific case, and any
     * other value, negative ones included, falls to the default branch, which handles the stock
     * site filter.
     */
    public final int K;
    /**
     * Activity whose activeFilters, pendingFilters, operationType, progressDialog,
     * listPreparationsAdapter and actionMode the branches read or write. Case 28 reaches it
     * through this field directly, and the other cases through the local copy taken at the start
     * of invoke.
     */
    public final ListOperationActivity L;

    /**
     * Stores both arguments as given, with no checks. A null activity only fails later, with a
     * NullPointerException, when a branch touches one of its fields.
     */
    public FilterCallback(int i, ListOperationActivity listOperationActivity) {
        this.K = i;
        this.L = listOperationActivity;
    }

    /**
     * obj is cast to the type the selected branch expects (TextInputLayout, String, OperationType,
     * SoftUser or Resource). A non-null argument of another type throws ClassCastException before
     * any state changes, while null passes the cast and each branch then handles it in its own
     * way.
     */
    @Override
    public final Object invoke(Object obj) {
        Dialog dialog;
        List list;
        HashMap hashMap;

        // Shared return value, so the caller gets the same object from every branch.
        NoResult unit = NoResult.INSTANCE;
        ListOperationActivity listOperationActivity = this.L;
        switch (this.K) {
            case 0:
                // This branch gets the input widget itself, not its text. It writes "Non" into the
                // edit text when the layout has one, and always records the filter for lines whose
                // Oplvalidate is null. A layout without an edit text still gets the filter, only
                // the display is skipped.
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int i = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(textInputLayout, "input");
                TextView textView = textInputLayout.getEditText();
                if (textView != null) {
                    textView.setText("Non");
                }
                hashMap = listOperationActivity.activeFilters;
                hashMap.put("FILTER_OPERATION_VALIDER", "Oplvalidate eq null");
                return unit;
            case 1:
                // A null string and an empty string both fall through to the remove below, so
                // clearing the field drops the filter instead of storing an empty match. Non-empty
                // text is turned into an expression by FilterUtilsKt.buildFilter from a numeric
                // first argument, the column name and the text.
                String str = (String) obj;
                if (str != null) {
                    int i1 = ListOperationActivity.defaultMode;
                    String str1 = "OrderLineArticleArtcriteria17";
                    if (str.length() != 0) {
                        // The string branches differ only in map key, column name and the first
                        // argument to buildFilter. A new filter copied from one of them needs all
                        // three changed, or it will overwrite an existing key.
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA17", FilterUtilsKt.buildFilter(3, str1, str));
                        return unit;
                    }
                }
                // HashMap.remove on an absent key does nothing, so clearing a field that was never
                // set leaves the map unchanged.
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA17");

                return unit;
            case 2:
                // Same null/empty pattern as case 1, for criteria 18 under its own key.
                String str2 = (String) obj;
                if (str2 != null) {
                    int i2 = ListOperationActivity.defaultMode;
                    String str3 = "OrderLineArticleArtcriteria18";
                    if (str2.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA18", FilterUtilsKt.buildFilter(3, str3, str2));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA18");

                return unit;
            case 3:
                // Same pattern as case 1 for criteria 19, but buildFilter gets 8 instead of 3 as
                // its first argument, as do criteria 20, criteria 21 and family code.
                String str4 = (String) obj;
                if (str4 != null) {
                    int i3 = ListOperationActivity.defaultMode;
                    String str5 = "OrderLineArticleArtcriteria19";
                    if (str4.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA19", FilterUtilsKt.buildFilter(8, str5, str4));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA19");

                return unit;
            case 4:
                // Criteria 20, built like case 3.
                String str6 = (String) obj;
                if (str6 != null) {
                    int i4 = ListOperationActivity.defaultMode;
                    String str7 = "OrderLineArticleArtcriteria20";
                    if (str6.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA20", FilterUtilsKt.buildFilter(8, str7, str6));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA20");

                return unit;
            case 5:
                // The operation type counts as absent when it is null or its code is empty. Both
                // cases go to the removal below, which also clears the stored type.
                OperationType operationType = (OperationType) obj;
                if (operationType != null) {
                    int i5 = ListOperationActivity.defaultMode;
                    if (operationType.getOperationCode().length() != 0) {
                        // The code is placed between single quotes as given. A code ABC gives the
                        // fragment Oploperationtype eq 'ABC'.
                        listOperationActivity.activeFilters.put("FILTER_OPERATION", "Oploperationtype eq '" + operationType.getOperationCode() + "'");
                        // Sets the chosen type on the activity together with its filter, and the
                        // path below clears both together. The field and the filter entry are
                        // therefore set or cleared as a pair.
                        listOperationActivity.operationType = operationType;
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_OPERATION");
                listOperationActivity.operationType = null;
                return unit;
            case 6:
                // Criteria 21, built like case 3.
                String str8 = (String) obj;
                if (str8 != null) {
                    int i6 = ListOperationActivity.defaultMode;
                    String str9 = "OrderLineArticleArtcriteria21";
                    if (str8.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_CRITEREA21", FilterUtilsKt.buildFilter(8, str9, str8));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_CRITEREA21");

                return unit;
            case 7:
                // Handles one state of a paged load of preparations. Each state change arrives as
                // a separate call, so Loading, then Success or Failure, drive the dialog and the
                // list in turn.
                Resource resource = (Resource) obj;
                int i7 = ListOperationActivity.defaultMode;
                if (resource instanceof Loading) {
                    dialog = listOperationActivity.progressDialog;
                    if (dialog == null) {
                        // Reached only if progressDialog was never assigned. If the helper returns
                        // instead of throwing, the throw null that follows raises a
                        // NullPointerException, so the branch never goes on with a null dialog.
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog.show();
                } else if (resource instanceof Success) {
                    dialog = listOperationActivity.progressDialog;
                    if (dialog == null) {
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog.dismiss();
                    // The Success payload is cast to HttpResponse and its body to ResponseWS. A
                    // null body gives a null list, which requireNotNull then rejects, so an empty
                    // response fails here instead of appending nothing.
                    ResponseWS responseWS7 = (ResponseWS) ((HttpResponse) ((Success) resource).data).body;
                    if (responseWS7 != null) {
                        list = responseWS7.getData();
                    } else {
                        list = null;
                    }
                    Checks.requireNotNull(list);
                    // selectionMode records whether this page came back shorter than pageSize.
                    // With pageSize 20, a page of 7 sets it true, and a full page of 20 sets it
                    // false.
                    boolean z = false;
                    if (list.size() < listOperationActivity.pageSize) {
                        z = true;
                    }
                    listOperationActivity.selectionMode = z;
                    PreparationListAdapter preparationListAdapter = listOperationActivity.listPreparationsAdapter;
                    if (preparationListAdapter == null) {
                        Checks.throwUninitialized("listPreparationsAdapter");
                        throw null;
                    }
                    // The old size is read before addAll, because the insert notice must start at
                    // the first new row. With 40 rows and 7 new ones, the adapter is told of 7
                    // rows inserted from position 40.
                    ArrayList arrayList = preparationListAdapter.items;
                    int data = arrayList.size();
                    arrayList.addAll(list);
                    int size = list.size();
                    preparationListAdapter.observable.notifyItemRangeInserted(data, size);
                } else {
                    // Any Resource that is not Loading, Success or Failure throws
                    // UnexpectedStateException, so a new state type cannot slip through unhandled.
                    if (!(resource instanceof Failure)) {
                        throw new UnexpectedStateException();
                    }
                    dialog = listOperationActivity.progressDialog;
                    if (dialog == null) {
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog.dismiss();
                    // The dialog is dismissed first, then the failure resource itself is passed to
                    // showMessage for display.
                    FilterUtilsKt.showMessage(1, listOperationActivity, resource);
                }
                return unit;
            case 8:
                // Null is rejected by requireParameterNotNull, unlike case 1. An empty string
                // removes the priority filter.
                String str10 = (String) obj;
                int i8 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str10, "it");
                String str11 = "FILTER_PRIORITE_LOT";
                if (str10.length() == 0) {
                    listOperationActivity.activeFilters.remove(str11);
                    return unit;
                }
                // The text is appended without quotes or checks. An input of 3 gives
                // OrderLineLotStockStopriority eq 3, so the expression is only as well-formed as
                // the text supplied.
                listOperationActivity.activeFilters.put(str11, "OrderLineLotStockStopriority eq ".concat(str10));
                return unit;
            case 9:
                // Article size filter, with the same null/empty pattern and buildFilter argument
                // as case 1.
                String str12 = (String) obj;
                if (str12 != null) {
                    int i9 = ListOperationActivity.defaultMode;
                    String str13 = "OrderLineArticleArtsize";
                    if (str12.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_TAILLE_ARTICLE", FilterUtilsKt.buildFilter(3, str13, str12));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_TAILLE_ARTICLE");

                return unit;
            case 10:
                // Wave number filter. Null is rejected, empty removes the key, and any other text
                // becomes an equality test built by buildEqualsFilter on
                // OrderDeliveryOrderDeonovague.
                String str14 = (String) obj;
                int i10 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str14, "it");
                String str15 = "FILTER_NO_VAGUE";
                if (str14.length() == 0) {
                    listOperationActivity.activeFilters.remove(str15);
                    return unit;
                }
                listOperationActivity.activeFilters.put(str15, FilterUtilsKt.buildEqualsFilter("OrderDeliveryOrderDeonovague", str14));
                return unit;
            case 11:
                // The operator filter uses the user's name. A null user or an empty name removes
                // the filter.
                SoftUser softUser = (SoftUser) obj;
                if (softUser != null) {
                    int i11 = ListOperationActivity.defaultMode;
                    if (softUser.getSofName().length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_OPERATEUR", FilterUtilsKt.buildEqualsFilter("Oploperator", softUser.getSofName()));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_OPERATEUR");
                return unit;
            case 12:
                // Handles the result of validating the selected rows. Loading returns right after
                // showing the dialog, and Success returns from inside its block, so only Failure
                // reaches the showMessage call at the end of this case.
                Resource resource8 = (Resource) obj;
                int i12 = ListOperationActivity.defaultMode;
                if (resource8 instanceof Loading) {
                    dialog = listOperationActivity.progressDialog;
                    if (dialog == null) {
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog.show();
                    return unit;
                } else if (resource8 instanceof Success) {
                    Dialog dialog4 = listOperationActivity.progressDialog;
                    if (dialog4 == null) {
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog4.dismiss();
                    // A Success whose body is null ends the action mode and shows a fixed error
                    // message. No rows are touched in that case.
                    MultiValidationResponse response8 = (MultiValidationResponse) ((HttpResponse) ((Success) resource8).data).body;
                    if (response8 == null) {
                        ActionMode actionMode4 = listOperationActivity.actionMode;
                        if (actionMode4 != null) {
                            actionMode4.finish();
                        }
                        FilterUtilsKt.showMessage(1, listOperationActivity, "Une erreur inconnue est survenue !");
                        return unit;
                    }
                    // The selected positions are walked only when at least one line came back
                    // validated. Rows with no matching validated line are left as they were.
                    if (!response8.getLinesValidated().isEmpty()) {
                        PreparationListAdapter preparationListAdapter4 = listOperationActivity.listPreparationsAdapter;
                        if (preparationListAdapter4 == null) {
                            Checks.throwUninitialized("listPreparationsAdapter");
                            throw null;
                        }
                        Iterator<?> it = preparationListAdapter4.selectedPositions.iterator();
                        while (it.hasNext()) {
                            int intValue = ((Number) it.next()).intValue();
                            PreparationListAdapter preparationListAdapter5 = listOperationActivity.listPreparationsAdapter;
                            if (preparationListAdapter5 == null) {
                                Checks.throwUninitialized("listPreparationsAdapter");
                                throw null;
                            }
                            // The position indexes a list built from the adapter items, and the
                            // list is built again for each selected position. A stale position
                            // past the end makes get throw IndexOutOfBoundsException.
                            final Preparation preparation = (Preparation) CollectionUtilsKt.toList(preparationListAdapter5.items).get(intValue);
                            // Linear search for the first validated line matching this row. next
                            // stays null when nothing matches, so the check below skips the row.
                            Iterator<ValidatedLine> it2 = response8.getLinesValidated().iterator();
                            Object next;
                            while (true) {
                                if (it2.hasNext()) {
                                    next = it2.next();
                                    ValidatedLine validatedLine = (ValidatedLine) next;
                                    // A line matches only when the order-line number, the order
                                    // number and the operation type all agree. Two rows of the
                                    // same order line but different operation types therefore get
                                    // separate results.
                                    if (validatedLine.getOplnoorderline() == preparation.getOrderLineOdlnoorderline() && validatedLine.getOplnoorder() == preparation.getOrderOrdnoorder() && Checks.areEqual(validatedLine.getOploperationtype(), preparation.getTypeOperationCode())) {
                                        break;
                                    }
                                } else {
                                    next = null;
                                    break;
                                }
                            }
                            // The matched row takes its validation date and validated quantity
                            // from the response, and only that row is redrawn through
                            // notifyItemChanged.
                            ValidatedLine validatedLine5 = (ValidatedLine) next;
                            if (validatedLine5 != null) {
                                preparation.setValidationDate(validatedLine5.getOplvalidate());
                                preparation.setValidatedQty(validatedLine5.getOplquantity());
                                PreparationListAdapter preparationListAdapter6 = listOperationActivity.listPreparationsAdapter;
                                if (preparationListAdapter6 == null) {
                                    Checks.throwUninitialized("listPreparationsAdapter");
                                    throw null;
                                }
                                preparationListAdapter6.notifyItemChanged(intValue);
                            }
                        }
                    }
                    // When some lines failed, one text entry is built per failed line and shown in
                    // a blocking dialog. When none failed, a short success message is shown
                    // instead.
                    if (!response8.getLinesWithError().isEmpty()) {
                        Iterable linesWithError = response8.getLinesWithError();
                        // The list is sized from sizeOrDefault on the same iterable, so it starts
                        // with room for one entry per failed line.
                        ArrayList arrayList2 = new ArrayList<>(IterableUtilsKt.sizeOrDefault(linesWithError));
                        Iterator it4 = linesWithError.iterator();
                        while (it4.hasNext()) {
                            UnvalidateLine unvalidateLine = (UnvalidateLine) it4.next();
                            // Each entry starts with "-", the order number, a colon and a newline
                            // plus four-space indent. Order 1234 starts "-1234:\n    ", followed
                            // by that line's errors passed to joinToString with the same
                            // newline-plus-indent separator.
                            StringBuilder sb = new StringBuilder("-");
                            sb.append(unvalidateLine.getOplnoorder());
                            sb.append(":\n    ");
                            List errors = unvalidateLine.getErrors();
                            sb.append(JoinUtilsKt.joinToString(errors, "\n    ", null, null, null, 62));
                            arrayList2.add(sb.toString());
                        }
                        // The builder's params object is set field by field before create, so
                        // every setting below must come before create().show().
                        final AlertDialogBuilder alertDialogBuilder4 = new AlertDialogBuilder(listOperationActivity);

                        AlertParams alertParams4 = (AlertParams) alertDialogBuilder4.params;
                        alertParams4.title = "Erreur";

                        // The message is a fixed prefix followed by the per-line entries passed to
                        // joinToString with a blank-line separator.
                        alertParams4.message = Texts.concat("Les lignes s\u00e9l\u00e9ctionn\u00e9es sont valid\u00e9s avec succ\u00e8s, sauf :\n ",
                                JoinUtilsKt.joinToString(arrayList2, "\n\n", null, null, null, 62));

                        // The OK button uses the platform's android.R.string.ok text and a
                        // DismissDialogListener. cancelable false means the dialog is not
                        // cancelable by back-press or outside touch and is meant to be closed
                        // through that button.
                        DismissDialogListener dismissDialogListener4 = new DismissDialogListener();
                        alertParams4.positiveButtonText = alertParams4.context.getText(android.R.string.ok);
                        alertParams4.positiveButtonListener = dismissDialogListener4;
                        alertParams4.cancelable = false;
                        alertDialogBuilder4.create().show();
                    } else {
                        FilterUtilsKt.showMessage(1, listOperationActivity, "Les lignes s\u00e9l\u00e9ctionn\u00e9es sont valid\u00e9s avec succ\u00e8s");
                    }
                    // The action mode is finished after either message path. A null actionMode is
                    // skipped, and both exits return the same value.
                    ActionMode actionMode9 = listOperationActivity.actionMode;
                    if (actionMode9 != null) {
                        actionMode9.finish();
                        return unit;
                    }
                    return unit;
                } else {
                    // As in case 7, a state other than the three known ones throws
                    // UnexpectedStateException.
                    if (!(resource8 instanceof Failure)) {
                        throw new UnexpectedStateException();
                    }
                    // Only Failure reaches this point. The dialog is dismissed before the failure
                    // resource is passed to showMessage below.
                    dialog = listOperationActivity.progressDialog;
                    if (dialog == null) {
                        Checks.throwUninitialized("progressDialog");
                        throw null;
                    }
                    dialog.dismiss();
                }
                FilterUtilsKt.showMessage(1, listOperationActivity, resource8);
                return unit;
            case 13:
                // Article presentation filter, the only branch here that passes 4 as the first
                // argument to buildFilter.
                String str16 = (String) obj;
                if (str16 != null) {
                    int i13 = ListOperationActivity.defaultMode;
                    String str17 = "OrderLineArticleArtpresentation";
                    if (str16.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ART_PRES", FilterUtilsKt.buildFilter(4, str17, str16));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ART_PRES");

                return unit;
            case 14:
                // length() <= 0 can only be true for an empty string, so this acts like the == 0
                // checks elsewhere. Null is rejected beforehand.
                String str18 = (String) obj;
                int i14 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str18, "it");
                String str19 = "FILTER_ART_LABEL";
                if (str18.length() <= 0) {
                    listOperationActivity.activeFilters.remove(str19);
                    return unit;
                }
                hashMap = listOperationActivity.activeFilters;
                // The designation filter uses buildContainsFilter on OrderLineOdlartdesign, where
                // the other string branches use buildFilter or buildEqualsFilter.
                hashMap.put(str19, FilterUtilsKt.buildContainsFilter("OrderLineOdlartdesign", str18));
                return unit;
            case 15:
                // Family code filter, built like case 3.
                String str20 = (String) obj;
                if (str20 != null) {
                    int i15 = ListOperationActivity.defaultMode;
                    String str21 = "OrderLineArticleArtfamilycode";
                    if (str20.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_FAMILLE", FilterUtilsKt.buildFilter(8, str21, str20));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_FAMILLE");

                return unit;
            case 16:
                // This branch writes to pendingFilters under the key criticity, not to
                // activeFilters. It maps two display labels to WORRYING and CRITICAL and clears
                // the key for "Tous".
                String str22 = (String) obj;
                int i16 = ListOperationActivity.defaultMode;
                if (str22 != null) {
                    // Java string switch pattern: each case label is the String hash of the
                    // literal tested inside it, and the equals check rules out other strings that
                    // share the hash.
                    int hashCode = str22.hashCode();
                    HashMap hashMap4 = listOperationActivity.pendingFilters;
                    switch (hashCode) {
                        case -1765366427:
                            if (str22.equals("Inqui\u00e9tant/Critique")) {
                                hashMap4.put("criticity", "WORRYING");
                                return unit;
                            }

                            return unit;

                        case 2016809650:
                            if (str22.equals("Critique")) {
                                hashMap4.put("criticity", "CRITICAL");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str22.equals("Tous")) {
                                hashMap4.remove("criticity");
                                return unit;
                            }

                            return unit;

                        // Text matching none of the labels, and a null string, leave the map
                        // unchanged, so an earlier value stays in force.
                        default:
                            return unit;
                    }
                }
                return unit;
            case 17:
                // Print flag 01: "Non" stores a test for 0, "Oui" a test for 1, and "Tous" removes
                // the filter. Cases 19 to 22 repeat this for flags 02 to 05, each under its own
                // key.
                String str23 = (String) obj;
                int i17 = ListOperationActivity.defaultMode;
                if (str23 != null) {
                    int hashCode3 = str23.hashCode();
                    HashMap hashMap6 = listOperationActivity.activeFilters;
                    switch (hashCode3) {
                        case 78509:
                            if (str23.equals("Non")) {
                                hashMap6.put("FILTER_POINTEUR_EDITION1", "OrderOrdprintflag01 eq 0");
                                return unit;
                            }

                            return unit;

                        case 79651:
                            if (str23.equals("Oui")) {
                                hashMap6.put("FILTER_POINTEUR_EDITION1", "OrderOrdprintflag01 eq 1");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str23.equals("Tous")) {
                                hashMap6.remove("FILTER_POINTEUR_EDITION1");
                                return unit;
                            }

                            return unit;

                        // Unrecognised text keeps whatever flag filter was set before, unlike the
                        // string branches, which remove their key on empty input.
                        default:
                            return unit;
                    }
                }
                return unit;
            case 18:
                // Second wave number filter, with the same rules as case 10 but on
                // OrderDeliveryOrderDeonovague2 and its own key.
                String str24 = (String) obj;
                int i18 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str24, "it");
                String str25 = "FILTER_NO_VAGUE2";
                if (str24.length() == 0) {
                    listOperationActivity.activeFilters.remove(str25);
                    return unit;
                }
                hashMap = listOperationActivity.activeFilters;
                hashMap.put(str25, FilterUtilsKt.buildEqualsFilter("OrderDeliveryOrderDeonovague2", str24));
                return unit;
            case 19:
                // Print flag 02, same mapping as case 17.
                String str26 = (String) obj;
                int i19 = ListOperationActivity.defaultMode;
                if (str26 != null) {
                    int hashCode5 = str26.hashCode();
                    HashMap hashMap8 = listOperationActivity.activeFilters;
                    switch (hashCode5) {
                        case 78509:
                            if (str26.equals("Non")) {
                                hashMap8.put("FILTER_POINTEUR_EDITION2", "OrderOrdprintflag02 eq 0");
                                return unit;
                            }

                            return unit;

                        case 79651:
                            if (str26.equals("Oui")) {
                                hashMap8.put("FILTER_POINTEUR_EDITION2", "OrderOrdprintflag02 eq 1");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str26.equals("Tous")) {
                                hashMap8.remove("FILTER_POINTEUR_EDITION2");
                                return unit;
                            }

                            return unit;

                        default:
                            return unit;
                    }
                }
                return unit;
            case 20:
                // Print flag 03, same mapping as case 17.
                String str27 = (String) obj;
                int i20 = ListOperationActivity.defaultMode;
                if (str27 != null) {
                    int hashCode7 = str27.hashCode();
                    HashMap hashMap10 = listOperationActivity.activeFilters;
                    switch (hashCode7) {
                        case 78509:
                            if (str27.equals("Non")) {
                                hashMap10.put("FILTER_POINTEUR_EDITION3", "OrderOrdprintflag03 eq 0");
                                return unit;
                            }

                            return unit;

                        case 79651:
                            if (str27.equals("Oui")) {
                                hashMap10.put("FILTER_POINTEUR_EDITION3", "OrderOrdprintflag03 eq 1");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str27.equals("Tous")) {
                                hashMap10.remove("FILTER_POINTEUR_EDITION3");
                                return unit;
                            }

                            return unit;

                        default:
                            return unit;
                    }
                }
                return unit;
            case 21:
                // Print flag 04, same mapping as case 17.
                String str28 = (String) obj;
                int i21 = ListOperationActivity.defaultMode;
                if (str28 != null) {
                    int hashCode9 = str28.hashCode();
                    HashMap hashMap12 = listOperationActivity.activeFilters;
                    switch (hashCode9) {
                        case 78509:
                            if (str28.equals("Non")) {
                                hashMap12.put("FILTER_POINTEUR_EDITION4", "OrderOrdprintflag04 eq 0");
                                return unit;
                            }

                            return unit;

                        case 79651:
                            if (str28.equals("Oui")) {
                                hashMap12.put("FILTER_POINTEUR_EDITION4", "OrderOrdprintflag04 eq 1");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str28.equals("Tous")) {
                                hashMap12.remove("FILTER_POINTEUR_EDITION4");
                                return unit;
                            }

                            return unit;

                        default:
                            return unit;
                    }
                }
                return unit;
            case 22:
                // Print flag 05, same mapping as case 17.
                String str29 = (String) obj;
                int i22 = ListOperationActivity.defaultMode;
                if (str29 != null) {
                    int hashCode11 = str29.hashCode();
                    HashMap hashMap14 = listOperationActivity.activeFilters;
                    switch (hashCode11) {
                        case 78509:
                            if (str29.equals("Non")) {
                                hashMap14.put("FILTER_POINTEUR_EDITION5", "OrderOrdprintflag05 eq 0");
                                return unit;
                            }

                            return unit;

                        case 79651:
                            if (str29.equals("Oui")) {
                                hashMap14.put("FILTER_POINTEUR_EDITION5", "OrderOrdprintflag05 eq 1");
                                return unit;
                            }

                            return unit;

                        case 2612857:
                            if (str29.equals("Tous")) {
                                hashMap14.remove("FILTER_POINTEUR_EDITION5");
                                return unit;
                            }

                            return unit;

                        default:
                            return unit;
                    }
                }
                return unit;
            case 23:
                // Order criteria 1. The column name is passed inline, but otherwise this matches
                // case 1.
                String str30 = (String) obj;
                if (str30 != null) {
                    int i23 = ListOperationActivity.defaultMode;
                    if (str30.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ORD_CRITERIA1", FilterUtilsKt.buildFilter(3, "OrderOrdcriteria1", str30));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ORD_CRITERIA1");

                return unit;
            case 24:
                // Order criteria 2, built like case 1.
                String str31 = (String) obj;
                if (str31 != null) {
                    int i24 = ListOperationActivity.defaultMode;
                    String str32 = "OrderOrdcriteria2";
                    if (str31.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ORD_CRITERIA2", FilterUtilsKt.buildFilter(3, str32, str31));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ORD_CRITERIA2");

                return unit;
            case 25:
                // Producer prefix filter. Null is rejected, empty removes the key, and other text
                // becomes a case-insensitive startswith test.
                String str33 = (String) obj;
                int i25 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str33, "it");
                String str34 = "FILTER_ODL_HORTIPASS_ART_PRODUCTEUR";
                if (str33.length() == 0) {
                    listOperationActivity.activeFilters.remove(str34);
                } else {
                    HashMap hashMap17 = listOperationActivity.activeFilters;
                    // Lowercasing uses Locale.ROOT, so the result does not depend on the device
                    // language. ABC becomes abc, matching the tolower applied to the column.
                    String lowerCase = str33.toLowerCase(Locale.ROOT);
                    Checks.requireExpressionNotNull(lowerCase, "toLowerCase(...)");

                    StringBuilder sb18 = new StringBuilder("startswith(tolower(OrderLineOdlhortipassarticleproducteur),'");
                    // The text goes through StringUtilsKt.replace with a single quote and a
                    // doubled single quote as arguments before it is placed inside the quoted
                    // literal.
                    sb18.append(StringUtilsKt.replace(lowerCase, "'", "''"));
                    sb18.append("')");
                    hashMap17.put(str34, sb18.toString());
                }
                return unit;
            case 26:
                // Order criteria 3, built like case 1.
                String str35 = (String) obj;
                if (str35 != null) {
                    int i26 = ListOperationActivity.defaultMode;
                    String str36 = "OrderOrdcriteria3";
                    if (str35.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_ORD_CRITERIA3", FilterUtilsKt.buildFilter(3, str36, str35));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_ORD_CRITERIA3");

                return unit;
            case 27:
                // Carrier filter on OrderDeliveryOrderDeocarrier, built like case 1.
                String str37 = (String) obj;
                if (str37 != null) {
                    int i27 = ListOperationActivity.defaultMode;
                    String str38 = "OrderDeliveryOrderDeocarrier";
                    if (str37.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_TRANSPORTEUR", FilterUtilsKt.buildFilter(3, str38, str37));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_TRANSPORTEUR");

                return unit;
            case 28:
                // Numeric line filter. Null is rejected, empty removes the key, and any other text
                // becomes a range test on OrderLineOdlnumeric01.
                String str39 = (String) obj;
                int i28 = ListOperationActivity.defaultMode;
                Checks.requireParameterNotNull(str39, "it");
                String str40 = "FILTER_NUMI_LIGNE";
                if (str39.length() > 0) {
                    // When isNumeric rejects the text or parseFloat throws NumberFormatException,
                    // floatOrNull stays null and the value becomes 0.0. Non-numeric input then
                    // filters for values near zero instead of removing the filter.
                    Float floatOrNull = null;
                    try {
                        if (NumberUtilsKt.isNumeric(str39)) {
                            floatOrNull = Float.valueOf(Float.parseFloat(str39));
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    float floatValue6 = floatOrNull != null ? floatOrNull.floatValue() : 0.0f;
                    HashMap hashMap21 = this.L.activeFilters;
                    // The value is parsed as a float and then widened to double, so the window is
                    // centred on the float. Input 2.1 becomes 2.0999999046325684, which is still
                    // well within the tolerance of 2.1.
                    double d = floatValue6;
                    // Tolerance window around the value, since the column holds floating point numbers
                    double d2 = 1.0E-5d;
                    // The bounds are written with the default double formatting. Input 2.5 gives a
                    // range from about 2.49999 to about 2.50001, joined with AND.
                    StringBuilder sb20 = new StringBuilder();
                    sb20.append("OrderLineOdlnumeric01 ge  ");
                    sb20.append(d - d2);
                    sb20.append(" AND OrderLineOdlnumeric01 le ");
                    sb20.append(d + d2);
                    hashMap21.put(str40, sb20.toString());
                } else {
                    // Reached only for an empty string, since null was rejected above.
                    this.L.activeFilters.remove(str40);
                }
                return unit;
            default:
                // Stock site filter on OrderLineLotStockStodepot, built like case 1. Every
                // selector outside 0 to 28 ends up here.
                String str41 = (String) obj;
                if (str41 != null) {
                    int i29 = ListOperationActivity.defaultMode;
                    String str42 = "OrderLineLotStockStodepot";
                    if (str41.length() != 0) {
                        listOperationActivity.activeFilters.put("FILTER_SITE_LSTOCK", FilterUtilsKt.buildFilter(3, str42, str41));
                        return unit;
                    }
                }
                listOperationActivity.activeFilters.remove("FILTER_SITE_LSTOCK");

                return unit;
        }
    }
}
