package app.checklist;

import android.view.View;
import android.widget.CheckBox;

import lazy.LazyValue;

import recycler.BaseViewHolder;

public final class CheckItemViewHolder extends BaseViewHolder {
    /**
     * Views are looked up on first read, not during construction, so passing this here is fine
     * once itemView is set.
     */
    public final LazyValue checkBox = new LazyValue(new ViewFinder(0, this));
    public final LazyValue imageView = new LazyValue(new ViewFinder(1, this));

    public CheckItemViewHolder(View view) {
        super(view);
    }

    public final CheckBox getCheckBox() {
        Object value = this.checkBox.getValue();
        return (CheckBox) value;
    }
}
