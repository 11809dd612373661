package app.filters;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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

import app.adapter.OperationLinesAdapter;
import app.binding.OperationTypeItemBase;
import app.checks.Checks;
import app.designation.PreparationQueryCoroutine;
import app.designation.PreparationViewModel;
import app.forms.OperationFormState;
import app.functions.Action;
import app.listeners.ActionClickListener;
import app.network.ApiResponse;
import app.recycler.AdapterNotifier2;
import app.results.EmptyResult;
import app.runtime.CoroutineLauncher;
import app.runtime.UnexpectedStateException;
import app.selection.RowClickListener;
import app.sorting.OperationTypeComparator;
import app.spinner.Failure;
import app.spinner.Loading;
import app.spinner.Resource;
import app.spinner.Success;
import app.text.NumberUtilsKt;
import app.text.StringUtils;
import app.utils.FilterUtilsKt;

/**
 * Callbacks of the operation details screen, chosen by index. Indexes 0–4 and the default read
 * text fields back into formValues, 6 and 7 store a picked depot or emplacement, and 10 pre-fills
 * the quantity. Indexes 5, 8 and 9 react to the Loading, Success and Failure states of a request.
 */
public final class OperationDetailsCallback implements Action {
    public final int index;
    public final OperationDetailsActivity activity;

    public OperationDetailsCallback(OperationDetailsActivity operationDetailsActivity, int i) {
        this.index = i;
        this.activity = operationDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Float floatOrNull;
        switch (this.index) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int i = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout, "it");
                OperationFormState formState = this.activity.formValues;
                EditText editText = textInputLayout.getEditText();
                // String.valueOf turns a missing EditText into the text "null" before normalizing.
                // Only the row and order fields are normalized.
                Object normalize = StringUtils.normalize(String.valueOf(editText != null ? editText.getText() : null));
                formState.locatRow = normalize;
                return EmptyResult.INSTANCE;
            case 1:
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                int i2 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout2, "it");
                OperationFormState formState2 = this.activity.formValues;
                EditText editText2 = textInputLayout2.getEditText();
                Object normalize2 = StringUtils.normalize(String.valueOf(editText2 != null ? editText2.getText() : null));
                formState2.locatOrder = normalize2;
                return EmptyResult.INSTANCE;
            case 2:
                TextInputLayout textInputLayout3 = (TextInputLayout) obj;
                int i3 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout3, "it");
                OperationFormState formState3 = this.activity.formValues;
                EditText editText3 = textInputLayout3.getEditText();
                // Dock, tub and comment are stored raw, without normalizing.
                String noDock = String.valueOf(editText3 != null ? editText3.getText() : null);
                formState3.noDock = noDock;
                return EmptyResult.INSTANCE;
            case 3:
                TextInputLayout textInputLayout4 = (TextInputLayout) obj;
                int i4 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout4, "it");
                OperationFormState formState4 = this.activity.formValues;
                EditText editText4 = textInputLayout4.getEditText();
                String noTub = String.valueOf(editText4 != null ? editText4.getText() : null);
                formState4.noTub = noTub;
                return EmptyResult.INSTANCE;
            case 4:
                TextInputLayout textInputLayout5 = (TextInputLayout) obj;
                int i5 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout5, "it");
                OperationFormState formState5 = this.activity.formValues;
                EditText editText5 = textInputLayout5.getEditText();
                String comment = String.valueOf(editText5 != null ? editText5.getText() : null);
                formState5.comment = comment;
                return EmptyResult.INSTANCE;
            case 5:
                Resource resource = (Resource) obj;
                int i6 = OperationDetailsActivity.DEFAULT_ID;
                // Loading shows the progress dialog, and Success and Failure dismiss it. Any other
                // state throws. progressDialog must be set before the first state arrives.
                if (resource instanceof Loading) {
                    Dialog dialog = this.activity.progressDialog;
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource instanceof Success) {
                    Dialog dialog2 = this.activity.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        OperationDetailsActivity operationDetailsActivity = this.activity;
                        // The response must carry a preparation detail. A null result throws here.
                        Object result = ((ApiResponse) ((Success) resource).response).result;
                        Checks.checkNotNull(result);
                        operationDetailsActivity.preparationDetail = (PreparationDetail) result;
                        // Pairs each known operation type with the first preparation line of the
                        // same code. Types without a line are skipped.
                        for (Object item : this.activity.getAppContext().operationTypes) {
                            OperationType operationType = (OperationType) item;
                            // Entries are appended to previousOperations without clearing it
                            // first.
                            ArrayList<OperationTypeWithLine> arrayList = this.activity.previousOperations;
                            PreparationDetail preparationDetail = this.activity.preparationDetail;
                            if (preparationDetail != null) {
                                // First line of the preparation that belongs to this operation type
                                OperationLine matchingLine = null;
                                for (OperationLine operationLine : preparationDetail.getOperationLines()) {
                                    if (Checks.areEqual(operationLine.getOperationCode(), operationType.getOperationCode())) {
                                        matchingLine = operationLine;
                                        break;
                                    }
                                }
                                if (matchingLine != null) {
                                    arrayList.add(new OperationTypeWithLine(operationType, matchingLine));
                                }
                            } else {
                                Checks.throwUninitializedPropertyAccessException("preparationDetail");
                                throw null;
                            }
                        }
                        ArrayList<OperationTypeWithLine> arrayList2 = this.activity.previousOperations;
                        // The list is sorted only when it holds more than one entry.
                        if (arrayList2.size() > 1) {
                            OperationTypeComparator operationTypeComparator = new OperationTypeComparator(5);
                            if (arrayList2.size() > 1) {
                                Collections.sort(arrayList2, operationTypeComparator);
                            }
                        }
                        // Selects the first entry whose type code equals the type code of the line
                        // being updated. The search runs after sorting, so the sorted order
                        // decides among equal codes.
                        Iterator<OperationTypeWithLine> it = this.activity.previousOperations.iterator();
                        OperationTypeWithLine candidate;
                        while (true) {
                            if (!it.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it.next();
                            String operationCode = candidate.getOperationType().getOperationCode();
                            Preparation preparationToMatch = this.activity.operationLineToUpdate;
                            if (preparationToMatch == null) {
                                Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                            if (Checks.areEqual(operationCode, preparationToMatch.getTypeOperationCode())) {
                                break;
                            }
                        }
                        OperationTypeWithLine operationTypeWithLine = candidate;
                        // No matching entry shows an error naming the missing type code and stops.
                        // selectedOperation keeps its earlier value.
                        if (operationTypeWithLine == null) {
                            Preparation preparationForError = this.activity.operationLineToUpdate;
                            if (preparationForError == null) {
                                Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                            this.activity.showErrorDialog("Vos données ne sont pas valide.\n" + ("l'opération type \"" + preparationForError.getTypeOperationCode() + "\" n'existe pas !"));
                            return EmptyResult.INSTANCE;
                        }
                        this.activity.selectedOperation = operationTypeWithLine;
                        OperationTypeItemBase operationTypeItemBase = this.activity.binding;
                        if (operationTypeItemBase != null) {
                            operationTypeItemBase.actionButton.setOnClickListener(new ActionClickListener(5, this.activity));
                            // A new adapter is built on every Success and replaces the list's
                            // adapter below.
                            OperationLinesAdapter operationLinesAdapter = new OperationLinesAdapter(this.activity);
                            // Replace the adapter content with the previous operations
                            ArrayList items = operationLinesAdapter.items;
                            // The old count is captured before clearing, so the removal notice
                            // covers every row that existed.
                            int size = items.size();
                            items.clear();
                            AdapterNotifier2 notifier = operationLinesAdapter.observable;
                            notifier.notifyRangeRemoved(0, size);
                            items.addAll(this.activity.previousOperations);
                            notifier.notifyRangeInserted(0, items.size());
                            OperationTypeWithLine operationTypeWithLine2 = this.activity.selectedOperation;
                            if (operationTypeWithLine2 != null) {
                                // The previous selected row is notified first, then the new one.
                                // Both rows rebind their selection state. The selected entry came
                                // from previousOperations, so indexOf finds it.
                                operationLinesAdapter.notifyItemChanged(operationLinesAdapter.selectedPosition);
                                operationLinesAdapter.notifyItemChanged(operationLinesAdapter.selectedPosition = items.indexOf(operationTypeWithLine2));
                                operationLinesAdapter.onItemClickListener = new RowClickListener(this.activity, 4, operationLinesAdapter);
                                OperationTypeItemBase operationTypeItemBase2 = this.activity.binding;
                                if (operationTypeItemBase2 != null) {
                                    operationTypeItemBase2.itemsList.setHasFixedSize(true);
                                    OperationTypeItemBase operationTypeItemBase3 = this.activity.binding;
                                    if (operationTypeItemBase3 != null) {
                                        // The view cache holds as many views as there are
                                        // operations, so every row stays cached.
                                        operationTypeItemBase3.itemsList.setItemViewCacheSize(this.activity.previousOperations.size());
                                        OperationTypeItemBase operationTypeItemBase4 = this.activity.binding;
                                        if (operationTypeItemBase4 != null) {
                                            operationTypeItemBase4.itemsList.setAdapter(operationLinesAdapter);
                                            OperationTypeItemBase operationTypeItemBase5 = this.activity.binding;
                                            if (operationTypeItemBase5 != null) {
                                                OperationTypeWithLine operationTypeWithLine3 = this.activity.selectedOperation;
                                                if (operationTypeWithLine3 != null) {
                                                    // Binds the selected type first, then updates which
                                                    // fields are displayed and which are editable. Both
                                                    // updates are keyed on its operation code.
                                                    operationTypeItemBase5.bindOperationType(operationTypeWithLine3);
                                                    OperationDetailsActivity operationDetailsActivity2 = this.activity;
                                                    OperationTypeWithLine operationTypeWithLine4 = operationDetailsActivity2.selectedOperation;
                                                    if (operationTypeWithLine4 != null) {
                                                        operationDetailsActivity2.updateDisplayedFields(operationTypeWithLine4.getOperationType().getOperationCode());
                                                        OperationDetailsActivity operationDetailsActivity3 = this.activity;
                                                        OperationTypeWithLine operationTypeWithLine5 = operationDetailsActivity3.selectedOperation;
                                                        if (operationTypeWithLine5 != null) {
                                                            operationDetailsActivity3.updateEditableFields(operationTypeWithLine5.getOperationType().getOperationCode());
                                                            return EmptyResult.INSTANCE;
                                                        }
                                                        Checks.throwUninitializedPropertyAccessException("selectedOperation");
                                                        throw null;
                                                    }
                                                    Checks.throwUninitializedPropertyAccessException("selectedOperation");
                                                    throw null;
                                                }
                                                Checks.throwUninitializedPropertyAccessException("selectedOperation");
                                                throw null;
                                            }
                                            Checks.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Checks.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Checks.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Checks.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Checks.throwUninitializedPropertyAccessException("selectedOperation");
                            throw null;
                        }
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource instanceof Failure) {
                    Dialog dialog3 = this.activity.progressDialog;
                    if (dialog3 != null) {
                        dialog3.dismiss();
                        // This failure passes the whole resource to showMessage. Index 8 passes
                        // the error text instead.
                        FilterUtilsKt.showMessage(1, this.activity, resource);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    throw new UnexpectedStateException();
                }
                return EmptyResult.INSTANCE;
            case 6:
                Depot depot = (Depot) obj;
                OperationFormState formState6 = this.activity.formValues;
                formState6.depot = depot;
                return EmptyResult.INSTANCE;
            case 7:
                Emplacement emplacement = (Emplacement) obj;
                OperationFormState formState7 = this.activity.formValues;
                formState7.emplacement = emplacement;
                return EmptyResult.INSTANCE;
            case 8:
                Resource resource2 = (Resource) obj;
                int i7 = OperationDetailsActivity.DEFAULT_ID;
                if (resource2 instanceof Loading) {
                    Dialog dialog4 = this.activity.progressDialog;
                    if (dialog4 != null) {
                        dialog4.show();
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource2 instanceof Success) {
                    Dialog dialog5 = this.activity.progressDialog;
                    if (dialog5 != null) {
                        dialog5.dismiss();
                        Preparation preparation = this.activity.operationLineToUpdate;
                        if (preparation == null) {
                            Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        OperationFormState operationFormState = this.activity.formValues;
                        // quantity must already be set by index 10 or the default branch. If it is
                        // null, this check throws before anything is sent.
                        Object obj2 = operationFormState.quantity;
                        Checks.checkNotNull(obj2);
                        preparation.setValidatedQty((Float) obj2);
                        Preparation preparation2 = this.activity.operationLineToUpdate;
                        if (preparation2 == null) {
                            Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        // Local time in the default time zone, to the second, with no zone or
                        // milliseconds in the text.
                        String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                        Checks.checkNotNullExpressionValue(format, "format(...)");
                        preparation2.setValidationDate(format);
                        PreparationViewModel viewModel = this.activity.getViewModel();
                        Preparation preparation3 = this.activity.operationLineToUpdate;
                        if (preparation3 == null) {
                            Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        // Sends the updated preparation through the view model's scope, so the
                        // request is tied to the view model's lifetime.
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new PreparationQueryCoroutine(viewModel, preparation3, null), 3);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource2 instanceof Failure) {
                    Dialog dialog6 = this.activity.progressDialog;
                    if (dialog6 != null) {
                        dialog6.dismiss();
                        FilterUtilsKt.showMessage(1, this.activity, String.valueOf(((Failure) resource2).error));
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    throw new UnexpectedStateException();
                }
                return EmptyResult.INSTANCE;
            case 9:
                Resource resource3 = (Resource) obj;
                int i8 = OperationDetailsActivity.DEFAULT_ID;
                // This branch hides the dialog rather than dismissing it.
                if (resource3 instanceof Success) {
                    Dialog dialog7 = this.activity.progressDialog;
                    if (dialog7 != null) {
                        dialog7.hide();
                        ResponseWS responseWS = (ResponseWS) ((ApiResponse) ((Success) resource3).response).result;
                        List data;
                        Preparation preparation4;
                        // Fall back to the local line when the server sends no updated preparation
                        if (responseWS == null || (data = responseWS.getData()) == null || data.isEmpty()
                                || (preparation4 = (Preparation) data.get(0)) == null) {
                            preparation4 = this.activity.operationLineToUpdate;
                            if (preparation4 == null) {
                                Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                                throw null;
                            }
                        }
                        OperationDetailsActivity operationDetailsActivity4 = this.activity;
                        // A fresh Intent replaces the activity's intent and carries the
                        // preparation back under "OperationLineUpdatedBundle".
                        operationDetailsActivity4.setIntent(new Intent());
                        operationDetailsActivity4.getIntent().putExtra("OperationLineUpdatedBundle", preparation4);
                        // -1 is Activity.RESULT_OK.
                        operationDetailsActivity4.setResult(-1, operationDetailsActivity4.getIntent());
                        this.activity.finish();
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource3 instanceof Failure) {
                    Dialog dialog8 = this.activity.progressDialog;
                    if (dialog8 != null) {
                        dialog8.hide();
                        OperationDetailsActivity operationDetailsActivity5 = this.activity;
                        // A failed request still returns the local line with RESULT_OK, so the
                        // caller receives a line either way.
                        operationDetailsActivity5.setIntent(new Intent());
                        Intent intent = operationDetailsActivity5.getIntent();
                        Preparation preparation5 = operationDetailsActivity5.operationLineToUpdate;
                        if (preparation5 == null) {
                            Checks.throwUninitializedPropertyAccessException("operationLineToUpdate");
                            throw null;
                        }
                        intent.putExtra("OperationLineUpdatedBundle", preparation5);
                        operationDetailsActivity5.setResult(-1, operationDetailsActivity5.getIntent());
                        this.activity.finish();
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else if (resource3 instanceof Loading) {
                    Dialog dialog9 = this.activity.progressDialog;
                    if (dialog9 != null) {
                        dialog9.show();
                    } else {
                        Checks.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                } else {
                    throw new UnexpectedStateException();
                }
                return EmptyResult.INSTANCE;
            case 10:
                TextInputLayout textInputLayout6 = (TextInputLayout) obj;
                int i9 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout6, "it");
                OperationTypeWithLine.Companion companion3 = OperationTypeWithLine.Companion;
                OperationTypeWithLine operationTypeWithLine6 = this.activity.selectedOperation;
                if (operationTypeWithLine6 != null) {
                    Float opllordersquantity;
                    // A validated operation shows the quantity of its line. Otherwise the ordered
                    // quantity from the preparation detail is used, so preparationDetail must be
                    // set.
                    if (companion3.isValidated(operationTypeWithLine6)) {
                        OperationTypeWithLine selected = this.activity.selectedOperation;
                        if (selected == null) {
                            Checks.throwUninitializedPropertyAccessException("selectedOperation");
                            throw null;
                        }
                        opllordersquantity = selected.getOperationLine().getOplquantity();
                    } else {
                        PreparationDetail detail = this.activity.preparationDetail;
                        if (detail == null) {
                            Checks.throwUninitializedPropertyAccessException("preparationDetail");
                            throw null;
                        }
                        opllordersquantity = detail.getOdlquantityorder();
                    }
                    OperationFormState formState8 = this.activity.formValues;
                    formState8.quantity = opllordersquantity;
                    EditText editText6 = textInputLayout6.getEditText();
                    if (editText6 != null) {
                        // A null quantity leaves the field empty.
                        editText6.setText(opllordersquantity != null ? FilterUtilsKt.formatQuantity(opllordersquantity.floatValue()) : "");
                    }
                    return EmptyResult.INSTANCE;
                }
                Checks.throwUninitializedPropertyAccessException("selectedOperation");
                throw null;
            default:
                TextInputLayout textInputLayout7 = (TextInputLayout) obj;
                int i10 = OperationDetailsActivity.DEFAULT_ID;
                Checks.checkNotNullParameter(textInputLayout7, "it");
                OperationFormState formState9 = this.activity.formValues;
                EditText editText7 = textInputLayout7.getEditText();
                String quantityText = String.valueOf(editText7 != null ? editText7.getText() : null);
                // Text that fails isNumeric, or that Float.parseFloat rejects, stores null. A null
                // quantity makes the Success branch of index 8 throw.
                try {
                    floatOrNull = NumberUtilsKt.isNumeric(quantityText) ? Float.valueOf(Float.parseFloat(quantityText)) : null;
                } catch (NumberFormatException unused) {
                    floatOrNull = null;
                }
                formState9.quantity = floatOrNull;
                return EmptyResult.INSTANCE;
        }
    }
}
