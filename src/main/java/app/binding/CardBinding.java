/*
 * Holds four view-id-to-slot entries and a pending-work mask for a card layout. The constructor
 * passes root and tag straight to SimpleBindingBase. x() clears the mask and y() reports whether
 * any bit is set, both under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import fr.fendato.arrachage.R;

public final class CardBinding extends SimpleBindingBase  {

    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.checkbox_card_view, 1);
        viewIndices.put(R.id.checkbox_card_delete_button, 4);
        viewIndices.put(R.id.card_button, 3);
        viewIndices.put(R.id.checkbox_card_checkbox, 2);
    }

    /**
     * The field has no initializer and the constructor does not write it, so the mask starts at 0
     * and y() is false until some bit is set.
     */
    public long mDirtyFlags;

    public CardBinding(View root, Object tag) {
        super(root, tag);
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
