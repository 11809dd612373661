/*
 * Fills the lot-picker dialog's views and keeps three field hints in step with the app context.
 * The constructor maps thirteen slots from the root, passes twelve views to the parent and clears
 * the temporary tags. setAppContext and invalidateAll mark dirty bits and ask for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the context's
 * criteria names null-safely and writes them as hints.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.dataobjects.ArtDesignCriteriaFields;
import fr.fendato.arrachage.data.dataobjects.StoDesignCriteriaFields;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

public class DialogLotPickerBindingImpl extends DialogLotPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are the tagged fields whose hints are bound: TIUniteVente 1, TISecteur 2,
        // TIPresentation 3. Slots 4 to 12 are found by id.
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.TI_site, 5);
        sViewsWithIds.put(R.id.TI_genre, 6);
        sViewsWithIds.put(R.id.TI_espece, 7);
        sViewsWithIds.put(R.id.TI_variete, 8);
        sViewsWithIds.put(R.id.btn_reinit, 9);
        sViewsWithIds.put(R.id.btn_search, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.rv_lots, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogLotPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogLotPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: TI_espece was put at 7, so bindings[7] becomes
        // TIEspece. Changing the table without changing the cast gives the wrong view or a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputLayoutWithClearButton) bindings[3]
            , (TextInputLayoutWithClearButton) bindings[2]
            , (TextInputLayoutWithClearButton) bindings[5]
            , (TextInputLayoutWithClearButton) bindings[1]
            , (TextInputLayout) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
            );
        // Clearing the binding tags once mapping is done leaves these views' tags free for other
        // uses.
        this.TIPresentation.setTag(null);
        this.TISecteur.setTag(null);
        this.TIUniteVente.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is folded into the full rebind;
                // executeBindings treats both bits the same through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value the field holds before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known: any other id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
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
        synchronized(this) {
            // Bit 0 marks the context as changed; sharing the lock with executeBindings means no
            // mark is lost between its snapshot and its clear.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change right away, while the rebind itself runs
        // later.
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
        // Snapshot and clear happen together, so a setter call after this point sets a new bit and
        // schedules another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContextApp appContext = mAppContext;
        StoDesignCriteriaFields appContextStoDesignCriteriaFields = null;
        ArtDesignCriteriaFields appContextArtDesignCriteriaFields = null;
        String appContextStoDesignCriteriaFieldsSecteur = null;
        String appContextArtDesignCriteriaFieldsTailleArticle = null;
        String appContextArtDesignCriteriaFieldsPresentationArticle = null;

        // The reads are chained null-safely. With a null context every hint stays null. If only
        // the stock-design fields are null, the sector hint is null while the presentation and
        // size hints still get values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appContext != null) {
                    // read appContext.stoDesignCriteriaFields
                    appContextStoDesignCriteriaFields = appContext.getStoDesignCriteriaFields();
                    // read appContext.artDesignCriteriaFields
                    appContextArtDesignCriteriaFields = appContext.getArtDesignCriteriaFields();
                }
                if (appContextStoDesignCriteriaFields != null) {
                    // read appContext.stoDesignCriteriaFields.secteur
                    appContextStoDesignCriteriaFieldsSecteur = appContextStoDesignCriteriaFields.getSecteur();
                }
                if (appContextArtDesignCriteriaFields != null) {
                    // read appContext.artDesignCriteriaFields.tailleArticle
                    appContextArtDesignCriteriaFieldsTailleArticle = appContextArtDesignCriteriaFields.getTailleArticle();
                    // read appContext.artDesignCriteriaFields.presentationArticle
                    appContextArtDesignCriteriaFieldsPresentationArticle = appContextArtDesignCriteriaFields.getPresentationArticle();
                }
        }
        // The hints are the only bound values. Changes inside the context objects are not
        // observed, since onFieldChange ignores everything, so only a new setAppContext or
        // invalidateAll refreshes them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.TIPresentation.setHint(appContextArtDesignCriteriaFieldsPresentationArticle);
            this.TISecteur.setHint(appContextStoDesignCriteriaFieldsSecteur);
            this.TIUniteVente.setHint(appContextArtDesignCriteriaFieldsTailleArticle);
        }
    }
    // bit 0: appContext, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
