/*
 * Reacts to text edits in two places. On the login screen, an edit to the server URL or name hides
 * the connection-test button until the configuration is saved again. In a
 * TextInputLayoutWithClearButton, it shows the clear button only while there is text. The watched
 * object is cast by kind, so it must be a LoginActivity for kinds 0 and 1 and a
 * TextInputLayoutWithClearButton otherwise.
 */
package app.filters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import fr.fendato.arrachage.ui.LoginActivity;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

import fr.fendato.arrachage.databinding.ActivityLoginBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFieldWatcher implements TextWatcher {
    public final int kind;
    public final KeyEvent.Callback watched;

    public LoginFieldWatcher(KeyEvent.Callback watched, int kind) {
        this.kind = kind;
        this.watched = watched;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            // Kinds 0 and 1 behave the same; setup attaches them to etSocUrl and etSocName.
            case 0:
                {
                    ActivityLoginBinding binding = ((LoginActivity) this.watched).bindings;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    View btnTestConnexion = binding.btnTestConnexion;
                    btnTestConnexion.setVisibility(View.GONE);
                    return;
                }
            case 1:
                {
                    ActivityLoginBinding binding = ((LoginActivity) this.watched).bindings;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindings");
                        throw null;
                    }
                    View btnTestConnexion = binding.btnTestConnexion;
                    btnTestConnexion.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    View clearButton = ((TextInputLayoutWithClearButton) this.watched).clearButton;
                    CharSequence text = editable != null ? editable.toString() : null;
                    // The clear button is hidden while the field is empty
                    clearButton.setVisibility(text == null || text.length() == 0 ? 4 : 0);
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing happens before or during a change; all the work waits for afterTextChanged.
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
    }
}
