/*
 * Shows one AdvancedSearchLotStock row. Six TextViews from slots 1 to 6 of a seven-entry array
 * receive the id, genre, species, variety, presentation and size read from the public lotStock
 * field. The constructor raises bit 0x2. When bit 0x1 or 0x2 is set, x() reads every value once,
 * writes the id text only when it differs, and passes each string with its TextView to Z1_2.w.
 * Assigning lotStock raises no bit, so y() stays false after that change alone.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.Z1_2;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;

public final class LotStockItemBinding extends W.d_2  {

    /**
     * This is the id used when lotStock is null, so the id view then shows "0".
     */
    public static final int DEFAULT_ID = 0;

    public AdvancedSearchLotStock lotStock;
    public long mDirtyFlags = -1L;
    public final TextView lotStockItemId;
    public final TextView lotStockItemGenre;
    public final TextView lotStockItemSpecies;
    public final TextView lotStockItemVariety;
    public final TextView lotStockItemPresentation;
    public final TextView lotStockItemSize;

    public LotStockItemBinding(View root) {
        // Null is passed where the other bindings pass their id-to-slot map.
        this(root, W.d_2.A(root, 7, null));
    }

    private LotStockItemBinding(View root, Object[] bindings) {
        super(root, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.lotStockItemId = (TextView) bindings[1];
        this.lotStockItemId.setTag(null);
        this.lotStockItemGenre = (TextView) bindings[2];
        this.lotStockItemGenre.setTag(null);
        this.lotStockItemSpecies = (TextView) bindings[3];
        this.lotStockItemSpecies.setTag(null);
        this.lotStockItemVariety = (TextView) bindings[4];
        this.lotStockItemVariety.setTag(null);
        this.lotStockItemPresentation = (TextView) bindings[5];
        this.lotStockItemPresentation.setTag(null);
        this.lotStockItemSize = (TextView) bindings[6];
        this.lotStockItemSize.setTag(null);
        C(root);
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        B();
    }
    @Override
    public final void x() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every getter below uses the same object even if
        // the field is reassigned during the pass.
        AdvancedSearchLotStock lotStock = this.lotStock;
        int lotStockId = DEFAULT_ID;
        String lotStockArtVariety = null;
        String lotStockArtTaille = null;
        String lotStockArtSpecies = null;
        String lotStockArtGenre = null;
        String lotStockArtPresentation = null;
        // With a null lotStock, the id stays DEFAULT_ID and every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(lotStock != null) {
                lotStockId = lotStock.getId();
                lotStockArtVariety = lotStock.getArtVariety();
                lotStockArtTaille = lotStock.getArtTaille();
                lotStockArtSpecies = lotStock.getArtSpecies();
                lotStockArtGenre = lotStock.getArtGenre();
                lotStockArtPresentation = lotStock.getArtPresentation();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The text is compared first so setText is skipped when nothing changed: id 42
                // over the text "42" writes nothing, while id 7 over "42" writes "7".
                if (!String.valueOf(lotStockId).equals(this.lotStockItemId.getText().toString())) {

                        // Integer.MIN_VALUE stands for "no id" and is shown empty
                        this.lotStockItemId.setText(lotStockId == Integer.MIN_VALUE ? "" : String.valueOf(lotStockId));

                }
                Z1_2.w(this.lotStockItemGenre, lotStockArtGenre);
                Z1_2.w(this.lotStockItemSpecies, lotStockArtSpecies);
                Z1_2.w(this.lotStockItemVariety, lotStockArtVariety);
                Z1_2.w(this.lotStockItemPresentation, lotStockArtPresentation);
                Z1_2.w(this.lotStockItemSize, lotStockArtTaille);
        }
    }
    @Override
    public final boolean y() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
