/*
 * Binds the operation-type search screen on databinding.ListOperationBinding. mapBindings fills a
 * six-entry array, and the constructor hands the search field, go button, RecyclerView and two
 * LinearLayouts to the base, then calls setRootTag and requestRebind. The binding has no variables
 * or observed fields, so executeBindings only clears the mask, and setVariable and onFieldChange
 * return false. hasPendingBindings is true from construction (0x2) until the first
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

public final class OperationTypeSearchBinding extends databinding.ListOperationBinding  {

    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.operation_type_search_field, 5);
        viewIndices.put(R.id.operation_type_search_go_button, 3);
        viewIndices.put(R.id.operation_type_search_text_label, 2);
        viewIndices.put(R.id.operation_type_search_text_label_text, 4);
        viewIndices.put(R.id.operation_type_search_text, 1);
    }

    public long mDirtyFlags = -1L;

    public OperationTypeSearchBinding(View root) {
        // Null is passed as the first argument and as the fourth; viewIndices supplies slots 1 to
        // 5.
        this(root, mapBindings(null, root, 6, null, viewIndices));
    }

    // The views are looked up once and handed to the base binding
    private OperationTypeSearchBinding(View root, Object[] bindings) {
        super(root, (TextInputLayoutWithClearButton) bindings[5]
        , (Button) bindings[3]
        , (RecyclerView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returning false for every id reports that this binding accepts no variables.
        return false;
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
