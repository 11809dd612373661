/*
 * Handles each state of a search result while a shared pending flag is set. Loading shows the
 * activity's progress dialog. Failure hides it and reports the error. Success hides it, fills an
 * AutoCompleteTextView with the results and opens its drop-down. Failure and Success both clear
 * the flag, so results arriving afterwards are ignored until the flag is set again.
 */
package app.filters;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;

import app.spinner.Failure;
import app.spinner.Loading;
import app.spinner.Resource;
import app.spinner.Success;
import core.Unit;
import fr.fendato.arrachage.ui.ListOperationActivity;
import functions.Action;
import lang.BooleanHolder;
import lang.Checks;
import runtime.UnexpectedStateException;
import util.FilterUtilsKt;

import java.util.List;

public final class SearchStateHandler implements Action {
    public final ListOperationActivity activity;
    public final Action keyMapper;
    /**
     * Passed in by the code that creates this handler. It must be true when results arrive, or
     * every state is ignored.
     */
    public final BooleanHolder pending;
    public final AutoCompleteTextView textView;
    public final Action labelMapper;

    public SearchStateHandler(BooleanHolder pending, ListOperationActivity listOperationActivity, AutoCompleteTextView autoCompleteTextView, Action action, Action action2) {
        this.pending = pending;
        this.activity = listOperationActivity;
        this.textView = autoCompleteTextView;
        this.labelMapper = action;
        this.keyMapper = action2;
    }

    @Override // functions.Action
    public final Object apply(Object obj) {
        Resource resource = (Resource) obj;
        int i = ListOperationActivity.defaultMode;
        BooleanHolder pending = this.pending;
        // Only react to results of a search that is still pending
        if (pending.value) {
            boolean z = resource instanceof Failure;
            ListOperationActivity listOperationActivity = this.activity;
            if (z) {
                pending.value = false;
                // progressDialog must be initialised before any result arrives. A null dialog
                // raises an uninitialised-property error instead of continuing.
                Dialog dialog = listOperationActivity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    FilterUtilsKt.handleFailure(1, listOperationActivity, resource);
                } else {
                    Checks.throwUninitialized("progressDialog");
                    throw null;
                }
            } else if (Checks.areEqual(resource, Loading.INSTANCE)) {
                Dialog dialog2 = listOperationActivity.progressDialog;
                if (dialog2 != null) {
                    dialog2.show();
                } else {
                    Checks.throwUninitialized("progressDialog");
                    throw null;
                }
            } else if (resource instanceof Success) {
                pending.value = false;
                Dialog dialog3 = listOperationActivity.progressDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    // The Success data is cast to a List and handed to the adapter together with
                    // both mapper actions.
                    LabelledArrayAdapter labelledArrayAdapter = new LabelledArrayAdapter(listOperationActivity, this.labelMapper, this.keyMapper, (List) ((Success) resource).data);
                    AutoCompleteTextView autoCompleteTextView = this.textView;
                    autoCompleteTextView.setAdapter(labelledArrayAdapter);
                    autoCompleteTextView.showDropDown();
                } else {
                    Checks.throwUninitialized("progressDialog");
                    throw null;
                }
            } else {
                // Any other value, null included, throws here, because null is neither Failure,
                // Loading nor Success.
                throw new UnexpectedStateException();
            }
        }
        return Unit.INSTANCE;
    }
}
