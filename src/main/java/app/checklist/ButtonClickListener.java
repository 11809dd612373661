package app.checklist;

import android.content.Context;
import android.view.View;

import app.adapter.PreparationListAdapter;
import feedback.FilterUtilsKt;
import app.filters.ActivityHolder;

import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import preferences.AppPreferences;
import strings.StringResourcesKt;

/**
 * Handles the checklist dialog's buttons. Action 0 only dismisses, and any other value validates
 * the selection.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ChecklistDialog dialog;

    public ButtonClickListener(ChecklistDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChecklistDialog checklistDialog = this.dialog;
        switch (this.action) {
            case 0:
                checklistDialog.dismiss();
                return;
            default:
                // A null limit means any number of items may be checked.
                Number number = checklistDialog.maxSelection;
                if (number != null) {
                    int intValue = number.intValue();
                    ArrayList arrayList = checklistDialog.items;
                    int checkedCount = 0;
                    // An empty list counts as zero checked items.
                    if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        int counter = 0;
                        while (it.hasNext()) {
                            // Stops the int counter from wrapping past Integer.MAX_VALUE.
                            if (((GroupedCheckBoxItem) it.next()).isChecked() && (counter = counter + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        checkedCount = counter;
                    }
                    // Over the limit, a message is shown and the dialog stays open so the user can
                    // uncheck items.
                    if (checkedCount > intValue) {
                        Context context = checklistDialog.getContext();
                        FilterUtilsKt.showMessage(1, context, StringResourcesKt.concat(intValue, "Il faut s\u00e9l\u00e9ctionner au maximum ", " champs."));
                        return;
                    }
                }
                // Without a tag there is no target to apply to, so validating does nothing and the
                // dialog stays open.
                ActivityHolder activityHolder = (ActivityHolder) checklistDialog.tag;
                if (activityHolder != null) {
                    // These are the adapter's live items, so their order reflects any drag done in
                    // the dialog.
                    ArrayList<GroupedCheckBoxItem> columns = ((CheckItemAdapter) checklistDialog.adapter).items;
                    // flags chooses the target: 0 is visible columns, 1 the depot filter, 2 the
                    // emplacement filter, and any other value sort columns.
                    switch (activityHolder.flags) {
                        case 0: {
                            ChecklistDialog presenter = activityHolder.presenter;
                            boolean checked = presenter.binding.checkboxSavedefault.isChecked();
                            ListOperationActivity listOperationActivity = activityHolder.activity;
                            // Columns are persisted only when the save-default box is ticked, but
                            // they are applied either way.
                            if (checked) {
                                int mode = ListOperationActivity.defaultMode;
                                AppPreferences appPreferences = listOperationActivity.getViewModel().preferences;
                                com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
                                gsonBuilder.g = true;
                                // The stored string covers every item, checked or not, in current
                                // order.
                                String json = gsonBuilder.a().f(columns);
                                appPreferences.sharedPreferences.edit().putString(appPreferences.context.getString(2131820775), json).apply();
                            }
                            PreparationListAdapter preparationsAdapter = listOperationActivity.listPreparationsAdapter;
                            ArrayList list = new ArrayList<>();
                            for (GroupedCheckBoxItem item : columns) {
                                if (item.isChecked()) {
                                    list.add(item);
                                }
                            }
                            // Only checked items become columns, in their dragged order.
                            preparationsAdapter.setColumns(list);
                            presenter.dismiss();
                            return;
                        }
                        case 1: {
                            int mode = ListOperationActivity.defaultMode;
                            ListOperationActivity listOperationActivity = activityHolder.activity;
                            AppPreferences appPreferences = listOperationActivity.getViewModel().preferences;
                            com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
                            gsonBuilder.g = true;
                            String json = gsonBuilder.a().f(columns);
                            // The depot filter is always saved, whatever the save-default box
                            // says.
                            appPreferences.sharedPreferences.edit().putString(appPreferences.context.getString(2131820769), json).apply();
                            // The filter receives the full list with unchecked items included. The
                            // preparation list is cleared only after the dialog is dismissed.
                            listOperationActivity.updateDepotFilter(columns);
                            activityHolder.presenter.dismiss();
                            listOperationActivity.clearPreparations();
                            return;
                        }
                        case 2: {
                            int mode = ListOperationActivity.defaultMode;
                            ListOperationActivity listOperationActivity = activityHolder.activity;
                            AppPreferences appPreferences = listOperationActivity.getViewModel().preferences;
                            com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
                            gsonBuilder.g = true;
                            String json = gsonBuilder.a().f(columns);
                            // Same as the depot case, stored under the emplacement filter's key.
                            appPreferences.sharedPreferences.edit().putString(appPreferences.context.getString(2131820768), json).apply();
                            listOperationActivity.updateEmplacementFilter(columns);
                            activityHolder.presenter.dismiss();
                            listOperationActivity.clearPreparations();
                            return;
                        }
                        default: {
                            int mode = ListOperationActivity.defaultMode;
                            ListOperationActivity listOperationActivity = activityHolder.activity;
                            // The reset runs before applySortColumns, and the checked items, in
                            // dragged order, define the new sort.
                            listOperationActivity.resetSortColumns();
                            ChecklistDialog presenter = activityHolder.presenter;
                            if (presenter.binding.checkboxSavedefault.isChecked()) {
                                AppPreferences appPreferences = listOperationActivity.getViewModel().preferences;
                                com.google.gson.k_2 gsonBuilder = new com.google.gson.k_2();
                                gsonBuilder.g = true;
                                String json = gsonBuilder.a().f(columns);
                                appPreferences.sharedPreferences.edit().putString(appPreferences.context.getString(2131820774), json).apply();
                            }
                            ArrayList list = new ArrayList<>();
                            for (GroupedCheckBoxItem item : columns) {
                                if (item.isChecked()) {
                                    list.add(item);
                                }
                            }
                            listOperationActivity.applySortColumns(list);
                            presenter.dismiss();
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }
}
