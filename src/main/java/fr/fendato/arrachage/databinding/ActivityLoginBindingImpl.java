/*
 * Binds the login layout to a ContextApp. Setting the context ORs bit 0 into the dirty mask,
 * notifies observers and requests a rebind; executeBindings then reads the selected user and hands
 * the context and that user to BindingUtils for the username field. Bit 1 marks a full rebind, and
 * either bit triggers the same work. The remaining views are only located and passed to the base
 * class.
 */
package fr.fendato.arrachage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.SoftUser;
import fr.fendato.arrachage.utils.BindingUtils;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids start at slot 2 because slot 1 holds etUsername, which has no entry here and is
        // located by its tag, as the root in slot 0 is.
        sViewsWithIds.put(R.id.ll_login, 2);
        sViewsWithIds.put(R.id.img_settings, 3);
        sViewsWithIds.put(R.id.tl_username, 4);
        sViewsWithIds.put(R.id.tl_password, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_appversion, 8);
        sViewsWithIds.put(R.id.ll_settings, 9);
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.tl_soc_url, 11);
        sViewsWithIds.put(R.id.et_soc_url, 12);
        sViewsWithIds.put(R.id.tl_soc_name, 13);
        sViewsWithIds.put(R.id.et_soc_name, 14);
        sViewsWithIds.put(R.id.btn_valider_param, 15);
        sViewsWithIds.put(R.id.btn_test_connexion, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 covers the root, etUsername and the fifteen identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; for example slot 7
        // is btnLogin and slot 16 is btnTestConnexion. This list and the id table must change
        // together.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[16]
            , (Button) bindings[15]
            , (TextInputEditText) bindings[6]
            , (TextInputEditText) bindings[14]
            , (TextInputEditText) bindings[12]
            , (AutoCompleteTextView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the tags of the two views that were located by tag, once their slots are filled.
        this.etUsername.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the username field is filled even if setAppContext is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings tests the mask 0x3, so this does
                // the same work as a context change.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted, routing to setAppContext; any other id returns false.
        if (1 == variableId) {
            setAppContext((ContextApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppContext(@Nullable ContextApp AppContext) {
        this.mAppContext = AppContext;
        // The lock guards the mask against executeBindings, which reads and clears it under the
        // same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 1, the same id setVariable maps to the context, so observers of that property
        // hear of the change before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter running during this pass sets a fresh bit
        // and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContextApp appContext = mAppContext;
        SoftUser softUser = null;

        // 0x3 is bit 0 or bit 1; after setAppContext alone dirtyFlags is 0x1, after invalidateAll
        // it is 0x2, and both give a nonzero result, so the user is read either way.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appContext != null) {
                    // read appContext.selectedUser
                    softUser = appContext.getSelectedUser();
                }
        }
        // Runs even when appContext is null, in which case both helpers receive null; entries are
        // set first, then the selected user.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setEntries(this.etUsername, appContext);
            BindingUtils.setSoftUser(this.etUsername, softUser);
        }
    }
    // bit 0: appContext, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
