/*
 * Wraps a checkbox card. The constructor reads a four-entry array and casts slots 2, 3 and 1 to a
 * CheckBox, an ImageView and a LinearLayout held only in locals. It clears the MaterialCardView
 * tag from slot 0 and gives SimpleBindingBase a null second argument. Construction ends with mask
 * 0x1 set; x() clears it and y() tests it, both under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import fr.fendato.arrachage.R;

public final class CheckBoxCardBinding extends SimpleBindingBase  {

    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.checkbox_card_checkbox, 2);
        viewIndices.put(R.id.checkbox_card_view, 1);
        viewIndices.put(R.id.checkbox_card_delete_button, 3);
    }

    public long mDirtyFlags = -1L;

    public CheckBoxCardBinding(View root) {
        this(root, W.d_2.A(root, 4, viewIndices));
    }

    private CheckBoxCardBinding(View root, Object[] bindings) {
        super(root, null);
        // The three casts check the slot types at construction; a layout change that puts another
        // view type in slot 1, 2 or 3 throws ClassCastException here.
        CheckBox checkBox = (CheckBox) bindings[2];
        ImageView deleteButton = (ImageView) bindings[3];
        LinearLayout contentLayout = (LinearLayout) bindings[1];
        ((MaterialCardView) bindings[0]).setTag(null);
        C(root);
        synchronized(this) {
                // Any nonzero value makes y() true until x() runs; here 0x1 is used where the item
                // bindings use 0x2.
                this.mDirtyFlags = 0x1L;
        }
        B();
    }
    @Override
    public final void x() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean y() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
