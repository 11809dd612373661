/*
 * Row holder for CheckItemAdapter whose checkbox and drag-handle image are looked up by id only on
 * first access, through ViewFinder kinds 0 and 1, and then reused.
 */
package app.checklist;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CheckItemViewHolder extends RecyclerView.ViewHolder {
    public final Lazy checkBox = LazyKt.lazy(new ViewFinder(0, this));
    public final Lazy imageView = LazyKt.lazy(new ViewFinder(1, this));

    public CheckItemViewHolder(View view) {
        super(view);
    }

    public final CheckBox getCheckBox() {
        Object value = this.checkBox.getValue();
        return (CheckBox) value;
    }
}
