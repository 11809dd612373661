/*
 * Binds a checkable list item. The constructor takes a six-entry array and hands slots 4, 5, 3, 1
 * and 2 to CheckableBindingBase as two buttons, a checkbox, a text view and a RecyclerView. It
 * then clears the tag of the LinearLayout in slot 0. Construction ends with mask 0x1 set; x() only
 * clears the mask under the lock, and y() reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.R;

public final class CheckableItemBinding extends CheckableBindingBase  {

    /**
     * Every slot from 1 to 5 is keyed by a view id; slot 0 has no entry and is cast to
     * LinearLayout.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.checkable_item_checkbox, 3);
        viewIndices.put(R.id.checkable_item_checkable_layout, 2);
        viewIndices.put(R.id.checkable_item_text, 1);
        viewIndices.put(R.id.checkable_check_button, 4);
        viewIndices.put(R.id.checkable_uncheck_button, 5);
    }

    public long mDirtyFlags = -1L;

    public CheckableItemBinding(View root) {
        this(root, W.d_2.A(root, 6, viewIndices));
    }

    // The views are looked up once and handed to the base binding
    private CheckableItemBinding(View root, Object[] bindings) {
        // Slot 2, keyed by the checkable layout id, is cast to RecyclerView, so that id must name
        // a RecyclerView in the layout or the cast fails.
        super(root
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (CheckBox) bindings[3]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        C(root);
        synchronized(this) {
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
