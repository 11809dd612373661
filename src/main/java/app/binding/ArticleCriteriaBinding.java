/*
 * Binds an article search criteria card. The constructor casts slots of a thirteen-entry array
 * into the typed views held by ArticleCriteriaBindingBase. x() copies hints from the criteria held
 * in state onto the presentation, sector and size fields. A bit mask guarded by this object's
 * monitor records pending work: the constructor raises bit 0x2, y() reports whether any bit is
 * set, and x() takes and clears the mask in one locked step before touching views. A second x()
 * with no new bits therefore writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.dataobjects.ArtDesignCriteriaFields;
import fr.fendato.arrachage.data.dataobjects.StoDesignCriteriaFields;
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton;

import loaders.CriteriaLoader;

public final class ArticleCriteriaBinding extends ArticleCriteriaBindingBase  {

    /**
     * Keys are view ids and values are slot indexes 4 to 12 in the array the constructor casts;
     * slots 0 to 3 have no entry here.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.article_criteria_search_go, 12);
        viewIndices.put(R.id.article_criteria_package_quantity_field, 7);
        viewIndices.put(R.id.article_criteria_genre_field, 6);
        viewIndices.put(R.id.article_criteria_expand_button, 4);
        viewIndices.put(R.id.article_criteria_presentation_field, 5);
        viewIndices.put(R.id.article_criteria_label_reset, 10);
        viewIndices.put(R.id.article_criteria_label, 11);
        viewIndices.put(R.id.article_criteria_size_field, 8);
        viewIndices.put(R.id.article_criteria_label_reset_button, 9);
    }

    /**
     * -1 sets every bit. This initializer runs once super returns, and the constructor body then
     * replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ArticleCriteriaBinding(View root) {
        this(root, W.d_2.A(root, 13, viewIndices));
    }

    // The views are looked up once and handed to the base binding
    private ArticleCriteriaBinding(View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; a slot holding another
        // view type fails here with ClassCastException.
        super(root, (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[5]
        , (TextInputLayoutWithClearButton) bindings[2]
        , (TextInputLayoutWithClearButton) bindings[3]
        , (TextInputLayoutWithClearButton) bindings[8]
        , (TextInputLayoutWithClearButton) bindings[1]
        , (TextInputLayout) bindings[7]
        , (ImageView) bindings[4]
        , (Button) bindings[9]
        , (Button) bindings[10]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[12]);
        this.presentationField.setTag(null);
        this.sectorField.setTag(null);
        this.sizeField.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        C(root);
        // The lock is taken because a long write is not guaranteed atomic without it, and x() and
        // y() read the mask under the same lock.
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        B();
    }
    @Override
    public final void x() {
        // Snapshot and clear happen under one lock, so bits raised after this point stay set for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CriteriaLoader state = this.state;
        String presentationArticle = null;
        String secteur = null;
        String tailleArticle = null;
        // Mask 0x3 covers bits 0x1 and 0x2. With the constructor's value, 0x2 & 0x3 = 0x2, so the
        // first pass reads the criteria.
        if ((dirtyFlags & 0x3L) != 0) {
            StoDesignCriteriaFields stockCriteria = null;
            ArtDesignCriteriaFields articleCriteria = null;
            // Each step of the chain is null-checked; a missing state or criteria object leaves
            // the matching hint null.
            if (state != null) {
                // read state.stockCriteria
                stockCriteria = state.stockCriteria;
                // read state.articleCriteria
                articleCriteria = state.articleCriteria;
            }
            if(stockCriteria != null) {
                // read state.stockCriteria.secteur
                secteur = stockCriteria.getSecteur();
            }
            if(articleCriteria != null) {
                // read state.articleCriteria.tailleArticle
                tailleArticle = articleCriteria.getTailleArticle();
                // read state.articleCriteria.presentationArticle
                presentationArticle = articleCriteria.getPresentationArticle();
            }
        }
        // Null values are still passed to setHint, so a missing criteria object overwrites any
        // earlier hint instead of leaving it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.presentationField.setHint(presentationArticle);
            this.sectorField.setHint(secteur);
            this.sizeField.setHint(tailleArticle);
        }
    }
    @Override
    public final boolean y() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
