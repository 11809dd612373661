/*
 * Supplies the row views behind PreparationViewHolder's lazy fields. Each instance is built with a
 * holder and an index, and invoke searches that holder's itemView for the one id that index
 * selects. Indexes 0 to 14 each name an id, and any other index returns typeOpeTextBox.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import fr.fendato.arrachage.R;

import kotlin.jvm.functions.Function0;

// Resolves the row view backing the holder field selected by viewIndex.
public final class ViewIdLookup implements Function0<Object> {
    /**
     * Fixed at construction; PreparationViewHolder passes 0 to 15. Changing a mapping here changes
     * which view a holder field receives.
     */
    public final int viewIndex;
    public final PreparationViewHolder holder;

    public ViewIdLookup(PreparationViewHolder preparationViewHolder, int i) {
        this.viewIndex = i;
        this.holder = preparationViewHolder;
    }

    @Override
    public final Object invoke() {
        // The search runs on each invoke rather than in the constructor, so the lazy defers it
        // until the field is first read.
        switch (this.viewIndex) {
            case 0:
                return (ImageView) this.holder.itemView.findViewById(R.id.typeOperationImage);
            case 1:
                return (TextView) this.holder.itemView.findViewById(R.id.dateBoxTextBox);
            case 2:
                return (TextView) this.holder.itemView.findViewById(R.id.qteTextView);
            case 3:
                return this.holder.itemView.findViewById(R.id.quantityStrip);
            case 4:
                return this.holder.itemView.findViewById(R.id.commentImage);
            case 5:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn1);
            case 6:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn2);
            case 7:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn3);
            case 8:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn4);
            case 9:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn5);
            case 10:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn6);
            case 11:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn7);
            case 12:
                return (TextView) this.holder.itemView.findViewById(R.id.chkCriteriaTextViewColumn8);
            case 13:
                return (TextView) this.holder.itemView.findViewById(R.id.refOrdnoOrderTextBox);
            case 14:
                return (TextView) this.holder.itemView.findViewById(R.id.DesignationTextView);
            // Reached by index 15 from typeText, and by any other unlisted index.
            default:
                return (TextView) this.holder.itemView.findViewById(R.id.typeOpeTextBox);
        }
    }
}
