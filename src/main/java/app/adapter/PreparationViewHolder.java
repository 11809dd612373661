package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import j3.g_2;

import v0.c0_2;

import v3.h;

/**
 * Each field wraps a ViewIdLookup whose index picks the row view. The index must match the view
 * type the getter casts to, or the getter throws a ClassCastException.
 */
public final class PreparationViewHolder extends c0_2 {
    public final g_2 checkBadge1;
    public final g_2 checkBadge2;
    public final g_2 checkBadge3;
    public final g_2 checkBadge4;
    public final g_2 checkBadge5;
    public final g_2 checkBadge6;
    public final g_2 checkBadge7;
    public final g_2 checkBadge8;
    public final g_2 commentBadge;
    public final g_2 dateText;
    public final g_2 designationText;
    public final g_2 orderReference;
    public final g_2 quantityText;
    public final g_2 statusIcon;
    public final g_2 stripView;
    public final g_2 typeText;

    public PreparationViewHolder(View view) {
        super(view);
        ViewIdLookup viewIdLookup = new ViewIdLookup(this, 0);
        this.statusIcon = new g_2(viewIdLookup);
        ViewIdLookup viewIdLookup2 = new ViewIdLookup(this, 13);
        this.orderReference = new g_2(viewIdLookup2);
        ViewIdLookup viewIdLookup3 = new ViewIdLookup(this, 14);
        this.designationText = new g_2(viewIdLookup3);
        // Index 15 has no case of its own in ViewIdLookup. It reaches typeOpeTextBox through the
        // default branch.
        ViewIdLookup viewIdLookup4 = new ViewIdLookup(this, 15);
        this.typeText = new g_2(viewIdLookup4);
        ViewIdLookup viewIdLookup5 = new ViewIdLookup(this, 1);
        this.dateText = new g_2(viewIdLookup5);
        ViewIdLookup viewIdLookup6 = new ViewIdLookup(this, 2);
        this.quantityText = new g_2(viewIdLookup6);
        ViewIdLookup viewIdLookup7 = new ViewIdLookup(this, 3);
        this.stripView = new g_2(viewIdLookup7);
        ViewIdLookup viewIdLookup8 = new ViewIdLookup(this, 4);
        this.commentBadge = new g_2(viewIdLookup8);
        // Indexes 5 to 12 map in order to criteria columns 1 to 8, matching checkBadge1 to
        // checkBadge8.
        ViewIdLookup viewIdLookup9 = new ViewIdLookup(this, 5);
        this.checkBadge1 = new g_2(viewIdLookup9);
        ViewIdLookup viewIdLookup10 = new ViewIdLookup(this, 6);
        this.checkBadge2 = new g_2(viewIdLookup10);
        ViewIdLookup viewIdLookup11 = new ViewIdLookup(this, 7);
        this.checkBadge3 = new g_2(viewIdLookup11);
        ViewIdLookup viewIdLookup12 = new ViewIdLookup(this, 8);
        this.checkBadge4 = new g_2(viewIdLookup12);
        ViewIdLookup viewIdLookup13 = new ViewIdLookup(this, 9);
        this.checkBadge5 = new g_2(viewIdLookup13);
        ViewIdLookup viewIdLookup14 = new ViewIdLookup(this, 10);
        this.checkBadge6 = new g_2(viewIdLookup14);
        ViewIdLookup viewIdLookup15 = new ViewIdLookup(this, 11);
        this.checkBadge7 = new g_2(viewIdLookup15);
        ViewIdLookup viewIdLookup16 = new ViewIdLookup(this, 12);
        this.checkBadge8 = new g_2(viewIdLookup16);
    }

    public final ImageView getStatusIcon() {
        Object value = this.statusIcon.a();
        h.d(value, "getValue(...)");
        return (ImageView) value;
    }

    public final TextView getOrderReference() {
        Object value = this.orderReference.a();
        h.d(value, "getValue(...)");
        return (TextView) value;
    }

    public final TextView getQuantityText() {
        Object value = this.quantityText.a();
        h.d(value, "getValue(...)");
        return (TextView) value;
    }

    /**
     * quantityStrip is looked up without a cast, so only a plain View is promised here.
     */
    public final View getStripView() {
        Object value = this.stripView.a();
        h.d(value, "getValue(...)");
        return (View) value;
    }
}
