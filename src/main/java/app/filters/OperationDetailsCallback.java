/*
 * Runs one of twelve screen callbacks of the operation details activity, picked by the index given
 * at construction. Indexes 0 to 4 and the default copy a text field into the activity's form
 * values, 6 and 7 store a picked depot or emplacement, and 10 fills the quantity field from the
 * selected operation. Indexes 5, 8 and 9 react to DataState emissions: 5 builds the ordered step
 * list from the loaded preparation detail, 8 stamps the line being updated and passes it to the
 * view model, and 9 returns a line to the caller and finishes. Each branch reads or writes fields
 * the activity owns, so 10 and the submit button need the Success branch of 5 to have set
 * selectedOperation and preparationDetail first.
 */
package app.filters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.data.entities.Depot;
import fr.fendato.arrachage.data.entities.Emplacement;
import fr.fendato.arrachage.data.entities.OperationLine;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.data.entities.Preparation;
import fr.fendato.arrachage.data.entities.PreparationDetail;
import fr.fendato.arrachage.data.repositories.modeles.ResponseWS;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import fr.fendato.arrachage.ui.adapters.OperationTypeAdapter;
import fr.fendato.arrachage.databinding.ActivityOperationDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import fr.fendato.arrachage.ui.viewmodels.OperationDetailsViewModel;
import fr.fendato.arrachage.data.models.EditableFieldsValues;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import app.adapter.RowClickListener;
import java.util.Comparator;
import fr.fendato.arrachage.utils.DataState;
import kotlin.text.StringsKt;
import fr.fendato.arrachage.utils.UtilsKt;

/**
 * Implements Function1 so one class can serve as text-change, item-pick and DataState observer
 * callback; invoke always returns Unit.INSTANCE, and results are passed only through side effects
 * on the activity.
 */
public final class OperationDetailsCallback implements Function1<Object, Unit> {
    /**
     * Fixed for the object's life; each registered callback is a separate instance with its own
     * index.
     */
    public final int index;
    /**
     * Owner of all state the branches touch: progress dialog, binding, preparation detail,
     * selected operation, line to update and form values.
     */
    public final OperationDetailsActivity activity;

    /**
     * The index is not range-checked: any value other than 0 to 10, negative ones included, runs
     * the default quantity branch.
     */
    public OperationDetailsCallback(OperationDetailsActivity operationDetailsActivity, int i) {
        this.index = i;
        this.activity = operationDetailsActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Used only by the default branch, declared here because the switch cases share one scope.
        Float floatOrNull;
        switch (this.index) {
            case 0:
                // Indexes 0 to 4 and 10 receive the TextInputLayout itself, not its text, and
                // throw if it is null.
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout, "it");
                EditableFieldsValues formState = this.activity.getFormValues();
                EditText editText = textInputLayout.getEditText();
                // toIntOrNull gives null for empty or non-integer text, so "12" stores 12 while ""
                // or "1.5" stores null; a layout without an EditText yields the string "null",
                // which also parses to null.
                Integer normalize = StringsKt.toIntOrNull(String.valueOf(editText != null ? editText.getText() : null));
                formState.setNumRang(normalize);
                return Unit.INSTANCE;
            case 1:
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout2, "it");
                EditableFieldsValues formState2 = this.activity.getFormValues();
                EditText editText2 = textInputLayout2.getEditText();
                // Same parsing as index 0: only whole numbers survive, anything else clears the
                // stored order number to null.
                Integer normalize2 = StringsKt.toIntOrNull(String.valueOf(editText2 != null ? editText2.getText() : null));
                formState2.setNumOrder(normalize2);
                return Unit.INSTANCE;
            case 2:
                TextInputLayout textInputLayout3 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout3, "it");
                EditableFieldsValues formState3 = this.activity.getFormValues();
                EditText editText3 = textInputLayout3.getEditText();
                // Stored unparsed, so an empty field stores "" and a layout with no EditText
                // stores the four-character text "null".
                String noDock = String.valueOf(editText3 != null ? editText3.getText() : null);
                formState3.setNumQuai(noDock);
                return Unit.INSTANCE;
            case 3:
                TextInputLayout textInputLayout4 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout4, "it");
                EditableFieldsValues formState4 = this.activity.getFormValues();
                EditText editText4 = textInputLayout4.getEditText();
                // Same unparsed copy as index 2, into the tub number.
                String noTub = String.valueOf(editText4 != null ? editText4.getText() : null);
                formState4.setNumBenne(noTub);
                return Unit.INSTANCE;
            case 4:
                TextInputLayout textInputLayout5 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout5, "it");
                EditableFieldsValues formState5 = this.activity.getFormValues();
                EditText editText5 = textInputLayout5.getEditText();
                // Same unparsed copy as index 2, into the comment.
                String comment = String.valueOf(editText5 != null ? editText5.getText() : null);
                formState5.setComment(comment);
                return Unit.INSTANCE;
            case 5:
                // Index 5 observes the preparation detail request; an emission that is none of the
                // three DataState kinds throws NoWhenBranchMatchedException.
                DataState resource = (DataState) obj;
                if (resource instanceof DataState.Loading) {
                    // Every dialog access in this class checks the activity's lateinit field and
                    // throws UninitializedPropertyAccessException naming it when it is still null;
                    // the same pattern repeats for binding, preparationDetail, selectedOperation
                    // and operationLineToUpdate.
                    Dialog dialog = this.activity.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource instanceof DataState.Success) {
                    Dialog dialog2 = this.activity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        OperationDetailsActivity operationDetailsActivity = this.activity;
                        // Retrofit's body() is null for a non-2xx response, and checkNotNull then
                        // throws, so only a successful response reaches the step building below.
                        Object result = ((Response) ((DataState.Success) resource).getData()).body();
                        Intrinsics.checkNotNull(result);
                        operationDetailsActivity.preparationDetail = (PreparationDetail) result;
                        // Walks the app-wide operation types in their stored order and pairs each
                        // with the first preparation line of the same operation code; a type with
                        // no line is skipped. The activity's list is not cleared first, so each
                        // Success emission appends after any pairs already there.
                        for (Object item : this.activity.contextApp.getOperationTypes()) {
                            OperationType operationType = (OperationType) item;
                            ArrayList<OperationTypeWithLine> arrayList = this.activity.getPreviousOperations();
                            PreparationDetail preparationDetail = this.activity.preparationDetail;
                            // preparationDetail was assigned just above, so this check only fails
                            // if the body cast produced null.
                            if (preparationDetail != null) {
                                // First line of the preparation that belongs to this operation type
                                OperationLine matchingLine = null;
                                for (OperationLine operationLine : preparationDetail.getOperationLines()) {
                                    if (Intrinsics.areEqual(operationLine.getOperationCode(), operationType.getOperationCode())) {
                                        matchingLine = operationLine;
                                        break;
                                    }
                                }
                                if (matchingLine != null) {
                                    arrayList.add(new OperationTypeWithLine(operationType, matchingLine));
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("preparationDetail");
                                throw null;
                            }
                        }
                        ArrayList<OperationTypeWithLine> arrayList2 = this.activity.getPreviousOperations();
                        // Orders the steps by the line's oplorder, ascending: types A, B, C with
                        // orders 3, none, 1 give the list C, A. Collections.sort is stable, so
                        // lines with equal order keep the operation-type order.
                        if (arrayList2.size() > 1) {
                            Comparator<OperationTypeWithLine> operationTypeComparator = (a, b) -> Integer.compare(a.getOperationLine().getOplorder(), b.getOperationLine().getOplorder());
                            if (arrayList2.size() > 1) {
                                Collections.sort(arrayList2, operationTypeComparator);
                            }
                        }
                        // Linear search for the pair whose type code equals the code of the
                        // preparation being edited; candidate is reset to null when the iterator
                        // runs out so a failed search does not leave the last element selected.
                        Iterator<OperationTypeWithLine> it = this.activity.getPreviousOperations().iterator();
                        OperationTypeWithLine candidate;
                        while (true) {
                            if (!it.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it.next();
                            String operationCode = candidate.getOperationType().getOperationCode();
                            // Read on every iteration, so an unset operationLineToUpdate throws on
                            // the first pair even if a match would have been found.
                            Preparation preparationToMatch = this.activity.operationLineToUpdate;
                            if (preparationToMatch == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                            if (Intrinsics.areEqual(operationCode, preparationToMatch.getTypeOperationCode())) {
                                break;
                            }
                        }
                        OperationTypeWithLine operationTypeWithLine = candidate;
                        // No step carries the edited preparation's type code: an error dialog
                        // naming that code is shown and the method returns before the submit
                        // button, the adapter and the visible fields are set up.
                        if (operationTypeWithLine == null) {
                            Preparation preparationForError = this.activity.operationLineToUpdate;
                            if (preparationForError == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                            this.activity.showErrorDialog("Vos données ne sont pas valide.\n" + ("l'opération type \"" + preparationForError.getTypeOperationCode() + "\" n'existe pas !"));
                            return Unit.INSTANCE;
                        }
                        // Set before the adapter is built, because the adapter's selection, the
                        // binding and both field updates below read it back from the activity.
                        this.activity.selectedOperation = operationTypeWithLine;
                        ActivityOperationDetailsBinding operationTypeItemBase = this.activity.binding;
                        if (operationTypeItemBase != null) {
                            // Submit is only wired once the step list and selected operation
                            // exist, so submit never runs before them.
                            operationTypeItemBase.btnValiderOperation.setOnClickListener(v -> this.activity.submit());
                            // The adapter receives the full ordered step list, marks the selected
                            // step, and sends row clicks to RowClickListener with index 4 and this
                            // same adapter.
                            OperationTypeAdapter operationLinesAdapter = new OperationTypeAdapter(this.activity);
                            // Replace the adapter content with the previous operations
                            operationLinesAdapter.submitList(this.activity.getPreviousOperations());
                            OperationTypeWithLine operationTypeWithLine2 = this.activity.selectedOperation;
                            if (operationTypeWithLine2 != null) {
                                operationLinesAdapter.setSelectedOperationType(operationTypeWithLine2);
                                operationLinesAdapter.setItemClickListener(new RowClickListener(this.activity, 4, operationLinesAdapter));
                                ActivityOperationDetailsBinding operationTypeItemBase2 = this.activity.binding;
                                if (operationTypeItemBase2 != null) {
                                    // Each step row keeps a fixed size, and the view cache is
                                    // sized to the step count, so with 5 steps up to 5 off-screen
                                    // rows keep their views instead of being recycled and rebound.
                                    operationTypeItemBase2.rvSteps.setHasFixedSize(true);
                                    ActivityOperationDetailsBinding operationTypeItemBase3 = this.activity.binding;
                                    if (operationTypeItemBase3 != null) {
                                        operationTypeItemBase3.rvSteps.setItemViewCacheSize(this.activity.getPreviousOperations().size());
                                        ActivityOperationDetailsBinding operationTypeItemBase4 = this.activity.binding;
                                        if (operationTypeItemBase4 != null) {
                                            operationTypeItemBase4.rvSteps.setAdapter(operationLinesAdapter);
                                            ActivityOperationDetailsBinding operationTypeItemBase5 = this.activity.binding;
                                            if (operationTypeItemBase5 != null) {
                                                OperationTypeWithLine operationTypeWithLine3 = this.activity.selectedOperation;
                                                if (operationTypeWithLine3 != null) {
                                                    // Hands the selected step to the binding, then
                                                    // updates the displayed fields and then the editable
                                                    // fields, both keyed by the selected type's
                                                    // operation code.
                                                    operationTypeItemBase5.setCurrentOperation(operationTypeWithLine3);
                                                    OperationDetailsActivity operationDetailsActivity2 = this.activity;
                                                    OperationTypeWithLine operationTypeWithLine4 = operationDetailsActivity2.selectedOperation;
                                                    if (operationTypeWithLine4 != null) {
                                                        operationDetailsActivity2.updateDisplayedFields(operationTypeWithLine4.getOperationType().getOperationCode());
                                                        OperationDetailsActivity operationDetailsActivity3 = this.activity;
                                                        OperationTypeWithLine operationTypeWithLine5 = operationDetailsActivity3.selectedOperation;
                                                        if (operationTypeWithLine5 != null) {
                                                            operationDetailsActivity3.updateEditableFields(operationTypeWithLine5.getOperationType().getOperationCode());
                                                            // Only normal exit of the Success branch; every
                                                            // throw below it corresponds to one of the nested
                                                            // null checks above, innermost first.
                                                            return Unit.INSTANCE;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource instanceof DataState.Error) {
                    // On failure the dialog is closed and nothing of the activity's step state is
                    // changed.
                    Dialog dialog3 = this.activity.progressDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        // This failure passes the whole resource to toast. Index 8 passes
                        // the error text instead.
                        UtilsKt.toast(resource, this.activity, Toast.LENGTH_LONG);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    // Reached only by a DataState subtype other than Loading, Success or Error.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 6:
                // The picked depot is stored as is; nothing here checks it against the app's depot
                // list.
                Depot depot = (Depot) obj;
                EditableFieldsValues formState6 = this.activity.getFormValues();
                formState6.setSite(depot);
                return Unit.INSTANCE;
            case 7:
                // The picked emplacement is stored as is, like the depot in index 6.
                Emplacement emplacement = (Emplacement) obj;
                EditableFieldsValues formState7 = this.activity.getFormValues();
                formState7.setSecteur(emplacement);
                return Unit.INSTANCE;
            case 8:
                // Index 8 observes a request whose Success content is never read; only the fact of
                // success triggers the local update below.
                DataState resource2 = (DataState) obj;
                if (resource2 instanceof DataState.Loading) {
                    Dialog dialog4 = this.activity.progressDialog;
                    if (dialog4 != null) {
                        dialog4.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource2 instanceof DataState.Success) {
                    Dialog dialog5 = this.activity.progressDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                        // Each read of operationLineToUpdate is checked again, because the field
                        // is reached through the activity each time rather than kept in a local.
                        Preparation preparation = this.activity.operationLineToUpdate;
                        if (preparation == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        EditableFieldsValues operationFormState = this.activity.getFormValues();
                        Object obj2 = operationFormState.getQty();
                        Intrinsics.checkNotNull(obj2);
                        // The validated quantity is the form value parsed by the default branch or
                        // set by index 10, unboxed from Object as a Float.
                        preparation.setValidatedQty((Float) obj2);
                        Preparation preparation2 = this.activity.operationLineToUpdate;
                        if (preparation2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        // Local device time to the second with a literal T between date and time
                        // and no zone suffix, in a four-digit year, month, day order.
                        String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        preparation2.setValidationDate(format);
                        OperationDetailsViewModel viewModel = this.activity.getViewModel();
                        Preparation preparation3 = this.activity.operationLineToUpdate;
                        if (preparation3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        // The stamped line, now holding the validated quantity and date, is what
                        // the view model receives.
                        viewModel.getUpdatedPreparation(preparation3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource2 instanceof DataState.Error) {
                    Dialog dialog6 = this.activity.progressDialog;
                    if (dialog6 != null) {
                        dialog6.dismiss();
                        // Shows the error's message text; a null message is shown as "null"
                        // because of String.valueOf.
                        UtilsKt.toast(String.valueOf(((DataState.Error) resource2).getMessage()), this.activity, Toast.LENGTH_LONG);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 9:
                // Index 9 observes the result of saving the updated line.
                DataState resource3 = (DataState) obj;
                // The activity finishes in both outcomes, so the dialog is dismissed, not hidden.
                if (resource3 instanceof DataState.Success) {
                    Dialog dialog7 = this.activity.progressDialog;
                    if (dialog7 != null) {
                        dialog7.dismiss();
                        // The response body is the ResponseWS wrapper whose data list may carry
                        // the server's copy of the preparation.
                        ResponseWS responseWS = (ResponseWS) ((Response) ((DataState.Success) resource3).getData()).body();
                        List data;
                        Preparation preparation4;
                        // Fall back to the local line when the server sends no updated preparation
                        if (responseWS == null || (data = responseWS.getData()) == null || data.isEmpty()
                                || (preparation4 = (Preparation) data.get(0)) == null) {
                            preparation4 = this.activity.operationLineToUpdate;
                            if (preparation4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                        }
                        OperationDetailsActivity operationDetailsActivity4 = this.activity;
                        // A fresh Intent replaces the activity's own, then carries the line under
                        // "OperationLineUpdatedBundle" as the result returned to the caller.
                        operationDetailsActivity4.setIntent(new Intent());
                        operationDetailsActivity4.getIntent().putExtra("OperationLineUpdatedBundle", preparation4);
                        // RESULT_OK is sent on both Success and Error, so the caller can't tell
                        // them apart by result code, only by which preparation copy arrives.
                        operationDetailsActivity4.setResult(Activity.RESULT_OK, operationDetailsActivity4.getIntent());
                        this.activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource3 instanceof DataState.Error) {
                    Dialog dialog8 = this.activity.progressDialog;
                    if (dialog8 != null) {
                        dialog8.dismiss();
                        OperationDetailsActivity operationDetailsActivity5 = this.activity;
                        operationDetailsActivity5.setIntent(new Intent());
                        Intent intent = operationDetailsActivity5.getIntent();
                        // On failure the caller receives the local line, already stamped with
                        // quantity and date by index 8.
                        Preparation preparation5 = operationDetailsActivity5.operationLineToUpdate;
                        if (preparation5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        intent.putExtra("OperationLineUpdatedBundle", preparation5);
                        operationDetailsActivity5.setResult(Activity.RESULT_OK, operationDetailsActivity5.getIntent());
                        this.activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource3 instanceof DataState.Loading) {
                    // Loading can arrive before either outcome and only shows the dialog.
                    Dialog dialog9 = this.activity.progressDialog;
                    if (dialog9 != null) {
                        dialog9.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 10:
                TextInputLayout textInputLayout6 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout6, "it");
                // Index 10 fills the quantity field: a validated step shows its own line quantity,
                // any other step shows the order quantity of the preparation detail.
                OperationTypeWithLine.Companion companion3 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine6 = this.activity.selectedOperation;
                if (operationTypeWithLine6 != null) {
                    Float opllordersquantity;
                    if (companion3.isValidated(operationTypeWithLine6)) {
                        OperationTypeWithLine selected = this.activity.selectedOperation;
                        if (selected == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                            throw null;
                        }
                        opllordersquantity = selected.getOperationLine().getOplquantity();
                    } else {
                        PreparationDetail detail = this.activity.preparationDetail;
                        if (detail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preparationDetail");
                            throw null;
                        }
                        opllordersquantity = detail.getOdlquantityorder();
                    }
                    // The same value goes to the form and to the field, so a later submit without
                    // typing sends the shown quantity.
                    EditableFieldsValues formState8 = this.activity.getFormValues();
                    formState8.setQty(opllordersquantity);
                    EditText editText6 = textInputLayout6.getEditText();
                    if (editText6 != null) {
                        // A null quantity leaves the field empty and the stored quantity null;
                        // otherwise the text is formatDecimal's rendering of the float.
                        editText6.setText(opllordersquantity != null ? String.valueOf(UtilsKt.formatDecimal(opllordersquantity.floatValue())) : "");
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedOperation");
                throw null;
            // Parses the quantity field: "3.5" stores 3.5f, while "" or "abc" stores null.
            default:
                TextInputLayout textInputLayout7 = (TextInputLayout) obj;
                Intrinsics.checkNotNullParameter(textInputLayout7, "it");
                EditableFieldsValues formState9 = this.activity.getFormValues();
                EditText editText7 = textInputLayout7.getEditText();
                String quantityText = String.valueOf(editText7 != null ? editText7.getText() : null);
                // Text that toFloatOrNull rejects stores null. A null quantity makes the Success
                // branch of index 8 throw.
                try {
                    floatOrNull = StringsKt.toFloatOrNull(quantityText);
                } catch (NumberFormatException unused) {
                    floatOrNull = null;
                }
                formState9.setQty(floatOrNull);
                return Unit.INSTANCE;
        }
    }
}
