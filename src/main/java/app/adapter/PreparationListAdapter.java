/*
 * Feeds a RecyclerView of preparation lines for ListOperationActivity: onCreateViewHolder inflates
 * one row layout into a PreparationViewHolder, and onBindViewHolder paints the row from items at
 * that position, with its order reference, reformatted date, designation, quantity, up to eight
 * criteria badges built from the checked entries of checkedItems, and status colors. The look of
 * each row also depends on adapter state read at bind time: selectionMode, selectedPositions,
 * filterText and checkedItems. Every bind attaches a RowClickListener and a
 * PreparationLongClickListener, which send taps either to the details screen or, through
 * notifyAdapter, to the activity's selection handling.
 */
package app.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.utils.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.data.entities.Preparation;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PreparationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ListOperationActivity activity;
    /**
     * Read at every bind as an Iterable of GroupedCheckBoxItem; it is declared Object, so whatever
     * setCheckedItems receives must be such a list or binding fails with a cast error. It starts
     * empty, which gives no badges.
     */
    public Object checkedItems;
    /**
     * Passed unchanged to Preparation.Companion.getVisibleFieldValue to produce each badge's text.
     */
    public final ContextApp fieldConfig;
    /**
     * Set by the activity: a long press, or a tap in selection mode, hands it the row position.
     */
    public Function1<Integer, Unit> notifyAdapter;
    /**
     * Positions drawn as selected, with a checked circle and a light_blue background; consulted
     * only while selectionMode is true.
     */
    public final ArrayList<Integer> selectedPositions;
    /**
     * Backing list for getItemCount and getPreparation; adapter positions index straight into it.
     */
    public final ArrayList<Preparation> items;
    /**
     * When true, rows show a selection circle in place of the step icon, and a tap goes to
     * notifyAdapter instead of opening the details screen.
     */
    public boolean selectionMode;
    /**
     * A non-empty value hides every row's operation type text; null or empty shows it.
     */
    public String filterText;

    public PreparationListAdapter(ListOperationActivity listOperationActivity, ContextApp criteriaLoader) {
        this.activity = listOperationActivity;
        this.fieldConfig = criteriaLoader;
        this.selectedPositions = new ArrayList<>();
        this.items = new ArrayList<>();
        this.checkedItems = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder builds only PreparationViewHolder instances.
        PreparationViewHolder preparationViewHolder = (PreparationViewHolder) viewHolder;
        Preparation preparation = getPreparation(i);
        // Shows the order number and the arrangement joined by a slash, e.g. 1045 and 2 give
        // 1045/2; Java string concatenation prints a null part as the text null.
        preparationViewHolder.getOrderReference().setText(preparation.getOrderOrdnoorder() + "/" + preparation.getOrderLineOdlarrangement());
        Object dateValue = preparationViewHolder.dateText.getValue();
        TextView textView = (TextView) dateValue;
        // The stored date is parsed as yyyy-MM-dd and shown as dd/MM/yyyy; a null or unparsable
        // value leaves date null, and setText(null) then leaves the box empty.
        String orderOrdexpedate = preparation.getOrderOrdexpedate();
        Date date = null;
        if (orderOrdexpedate != null) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(orderOrdexpedate);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
        }
        DateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
        textView.setText(date != null ? displayFormat.format(date) : null);
        Object designationValue = preparationViewHolder.designationText.getValue();
        ((TextView) designationValue).setText(preparation.getDesignationArticle());
        Object designationColorValue = preparationViewHolder.designationText.getValue();
        TextView textView2 = (TextView) designationColorValue;
        // The designation is red only when oldModifiedDesign equals 1; null or any other value
        // gives light_black. The color is set on every bind because a recycled row keeps the
        // previous row's color.
        Integer oldModifiedDesign = preparation.getOldModifiedDesign();
        ListOperationActivity listOperationActivity = this.activity;
        textView2.setTextColor((oldModifiedDesign != null && oldModifiedDesign.intValue() == 1) ? listOperationActivity.getColor(R.color.red) : listOperationActivity.getColor(R.color.light_black));
        Object typeValue = preparationViewHolder.typeText.getValue();
        ((TextView) typeValue).setText(preparation.getTypeOperationDesignation());
        // This quantity text is overwritten further down in both the validated and the
        // non-validated branch.
        preparationViewHolder.getQuantityText().setText(UtilsKt.formatDecimal(preparation.getQuantity()).toString());
        // Keeps only the checked criteria, in checkedItems order; the n-th of them fills badge n.
        ArrayList arrayList = new ArrayList();
        for (Object checkedItem : (Iterable) this.checkedItems) {
            if (((GroupedCheckBoxItem) checkedItem).isChecked()) {
                arrayList.add(checkedItem);
            }
        }
        // Badge k is shown (0, VISIBLE) only when at least k criteria are checked, and is
        // otherwise GONE (8). With 3 checked, badges 1 to 3 show and badges 4 to 8 collapse.
        Object badge1Value = preparationViewHolder.checkBadge1.getValue();
        ((TextView) badge1Value).setVisibility(arrayList.isEmpty() ? 8 : 0);
        Object badge2Value = preparationViewHolder.checkBadge2.getValue();
        ((TextView) badge2Value).setVisibility(arrayList.size() > 1 ? 0 : 8);
        Object badge3Value = preparationViewHolder.checkBadge3.getValue();
        ((TextView) badge3Value).setVisibility(arrayList.size() > 2 ? 0 : 8);
        Object badge4Value = preparationViewHolder.checkBadge4.getValue();
        ((TextView) badge4Value).setVisibility(arrayList.size() > 3 ? 0 : 8);
        Object badge5Value = preparationViewHolder.checkBadge5.getValue();
        ((TextView) badge5Value).setVisibility(arrayList.size() > 4 ? 0 : 8);
        Object badge6Value = preparationViewHolder.checkBadge6.getValue();
        ((TextView) badge6Value).setVisibility(arrayList.size() > 5 ? 0 : 8);
        Object badge7Value = preparationViewHolder.checkBadge7.getValue();
        ((TextView) badge7Value).setVisibility(arrayList.size() > 6 ? 0 : 8);
        Object badge8Value = preparationViewHolder.checkBadge8.getValue();
        ((TextView) badge8Value).setVisibility(arrayList.size() > 7 ? 0 : 8);
        // i2 counts the checked criteria. Positions past 7 reach the default branch, so a ninth
        // checked criterion gets no badge.
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            GroupedCheckBoxItem item = (GroupedCheckBoxItem) next;
            ContextApp criteriaLoader = this.fieldConfig;
            switch (i2) {
                case 0: {
                    Object badgeValue = preparationViewHolder.checkBadge1.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 1: {
                    Object badgeValue = preparationViewHolder.checkBadge2.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 2: {
                    Object badgeValue = preparationViewHolder.checkBadge3.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 3: {
                    Object badgeValue = preparationViewHolder.checkBadge4.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 4: {
                    Object badgeValue = preparationViewHolder.checkBadge5.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 5: {
                    Object badgeValue = preparationViewHolder.checkBadge6.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 6: {
                    Object badgeValue = preparationViewHolder.checkBadge7.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                case 7: {
                    Object badgeValue = preparationViewHolder.checkBadge8.getValue();
                    ((TextView) badgeValue).setText(Preparation.Companion.getVisibleFieldValue(preparation, criteriaLoader, item));
                    break;
                }
                default:
                    break;
            }
            i2 = i3;
        }
        // Set on every bind so that a recycled row follows the current filter.
        String str = this.filterText;
        if (str == null || str.length() == 0) {
            Object typeVisibleValue = preparationViewHolder.typeText.getValue();
            ((TextView) typeVisibleValue).setVisibility(View.VISIBLE);
        } else {
            Object typeHiddenValue = preparationViewHolder.typeText.getValue();
            ((TextView) typeHiddenValue).setVisibility(View.GONE);
        }
        String orderLineOdllabelcomment = getPreparation(i).getOrderLineOdllabelcomment();
        // A null or empty comment makes the badge INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        if (orderLineOdllabelcomment == null || orderLineOdllabelcomment.length() == 0) {
            Object commentHiddenValue = preparationViewHolder.commentBadge.getValue();
            ((View) commentHiddenValue).setVisibility(View.INVISIBLE);
        } else {
            Object commentVisibleValue = preparationViewHolder.commentBadge.getValue();
            ((View) commentVisibleValue).setVisibility(View.VISIBLE);
        }
        Preparation operationPreparation = getPreparation(i);
        // The previous-step drawable is reset first on every bind, because a recycled holder may
        // still carry a selection circle from an earlier bind.
        preparationViewHolder.getStatusIcon().setImageDrawable(AppCompatResources.getDrawable(listOperationActivity, R.drawable.ic_previousstep));
        Preparation.Companion companion = Preparation.Companion;
        // First operations hide the icon. Other operations tint it blue_violet_500 when the
        // previous operation is validated and white_grey when it is not.
        if (companion.isFirstOperation(operationPreparation)) {
            preparationViewHolder.getStatusIcon().setVisibility(View.INVISIBLE);
        } else {
            if (companion.isPreviousOperationValidated(operationPreparation)) {
                preparationViewHolder.getStatusIcon().setVisibility(View.VISIBLE);
                preparationViewHolder.getStatusIcon().setColorFilter(listOperationActivity.getColor(R.color.blue_violet_500), PorterDuff.Mode.SRC_ATOP);
            } else {
                preparationViewHolder.getStatusIcon().setVisibility(View.VISIBLE);
                preparationViewHolder.getStatusIcon().setColorFilter(listOperationActivity.getColor(R.color.white_grey), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Selection mode replaces the step icon with a circle tinted blue_violet_500. It is
        // checked on a light_blue background when i is in selectedPositions, and unchecked on
        // white otherwise.
        if (this.selectionMode) {
            preparationViewHolder.getStatusIcon().setImageDrawable(AppCompatResources.getDrawable(listOperationActivity, R.drawable.ic_circle_unchecked));
            preparationViewHolder.getStatusIcon().setVisibility(View.VISIBLE);
            preparationViewHolder.getStatusIcon().setColorFilter(listOperationActivity.getColor(R.color.blue_violet_500), PorterDuff.Mode.SRC_ATOP);
            View view = preparationViewHolder.itemView;
            if (this.selectedPositions.contains(Integer.valueOf(i))) {
                preparationViewHolder.getStatusIcon().setImageDrawable(AppCompatResources.getDrawable(listOperationActivity, R.drawable.ic_circle_checked));
                view.setBackgroundColor(listOperationActivity.getColor(R.color.light_blue));
            } else {
                preparationViewHolder.getStatusIcon().setImageDrawable(AppCompatResources.getDrawable(listOperationActivity, R.drawable.ic_circle_unchecked));
                view.setBackgroundColor(listOperationActivity.getColor(R.color.white));
            }
        }
        Preparation preparation2 = getPreparation(i);
        // This runs after the selection block, so a validated row's extra_light_green background
        // replaces the selection background even in selection mode.
        if (companion.isValidated(preparation2)) {
            preparationViewHolder.itemView.setBackgroundColor(listOperationActivity.getColor(R.color.extra_light_green));
            preparationViewHolder.getQuantityText().setBackgroundTintList(listOperationActivity.getResources().getColorStateList(R.color.green, null));
            TextView quantityText = preparationViewHolder.getQuantityText();
            Float validatedQty = preparation2.getValidatedQty();
            // Validated rows show the validated quantity over the planned quantity, e.g. 3
            // validated out of 5 reads 3/5, with digits as formatDecimal renders them.
            Number validatedNumber = validatedQty != null ? UtilsKt.formatDecimal(validatedQty.floatValue()) : null;
            Number quantityNumber = UtilsKt.formatDecimal(preparation2.getQuantity());
            quantityText.setText(validatedNumber + "/" + quantityNumber);
            preparationViewHolder.getQuantityText().setTextColor(listOperationActivity.getResources().getColor(R.color.white, null));
            preparationViewHolder.getOrderReference().setTextColor(listOperationActivity.getResources().getColor(R.color.light_black, null));
            // The strip is hidden on validated rows, and the urgency colors below apply only in
            // the other branch.
            preparationViewHolder.getStripView().setVisibility(View.INVISIBLE);
        } else {
            if (!companion.isValidated(preparation2)) {
                // In selection mode the background is the selection's.
                if (!this.selectionMode) {
                    preparationViewHolder.itemView.setBackgroundColor(listOperationActivity.getColor(R.color.white));
                }
                // The strip is made visible again because a recycled holder may come from a
                // validated row, where it was hidden.
                preparationViewHolder.getStripView().setVisibility(View.VISIBLE);
                preparationViewHolder.getOrderReference().setTextColor(listOperationActivity.getResources().getColor(R.color.light_black, null));
                preparationViewHolder.getQuantityText().setTextColor(listOperationActivity.getResources().getColor(R.color.bleu, null));
                preparationViewHolder.getQuantityText().setText(UtilsKt.formatDecimal(preparation2.getQuantity()).toString());
                preparationViewHolder.getQuantityText().setBackgroundTintList(listOperationActivity.getResources().getColorStateList(R.color.violet, null));
            }
            // Critical takes precedence over worrying. A critical row gets a red strip and a red
            // reference, a worrying row gets yellow for both, and any other row gets a white strip
            // with a light_black reference.
            if (companion.isCritical(preparation2)) {
                preparationViewHolder.getStripView().setBackgroundColor(listOperationActivity.getColor(R.color.red));
                preparationViewHolder.getOrderReference().setTextColor(listOperationActivity.getColor(R.color.red));
            } else if (companion.isWorrying(preparation2)) {
                preparationViewHolder.getStripView().setBackgroundColor(listOperationActivity.getColor(R.color.yellow));
                preparationViewHolder.getOrderReference().setTextColor(listOperationActivity.getColor(R.color.yellow));
            } else {
                preparationViewHolder.getStripView().setBackgroundColor(listOperationActivity.getColor(R.color.white));
                preparationViewHolder.getOrderReference().setTextColor(listOperationActivity.getColor(R.color.light_black));
            }
        }
        View view2 = preparationViewHolder.itemView;
        // Listeners are reattached on every bind. Both read the row's adapter position when
        // tapped, so the bound i is only stored, and a row that has shifted still acts on its
        // current line.
        view2.setOnClickListener(new RowClickListener(this, i, 0));
        view2.setOnLongClickListener(new PreparationLongClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; viewType
        // is ignored, as every row uses item_list_operation.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_operation, viewGroup, false);
        return new PreparationViewHolder(inflate);
    }

    public final Preparation getPreparation(int i) {
        // Throws IndexOutOfBoundsException for a position outside items, so callers must pass a
        // current adapter position.
        return this.items.get(i);
    }

    public final void setCheckedItems(List arrayList) {
        // The list is stored as given. Each row is then rebound by index so its badges are
        // recomputed from the new list; an empty items list notifies nothing.
        this.checkedItems = arrayList;
        for (int i = 0; i < this.items.size(); i++) {
            notifyItemChanged(i);
        }
    }
}
