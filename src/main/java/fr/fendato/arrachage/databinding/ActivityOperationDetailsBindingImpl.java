/*
 * Binds the operation-details layout. The current operation drives two heading texts built from
 * resource strings, the context's selected user drives the client line, and the current date-time
 * text is written on full rebinds. Each of the first two setters ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings snapshots and clears the mask, then tests it against
 * combined masks, so each group of views is refreshed only when its source changed or a full
 * rebind was asked for. setUtils only stores its argument.
 */
package fr.fendato.arrachage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.data.entities.SoftUser;
import fr.fendato.arrachage.utils.BindingUtils;
import fr.fendato.arrachage.utils.UtilsKt;

public class ActivityOperationDetailsBindingImpl extends ActivityOperationDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 belong to the four text views that receive values and are located by tag,
        // so the identified views start at slot 5.
        sViewsWithIds.put(R.id.rv_steps, 5);
        sViewsWithIds.put(R.id.ll_displayedFields, 6);
        sViewsWithIds.put(R.id.ll_form, 7);
        sViewsWithIds.put(R.id.TI_qty, 8);
        sViewsWithIds.put(R.id.ll_editableFields, 9);
        sViewsWithIds.put(R.id.btn_valider_operation, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOperationDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the root, the four bound text views and the six identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOperationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; slot 8 comes first
        // because TIQty is the first view parameter. This list and the id table must change
        // together.
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[8]
            , (Button) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the four views located by tag once their slots are filled.
        this.tvClient.setTag(null);
        this.tvDate.setTag(null);
        this.tvEditableField.setTag(null);
        this.tvVisiableField.setTag(null);
        setRootTag(root);
        // The first pass carries the full-rebind bit, which is the only time the date is written
        // unless invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 alone, which every mask in executeBindings
                // includes, so all views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 1 and 4 route to the operation, context and utils setters; any other id returns
        // false.
        if (2 == variableId) {
            setCurrentOperation((OperationTypeWithLine) variable);
        }
        else if (1 == variableId) {
            setAppContext((ContextApp) variable);
        }
        else if (4 == variableId) {
            setUtils((UtilsKt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentOperation(@Nullable OperationTypeWithLine CurrentOperation) {
        this.mCurrentOperation = CurrentOperation;
        // The lock guards the mask against executeBindings, which reads and clears it under the
        // same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the id setVariable maps to the operation, before requesting the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setAppContext(@Nullable ContextApp AppContext) {
        this.mAppContext = AppContext;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses id 1, matching setVariable's id for the context.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setUtils(@Nullable UtilsKt Utils) {
        // Sets no bit and requests no rebind, unlike the other two setters; executeBindings never
        // reads mUtils.
        this.mUtils = Utils;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass sets a fresh bit
        // and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass uses a single value of each even if
        // a setter runs meanwhile.
        OperationTypeWithLine currentOperation = mCurrentOperation;
        String currentOperationOperationTypeOperationDesignationId = null;
        String tvEditableFieldResourcesGetStringTvEditableFieldResourcesGetStringR_stringDonnees_a_saisirCurrentOperationOperationTypeOperationDesignation = null;
        String tvVisiableFieldResourcesGetStringTvVisiableFieldResourcesGetStringR_stringInformations_pourCurrentOperationOperationTypeOperationDesignation = null;
        String dateTimeCurrentUserTimeString = null;
        ContextApp appContext = mAppContext;
        OperationType operationType = null;
        SoftUser softUser = null;
        String currentOperationOperationTypeOperationDesignation = null;

        // Only bit 3 matches, so the date is taken on the first pass or after invalidateAll, not
        // when the operation or context changes.
        if ((dirtyFlags & 0x8L) != 0) {
                // read UtilsKt.getCurrentDateTime()
                dateTimeCurrentUserTimeString = UtilsKt.getCurrentDateTime();
        }

        // 0x9 is bit 0 or bit 3. Example: after setCurrentOperation alone dirtyFlags is 0x1; 0x1 &
        // 0x9 is nonzero so the headings are rebuilt, 0x1 & 0xa is 0 so tvClient is untouched, and
        // 0x1 & 0x8 is 0 so the date stays. A null operation, type or designation leaves the
        // argument null, and null is still passed to both format strings.
        if ((dirtyFlags & 0x9L) != 0) {
                if (currentOperation != null) {
                    // read currentOperation.operationType
                    operationType = currentOperation.getOperationType();
                }

                if (operationType != null) {
                    // read currentOperation.operationType.operationDesignation
                    currentOperationOperationTypeOperationDesignation = operationType.getOperationDesignation();
                }

                // toLowerCase without a locale uses the default locale; the same lowered text is
                // the argument to both headings.
                if (currentOperationOperationTypeOperationDesignation != null) {
                    // read currentOperation.operationType.operationDesignation.toLowerCase()
                    currentOperationOperationTypeOperationDesignationId = currentOperationOperationTypeOperationDesignation.toLowerCase();
                }

                // read @string/donnees_a_saisir
                tvEditableFieldResourcesGetStringTvEditableFieldResourcesGetStringR_stringDonnees_a_saisirCurrentOperationOperationTypeOperationDesignation = tvEditableField.getResources().getString(R.string.donnees_a_saisir, currentOperationOperationTypeOperationDesignationId);
                // read @string/informations_pour
                tvVisiableFieldResourcesGetStringTvVisiableFieldResourcesGetStringR_stringInformations_pourCurrentOperationOperationTypeOperationDesignation = tvVisiableField.getResources().getString(R.string.informations_pour, currentOperationOperationTypeOperationDesignationId);
        }

        // 0xa is bit 1 or bit 3, so the client line follows context changes and full rebinds but
        // not operation changes.
        if ((dirtyFlags & 0xaL) != 0) {
                if (appContext != null) {
                    // read appContext.selectedUser
                    softUser = appContext.getSelectedUser();
                }
        }
        // softUser is null when the context or its selected user is null, and setSoftUser is still
        // called with it.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingUtils.setSoftUser(this.tvClient, softUser);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, dateTimeCurrentUserTimeString);
        }
        // Both headings share the designation argument, so they are always rewritten together.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvEditableField, tvEditableFieldResourcesGetStringTvEditableFieldResourcesGetStringR_stringDonnees_a_saisirCurrentOperationOperationTypeOperationDesignation);
            TextViewBindingAdapter.setText(this.tvVisiableField, tvVisiableFieldResourcesGetStringTvVisiableFieldResourcesGetStringR_stringInformations_pourCurrentOperationOperationTypeOperationDesignation);
        }
    }
    // bit 0: currentOperation, bit 1: appContext, bit 3: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
