/*
 * Shows one stock lot in a row of six text views, found through their binding tags. setItem and
 * invalidateAll mark dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and reads the item's id and five article strings when an item is set. It writes
 * the id through BindingUtils.setInt and the strings through the standard TextView adapter.
 */
package fr.fendato.arrachage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;
import fr.fendato.arrachage.utils.BindingUtils;

public class LotItemBindingImpl extends LotItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table, so each view reaches its slot only through its tag; a view without one
     * leaves its slot null, and the constructor's setTag call then fails.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public LotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six tagged texts at 1 to 6 (id, genre, species, variety,
        // presentation, size).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, because the parent declares none; this class keeps them in
        // private fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 and drops a pending bit 0; both lead to the same full rebind
                // through the 0x3 mask.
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
        // Only id 3 is the item: other ids return false, and a value of the wrong type throws at
        // the cast.
        if (3 == variableId) {
            setItem((AdvancedSearchLotStock) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AdvancedSearchLotStock Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses to snapshot and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags at once means a setItem made during binding schedules a
        // fresh pass rather than being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvancedSearchLotStock item = mItem;
        int itemId = 0;
        String itemArtGenre = null;
        String itemArtSpecies = null;
        String itemArtVariety = null;
        String itemArtPresentation = null;
        String itemArtTaille = null;

        // With a null item the defaults stand: setInt receives id 0 and the five texts receive
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.id
                    itemId = item.getId();
                    // read item.artGenre
                    itemArtGenre = item.getArtGenre();
                    // read item.artSpecies
                    itemArtSpecies = item.getArtSpecies();
                    // read item.artVariety
                    itemArtVariety = item.getArtVariety();
                    // read item.artPresentation
                    itemArtPresentation = item.getArtPresentation();
                    // read item.artTaille
                    itemArtTaille = item.getArtTaille();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six writes run together whenever either bit is set. A field changed inside the
            // same item object is not seen, since nothing is observed and onFieldChange always
            // returns false.
            BindingUtils.setInt(this.mboundView1, itemId);
            TextViewBindingAdapter.setText(this.mboundView2, itemArtGenre);
            TextViewBindingAdapter.setText(this.mboundView3, itemArtSpecies);
            TextViewBindingAdapter.setText(this.mboundView4, itemArtVariety);
            TextViewBindingAdapter.setText(this.mboundView5, itemArtPresentation);
            TextViewBindingAdapter.setText(this.mboundView6, itemArtTaille);
        }
    }
    // bit 0: item, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
