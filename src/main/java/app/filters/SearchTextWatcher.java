/*
 * Text watcher that does its work in afterTextChanged, where kind decides how view and owner are
 * used. Kind 0 reads view as an AutoCompleteTextView and owner as a ListOperationActivity. It
 * sends non-empty typed text to that activity's ListOperationsViewModel search. Any other kind
 * reads view as a TextInputLayout, clears an error it shows, then calls owner as a Function1 with
 * that layout. beforeTextChanged and onTextChanged only read kind.
 */
package app.filters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel;

import kotlin.jvm.functions.Function1;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object owner;
    public final View view;

    public SearchTextWatcher(View view, Object obj, int i) {
        this.kind = i;
        this.view = view;
        this.owner = obj;
    }

    private final void skipChange1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange4(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        Object obj = this.owner;
        View view = this.view;
        switch (this.kind) {
            case 0:
                // Text set by choosing a suggestion is skipped, so picking an item does not start
                // another search.
                if (((AutoCompleteTextView) view).isPerformingCompletion()) {
                    return;
                }
                if (editable != null) {
                    text = editable.toString();
                } else {
                    text = null;
                }
                // Null or empty text returns without any search call.
                if (text != null && text.length() != 0) {
                    // The provider is scoped to the activity, so it returns that activity's
                    // existing ListOperationsViewModel and creates one only on the first request.
                    ListOperationsViewModel viewModel = new ViewModelProvider((ListOperationActivity) obj).get(ListOperationsViewModel.class);
                    String editable2 = editable.toString();
                    // The debounced search cancels the previous search before starting a new one.
                    viewModel.searchDebouncedUser(editable2);
                    return;
                }
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) view;
                // Runs only while an error is shown; setErrorEnabled(false) also drops the space
                // the error text occupied.
                if (textInputLayout.getError() != null) {
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                }
                ((Function1) obj).invoke(textInputLayout);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
    }
}
