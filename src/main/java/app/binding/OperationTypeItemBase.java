/*
 * Abstract holder for an operation-type list item. It keeps eight views passed in by subclasses in
 * final fields, plus the operationType and CriteriaLoader state that subclasses read when updating
 * views. Subclasses must implement bindOperationType, and W.d_2 receives the root and a null
 * second argument.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.fendato.arrachage.data.entities.OperationTypeWithLine;

import loaders.CriteriaLoader;

public abstract class OperationTypeItemBase extends W.d_2 {

    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final LinearLayout actionsLayout;
    public final RecyclerView itemsList;
    public final TextView userText;
    public final TextView dateText;
    public final TextView designationText;
    public final TextView designationLabel;
    /**
     * The field is public and non-final. Writing it directly, instead of through
     * bindOperationType, raises no pending bit in OperationTypeItemBinding.
     */
    public OperationTypeWithLine operationType;
    /**
     * OperationTypeItemBinding reads this for the user name; neither class here assigns it.
     */
    public CriteriaLoader state;

    public OperationTypeItemBase(View _root
        , Button actionButton
        , LinearLayout contentLayout
        , LinearLayout actionsLayout
        , RecyclerView itemsList
        , TextView userText
        , TextView dateText
        , TextView designationText
        , TextView designationLabel
    ) {
        super(_root, null);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.itemsList = itemsList;
        this.userText = userText;
        this.dateText = dateText;
        this.designationText = designationText;
        this.designationLabel = designationLabel;
    }

    public abstract void bindOperationType(OperationTypeWithLine operationType);

}
