package app.filters;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

/** Puts the picked lot stock into the input field and the form values, clears the field's error, then closes the dialog. */
public final class LotStockPickListener implements kotlin.jvm.functions.Function2 {
    /**
     * Fields are set once in the constructor and read when a lot stock is picked.
     */
    public final TextInputLayout $inputLayout;
    public final OperationDetailsActivity this$0;

    public LotStockPickListener(TextInputLayout textInputLayout, OperationDetailsActivity operationDetailsActivity) {
        this.$inputLayout = textInputLayout;
        this.this$0 = operationDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdvancedSearchLotStock advancedSearchLotStock = (AdvancedSearchLotStock) obj;
        Dialog dialog = (Dialog) obj2;
        // A picked lot clears the field's error, as an edit does on the other fields.
        if (this.$inputLayout.getError() != null) {
            this.$inputLayout.setError(null);
            this.$inputLayout.setErrorEnabled(false);
        }
        TextView textView = this.$inputLayout.getEditText();
        // With no edit text, only the form value is updated and the dialog still closes.
        if (textView != null) {
            // The field shows the lot stock id as text, not the object.
            textView.setText(String.valueOf(advancedSearchLotStock.getId()));
        }
        this.this$0.getFormValues().setLot(advancedSearchLotStock);
        dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
