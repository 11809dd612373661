/*
 * Holds one preparation row's sixteen child views as Kotlin lazies, each backed by a ViewIdLookup
 * that runs findViewById only on the first getValue(); later reads reuse the stored view. The
 * integer given to each ViewIdLookup picks the id it resolves, so a field and its index must stay
 * paired, e.g. orderReference uses 13, which maps to refOrdnoOrderTextBox.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreparationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Badges 1 to 8 use ViewIdLookup indexes 5 to 12, that is chkCriteriaTextViewColumn1 to
     * chkCriteriaTextViewColumn8, and the adapter fills them in that order.
     */
    public final Lazy checkBadge1;
    public final Lazy checkBadge2;
    public final Lazy checkBadge3;
    public final Lazy checkBadge4;
    public final Lazy checkBadge5;
    public final Lazy checkBadge6;
    public final Lazy checkBadge7;
    public final Lazy checkBadge8;
    public final Lazy commentBadge;
    public final Lazy dateText;
    public final Lazy designationText;
    public final Lazy orderReference;
    public final Lazy quantityText;
    public final Lazy statusIcon;
    public final Lazy stripView;
    public final Lazy typeText;

    public PreparationViewHolder(View view) {
        super(view);
        // Index 0 resolves typeOperationImage, the ImageView that the adapter uses as the status
        // icon.
        ViewIdLookup viewIdLookup = new ViewIdLookup(this, 0);
        this.statusIcon = LazyKt.lazy(viewIdLookup);
        ViewIdLookup viewIdLookup2 = new ViewIdLookup(this, 13);
        this.orderReference = LazyKt.lazy(viewIdLookup2);
        ViewIdLookup viewIdLookup3 = new ViewIdLookup(this, 14);
        this.designationText = LazyKt.lazy(viewIdLookup3);
        // Index 15 has no case of its own and falls to ViewIdLookup's default, typeOpeTextBox.
        ViewIdLookup viewIdLookup4 = new ViewIdLookup(this, 15);
        this.typeText = LazyKt.lazy(viewIdLookup4);
        ViewIdLookup viewIdLookup5 = new ViewIdLookup(this, 1);
        this.dateText = LazyKt.lazy(viewIdLookup5);
        ViewIdLookup viewIdLookup6 = new ViewIdLookup(this, 2);
        this.quantityText = LazyKt.lazy(viewIdLookup6);
        ViewIdLookup viewIdLookup7 = new ViewIdLookup(this, 3);
        this.stripView = LazyKt.lazy(viewIdLookup7);
        ViewIdLookup viewIdLookup8 = new ViewIdLookup(this, 4);
        this.commentBadge = LazyKt.lazy(viewIdLookup8);
        ViewIdLookup viewIdLookup9 = new ViewIdLookup(this, 5);
        this.checkBadge1 = LazyKt.lazy(viewIdLookup9);
        ViewIdLookup viewIdLookup10 = new ViewIdLookup(this, 6);
        this.checkBadge2 = LazyKt.lazy(viewIdLookup10);
        ViewIdLookup viewIdLookup11 = new ViewIdLookup(this, 7);
        this.checkBadge3 = LazyKt.lazy(viewIdLookup11);
        ViewIdLookup viewIdLookup12 = new ViewIdLookup(this, 8);
        this.checkBadge4 = LazyKt.lazy(viewIdLookup12);
        ViewIdLookup viewIdLookup13 = new ViewIdLookup(this, 9);
        this.checkBadge5 = LazyKt.lazy(viewIdLookup13);
        ViewIdLookup viewIdLookup14 = new ViewIdLookup(this, 10);
        this.checkBadge6 = LazyKt.lazy(viewIdLookup14);
        ViewIdLookup viewIdLookup15 = new ViewIdLookup(this, 11);
        this.checkBadge7 = LazyKt.lazy(viewIdLookup15);
        ViewIdLookup viewIdLookup16 = new ViewIdLookup(this, 12);
        this.checkBadge8 = LazyKt.lazy(viewIdLookup16);
    }

    /**
     * The getters cast on each call. A view of the wrong type in the layout fails with
     * ClassCastException on first access, not when the holder is built.
     */
    public final ImageView getStatusIcon() {
        Object value = this.statusIcon.getValue();
        return (ImageView) value;
    }

    public final TextView getOrderReference() {
        Object value = this.orderReference.getValue();
        return (TextView) value;
    }

    public final TextView getQuantityText() {
        Object value = this.quantityText.getValue();
        return (TextView) value;
    }

    public final View getStripView() {
        Object value = this.stripView.getValue();
        return (View) value;
    }
}
