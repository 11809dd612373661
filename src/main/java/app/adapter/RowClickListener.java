package app.adapter;

import android.content.Intent;
import android.view.View;

import app.binding.OperationTypeItemBase;
import app.details.OperationClickCallback;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.data.entities.Preparation;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One listener class serves three adapters. kind decides which adapter type owner is cast to, so a
 * kind that does not match the adapter passed in ends in a ClassCastException on click.
 */
public final class RowClickListener implements View.OnClickListener {
    // 0: preparation row, 1: lot stock row, otherwise: operation line row
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * position is fixed when the row is bound, so it stays correct only while the list is not
     * reordered without rebinding.
     */
    public final int position;

    public RowClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.owner = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PreparationListAdapter preparationListAdapter = (PreparationListAdapter) this.owner;
                // With no hook set by the activity, the tap is ignored.
                if (preparationListAdapter.notifyAdapter != null) {
                    int i = this.position;
                    Preparation preparation = preparationListAdapter.getPreparation(i);
                    ListOperationActivity listOperationActivity = preparationListAdapter.activity;
                    if (!preparationListAdapter.selectionMode) {
                        Intent intent = new Intent(listOperationActivity, OperationDetailsActivity.class);
                        intent.putExtra("OperationLineUpdatedBundle", preparation);
                        listOperationActivity.startActivityForResult(intent, 99);
                    } else {
                        preparationListAdapter.notifyAdapter.invoke(i);
                    }
                }
                break;
            case 1:
                // Lot stock rows (StockListAdapter) are not in this build; the lot picker has its own adapter.
                break;
            default:
                OperationLinesAdapter operationLinesAdapter = (OperationLinesAdapter) this.owner;
                int i2 = operationLinesAdapter.selectedPosition;
                int i3 = this.position;
                // Tapping the row that is already selected does nothing.
                if (i2 != i3) {
                    OperationClickCallback operationCallback = operationLinesAdapter.listener;
                    if (operationCallback != null) {
                        Object line = operationLinesAdapter.operations.get(i3);
                        h.d(line, "get(...)");
                        OperationTypeWithLine operationTypeWithLine = (OperationTypeWithLine) line;
                        OperationDetailsActivity operationDetailsActivity = (OperationDetailsActivity) operationCallback.host;
                        OperationTypeWithLine operationTypeWithLine2 = operationDetailsActivity.selectedOperation;
                        if (operationTypeWithLine2 == null) {
                            h.h("selectedOperation");
                            throw null;
                        } else if (!operationTypeWithLine.equals(operationTypeWithLine2)) {
                            operationDetailsActivity.selectedOperation = operationTypeWithLine;
                            // The adapter redrawn here comes from the callback, not from owner.
                            // Both must be the same list for the highlight to follow the tap.
                            OperationLinesAdapter operationLinesAdapter2 = (OperationLinesAdapter) operationCallback.adapter;
                            // c is called on the old position before selectedPosition moves and on
                            // the new one after, so both rows are covered.
                            operationLinesAdapter2.c(operationLinesAdapter2.selectedPosition);
                            // selectedPosition is taken from indexOf, not from position. With
                            // duplicate equal lines the first match wins, and a line missing from
                            // the list gives -1.
                            int indexOf = operationLinesAdapter2.operations.indexOf(operationTypeWithLine);
                            operationLinesAdapter2.selectedPosition = indexOf;
                            operationLinesAdapter2.c(indexOf);
                            OperationTypeItemBase operationTypeItemBase = operationDetailsActivity.binding;
                            if (operationTypeItemBase == null) {
                                h.h("binding");
                                throw null;
                            }
                            OperationTypeWithLine operationTypeWithLine3 = operationDetailsActivity.selectedOperation;
                            if (operationTypeWithLine3 != null) {
                                operationTypeItemBase.bindOperationType(operationTypeWithLine3);
                                // Both field updates use the operation code of the newly selected
                                // line.
                                operationDetailsActivity.updateDisplayedFields(operationTypeWithLine.getOperationType().getOperationCode());
                                operationDetailsActivity.updateEditableFields(operationTypeWithLine.getOperationType().getOperationCode());
                            } else {
                                h.h("selectedOperation");
                                throw null;
                            }
                        }
                    }
                }
                break;
        }
    }
}
