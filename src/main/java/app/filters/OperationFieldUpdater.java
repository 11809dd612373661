/*
 * Pre-fills one field of the operation form from an operation line, the field being chosen by the
 * index given at construction. Each branch writes its value twice, into the activity's form values
 * and into the layout's EditText, so state and visible text start equal. The line's value is used
 * only when the activity's selected operation counts as validated at call time; otherwise both are
 * cleared. Depot and emplacement branches turn the line's code into an entry of the app-wide
 * lists, so a code missing from those lists also clears the field. The activity's
 * selectedOperation must be set before any branch runs, or it throws.
 */
package app.filters;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;
import fr.fendato.arrachage.data.entities.Depot;
import fr.fendato.arrachage.data.entities.Emplacement;
import fr.fendato.arrachage.data.entities.OperationLine;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Indexes 0 to 6 each fill a specific field; any other value fills the comment.
 */
public final class OperationFieldUpdater implements Function1<Object, Unit> {
    public final OperationDetailsActivity activity;
    public final int index;
    /**
     * The line whose values are copied; it is fixed at construction, while the validated check
     * reads the activity's selected operation at each call.
     */
    public final OperationLine line;

    /**
     * No range check on the index, so an unknown value runs the comment branch.
     */
    public OperationFieldUpdater(OperationDetailsActivity operationDetailsActivity, OperationLine operationLine, int i) {
        this.index = i;
        this.activity = operationDetailsActivity;
        this.line = operationLine;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Fallback text for cases 0 to 4, so a missing value shows an empty field rather than
        // "null".
        String str = "";
        // Shared by cases 0 to 3, holding either a line value or null before its cast to the
        // setter's type.
        Object object;
        switch (this.index) {
            case 0:
                // Every case takes the TextInputLayout and throws if it is null.
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int i = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout, "it");
                OperationTypeWithLine.Companion companion = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine = this.activity.selectedOperation;
                if (operationTypeWithLine == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // Example: a validated step whose line has row 7 stores 7 and shows "7"; an
                // unvalidated step stores null and shows "".
                object = companion.isValidated(operationTypeWithLine) ? this.line.getOpllocatrow() : null;
                this.activity.getFormValues().setNumRang((Integer) object);
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    editText.setText((object != null ? object : str).toString());
                }
                return Unit.INSTANCE;
            case 1:
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                int i2 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout2, "it");
                OperationTypeWithLine.Companion companion2 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine2 = this.activity.selectedOperation;
                if (operationTypeWithLine2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // Same pattern as index 0, for the location order number.
                object = companion2.isValidated(operationTypeWithLine2) ? this.line.getOpllocatorder() : null;
                this.activity.getFormValues().setNumOrder((Integer) object);
                EditText editText2 = textInputLayout2.getEditText();
                if (editText2 != null) {
                    editText2.setText((object != null ? object : str).toString());
                }
                return Unit.INSTANCE;
            case 2:
                TextInputLayout textInputLayout3 = (TextInputLayout) obj;
                int i3 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout3, "it");
                OperationTypeWithLine.Companion companion3 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine3 = this.activity.selectedOperation;
                if (operationTypeWithLine3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // Same pattern, with the dock number kept as a string.
                object = companion3.isValidated(operationTypeWithLine3) ? this.line.getOplnodock() : null;
                this.activity.getFormValues().setNumQuai((String) object);
                EditText editText3 = textInputLayout3.getEditText();
                if (editText3 != null) {
                    editText3.setText((object != null ? object : str).toString());
                }
                return Unit.INSTANCE;
            case 3:
                TextInputLayout textInputLayout4 = (TextInputLayout) obj;
                int i4 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout4, "it");
                OperationTypeWithLine.Companion companion4 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine4 = this.activity.selectedOperation;
                if (operationTypeWithLine4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // Same pattern, with the tub number kept as a string.
                object = companion4.isValidated(operationTypeWithLine4) ? this.line.getOplnotub() : null;
                this.activity.getFormValues().setNumBenne((String) object);
                EditText editText4 = textInputLayout4.getEditText();
                if (editText4 != null) {
                    editText4.setText((object != null ? object : str).toString());
                }
                return Unit.INSTANCE;
            case 4:
                TextInputLayout textInputLayout5 = (TextInputLayout) obj;
                int i5 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout5, "it");
                OperationTypeWithLine.Companion companion5 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine5 = this.activity.selectedOperation;
                if (operationTypeWithLine5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                Integer oplnolotstock = companion5.isValidated(operationTypeWithLine5) ? this.line.getOplnolotstock() : null;
                // Only the lot number is known here, so the lot is built with it and five null
                // fields: lot 42 stores a lot numbered 42 and shows "42".
                this.activity.getFormValues().setLot(oplnolotstock != null ? new AdvancedSearchLotStock(oplnolotstock.intValue(), null, null, null, null, null) : null);
                EditText editText5 = textInputLayout5.getEditText();
                if (editText5 != null) {
                    editText5.setText((oplnolotstock != null ? oplnolotstock : str).toString());
                }
                return Unit.INSTANCE;
            case 5:
                TextInputLayout textInputLayout6 = (TextInputLayout) obj;
                int i6 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout6, "it");
                OperationTypeWithLine.Companion companion6 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine6 = this.activity.selectedOperation;
                if (operationTypeWithLine6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // The depot is matched by code, not stored from the line directly, so the form
                // holds an entry of the app's depot list.
                String opldepot = companion6.isValidated(operationTypeWithLine6) ? this.line.getOpldepot() : null;
                Iterator it = this.activity.contextApp.getDepots().iterator();
                Depot found = null;
                while (true) {
                    if (it.hasNext()) {
                        Depot next = (Depot) it.next();
                        // Intrinsics.areEqual is null-safe: when the step is unvalidated the null
                        // code matches only a depot whose own code is null, and otherwise no depot
                        // is found.
                        if (Intrinsics.areEqual(next.getCode(), opldepot)) {
                            found = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Depot depot = found;
                // A code absent from the list stores null, even for a validated step.
                this.activity.getFormValues().setSite(depot);
                EditText editText6 = textInputLayout6.getEditText();
                if (editText6 != null) {
                    String depotLabel = null;
                    if (depot != null) {
                        // Shown as "designation (code)", so designation North with code N1 shows
                        // "North (N1)".
                        depotLabel = depot.getDesignation() + " (" + depot.getCode() + ")";
                    }
                    // setText(null) shows an empty field when no depot matched.
                    editText6.setText(depotLabel);
                }
                return Unit.INSTANCE;
            case 6:
                TextInputLayout textInputLayout7 = (TextInputLayout) obj;
                int i7 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout7, "it");
                OperationTypeWithLine.Companion companion7 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine7 = this.activity.selectedOperation;
                if (operationTypeWithLine7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // Same lookup as index 5, against the app's emplacement list.
                String opllocatemplacement = companion7.isValidated(operationTypeWithLine7) ? this.line.getOpllocatemplacement() : null;
                Iterator it2 = this.activity.contextApp.getEmplacement().iterator();
                Emplacement found2 = null;
                while (true) {
                    if (it2.hasNext()) {
                        Emplacement next2 = (Emplacement) it2.next();
                        // Null-safe match as in index 5; the first emplacement with an equal code
                        // wins.
                        if (Intrinsics.areEqual(next2.getCode(), opllocatemplacement)) {
                            found2 = next2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Emplacement emplacement = found2;
                this.activity.getFormValues().setSecteur(emplacement);
                EditText editText7 = textInputLayout7.getEditText();
                if (editText7 != null) {
                    String emplacementLabel = null;
                    if (emplacement != null) {
                        // Same "designation (code)" label as the depot.
                        emplacementLabel = emplacement.getDesignation() + " (" + emplacement.getCode() + ")";
                    }
                    editText7.setText(emplacementLabel);
                }
                return Unit.INSTANCE;
            default:
                TextInputLayout textInputLayout8 = (TextInputLayout) obj;
                int i8 = OperationDetailsActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(textInputLayout8, "it");
                OperationTypeWithLine.Companion companion8 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine8 = this.activity.selectedOperation;
                if (operationTypeWithLine8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                    throw null;
                }
                // The comment needs no empty-string fallback because setText(null) already shows
                // an empty field, while the form stores null.
                String oplcomment = companion8.isValidated(operationTypeWithLine8) ? this.line.getOplcomment() : null;
                this.activity.getFormValues().setComment(oplcomment);
                EditText editText8 = textInputLayout8.getEditText();
                if (editText8 != null) {
                    editText8.setText(oplcomment);
                }
                return Unit.INSTANCE;
        }
    }
}
