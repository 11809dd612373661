package app.adapter;

import android.content.Intent;
import android.view.View;

import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.data.entities.Preparation;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import fr.fendato.arrachage.ui.adapters.OperationTypeAdapter;
import fr.fendato.arrachage.databinding.ActivityOperationDetailsBinding;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves three adapters. kind decides which adapter type owner is cast to, so a
 * kind that does not match the adapter passed in ends in a ClassCastException on click.
 */
public final class RowClickListener implements View.OnClickListener, OperationTypeAdapter.ItemClickListener {
    // 0: preparation row, 1: lot stock row, otherwise: operation line row
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * position is fixed when the row is bound; a preparation row reads its position at tap time
     * instead.
     */
    public final int position;

    public RowClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.owner = adapter;
        this.position = i;
    }

    /** The step list's listener: OperationTypeAdapter hands over the tapped step itself. */
    public Object host;
    public OperationTypeWithLine tappedStep;

    public RowClickListener(OperationDetailsActivity activity, int i, OperationTypeAdapter adapter) {
        this.kind = i;
        this.owner = adapter;
        this.position = -1;
        this.host = activity;
    }

    @Override
    public final void onItemClickListener(OperationTypeWithLine selectedItem) {
        this.tappedStep = selectedItem;
        onClick(null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PreparationListAdapter preparationListAdapter = (PreparationListAdapter) this.owner;
                // With no hook set by the activity, the tap is ignored.
                if (preparationListAdapter.notifyAdapter != null) {
                    int i = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                    // A row that is leaving the list (cleared for a reload) is no line any more.
                    if (i == RecyclerView.NO_POSITION) {
                        break;
                    }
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
                OperationTypeAdapter operationLinesAdapter = (OperationTypeAdapter) this.owner;
                // Tapping the row that is already selected does nothing: the adapter does not call
                // its listener for it.
                {
                        OperationTypeWithLine operationTypeWithLine = this.tappedStep;
                        OperationDetailsActivity operationDetailsActivity = (OperationDetailsActivity) this.host;
                        OperationTypeWithLine operationTypeWithLine2 = operationDetailsActivity.selectedOperation;
                        if (operationTypeWithLine2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                            throw null;
                        } else if (!operationTypeWithLine.equals(operationTypeWithLine2)) {
                            operationDetailsActivity.selectedOperation = operationTypeWithLine;
                            // The old row and the new one are both redrawn. The new position is
                            // taken from indexOf: with duplicate equal lines the first match wins.
                            operationLinesAdapter.setSelectedOperationType(operationTypeWithLine);
                            ActivityOperationDetailsBinding operationTypeItemBase = operationDetailsActivity.binding;
                            if (operationTypeItemBase == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            OperationTypeWithLine operationTypeWithLine3 = operationDetailsActivity.selectedOperation;
                            if (operationTypeWithLine3 != null) {
                                operationTypeItemBase.setCurrentOperation(operationTypeWithLine3);
                                // Both field updates use the operation code of the newly selected
                                // line.
                                operationDetailsActivity.updateDisplayedFields(operationTypeWithLine.getOperationType().getOperationCode());
                                operationDetailsActivity.updateEditableFields(operationTypeWithLine.getOperationType().getOperationCode());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                                throw null;
                            }
                        }
                }
                break;
        }
    }
}
