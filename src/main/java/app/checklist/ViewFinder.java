/*
 * Lazy view lookup used by CheckItemViewHolder: kind 0 returns the row's checkbox and kind 1 its
 * drag-handle image, both found by id in the holder's itemView. Any other kind treats the owner as
 * a GeneratedBaseActivity, calls reportFullyDrawn on it and returns null.
 */
package app.checklist;

import android.widget.CheckBox;
import android.widget.ImageView;

import app.filters.GeneratedBaseActivity;

import fr.fendato.arrachage.R;

import kotlin.jvm.functions.Function0;

public final class ViewFinder implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ViewFinder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (CheckBox) ((CheckItemViewHolder) this.owner).itemView.findViewById(R.id.widget_checkbox);
            case 1:
                return (ImageView) ((CheckItemViewHolder) this.owner).itemView.findViewById(R.id.img_fast);
            default:
                ((GeneratedBaseActivity) this.owner).reportFullyDrawn();
                return null;
        }
    }
}
