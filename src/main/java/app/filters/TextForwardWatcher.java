/*
 * Text watcher that hands the field's whole current text to listener after every edit. All four
 * switch branches do the same thing, so kind does not change behaviour; beforeTextChanged and
 * onTextChanged only read it.
 */
package app.filters;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextForwardWatcher implements TextWatcher {
    public final int kind;
    public final Function1 listener;

    public TextForwardWatcher(Function1 action, int i) {
        this.kind = i;
        this.listener = action;
    }

    private final void skipChange1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange6(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange7(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void skipChange8(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The listener runs synchronously inside this callback, on the thread making the edit, so
        // any work it does delays the end of that edit.
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null Editable into the text "null", so in that case the
                // listener receives a String rather than null.
                this.listener.invoke(String.valueOf(editable));
                return;
            case 1:
                this.listener.invoke(String.valueOf(editable));
                return;
            case 2:
                this.listener.invoke(String.valueOf(editable));
                return;
            default:
                this.listener.invoke(String.valueOf(editable));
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
