/*
 * Click handler for the operation list's filter panel, chosen by kind. Kind 0 applies the
 * activity's selected operation type: a non-empty operation code becomes the adapter's filterText
 * and the subtitle shows the type's designation in upper case; otherwise both are cleared. It then
 * clears the preparations and hides the panel. Any other kind only hides the panel.
 */
package app.filters;

import android.view.View;
import android.widget.TextView;

import app.adapter.PreparationListAdapter;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.util.Locale;

public final class ListOperationClickListener implements View.OnClickListener {
    public final ListOperationActivity activity;
    public final int kind;

    public ListOperationClickListener(int kind, ListOperationActivity listOperationActivity) {
        this.kind = kind;
        this.activity = listOperationActivity;
    }

    @Override
    public final void onClick(View view) {
        ListOperationActivity listOperationActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int mode = ListOperationActivity.defaultMode;
                OperationType selectedType = listOperationActivity.operationType;
                String designation = null;
                String operationCode = selectedType != null ? selectedType.getOperationCode() : null;
                // A null type and an empty code are treated alike: the filter is removed. For a
                // type with code "A1" and designation "Prep", filterText becomes "A1" and the
                // subtitle reads "PREP".
                if (operationCode != null && operationCode.length() != 0) {
                    PreparationListAdapter preparationListAdapter = listOperationActivity.listPreparationsAdapter;
                    OperationType operationType = listOperationActivity.operationType;
                    preparationListAdapter.filterText = operationType != null ? operationType.getOperationCode() : null;
                    TextView subtitleView = listOperationActivity.subtitleView;
                    if (subtitleView != null) {
                        OperationType operationType2 = listOperationActivity.operationType;
                        if (operationType2 != null) {
                            String operationDesignation = operationType2.getOperationDesignation();
                            if (operationDesignation != null) {
                                // Locale.ROOT keeps the upper-casing independent of the device
                                // language.
                                designation = operationDesignation.toUpperCase(Locale.ROOT);
                            }
                        }
                        // designation is still null here when the type or its designation is
                        // missing, so the subtitle is blanked rather than left stale.
                        subtitleView.setText(designation);
                    }
                } else {
                    TextView subtitleView2 = listOperationActivity.subtitleView;
                    if (subtitleView2 != null) {
                        subtitleView2.setText((CharSequence) null);
                    }
                    PreparationListAdapter preparationListAdapter2 = listOperationActivity.listPreparationsAdapter;
                    preparationListAdapter2.filterText = null;
                }
                // Runs on both branches, after filterText has been updated.
                listOperationActivity.clearPreparations();
                listOperationActivity.hideFilterPanel();
                return;
            }
            default: {
                int mode = ListOperationActivity.defaultMode;
                listOperationActivity.hideFilterPanel();
                return;
            }
        }
    }
}
