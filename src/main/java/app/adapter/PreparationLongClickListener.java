package app.adapter;

import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.listener.ItemClickCallback;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.ui.ListOperationActivity;

import java.util.Locale;

import v3.h;

/**
 * A long press starts multi-selection on the preparation list. It always returns true, so the
 * press is consumed even when nothing changes.
 */
public final class PreparationLongClickListener implements View.OnLongClickListener {
    public final PreparationListAdapter adapter;
    public final int position;

    public PreparationLongClickListener(PreparationListAdapter preparationListAdapter, int i) {
        this.adapter = preparationListAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        PreparationListAdapter preparationListAdapter = this.adapter;
        ItemClickCallback callback = preparationListAdapter.listener;
        if (callback != null) {
            int i = this.position;
            // The result is unused, but an out-of-range position still throws here.
            preparationListAdapter.getPreparation(i);
            ListOperationActivity listOperationActivity = (ListOperationActivity) callback.host;
            PreparationListAdapter preparationListAdapter2 = listOperationActivity.listPreparationsAdapter;
            if (preparationListAdapter2 == null) {
                h.h("listPreparationsAdapter");
                throw null;
            } else if (!preparationListAdapter2.selectionMode) {
                OperationType operationType = listOperationActivity.operationType;
                String operationCode = operationType != null ? operationType.getOperationCode() : null;
                // Selection starts only when the activity has no operation type, or one whose code
                // is null or empty.
                if (operationCode == null || operationCode.length() == 0) {
                    PreparationListAdapter preparationListAdapter3 = listOperationActivity.listPreparationsAdapter;
                    if (preparationListAdapter3 == null) {
                        h.h("listPreparationsAdapter");
                        throw null;
                    }
                    // Clearing before selectionMode is set makes every new selection session start
                    // empty.
                    preparationListAdapter3.selectedPositions.clear();
                    PreparationListAdapter preparationListAdapter4 = listOperationActivity.listPreparationsAdapter;
                    if (preparationListAdapter4 != null) {
                        preparationListAdapter4.selectionMode = true;
                        preparationListAdapter4.a.b();
                        // The action mode and its custom title view are created only once. While
                        // the mode exists, they are not rebuilt.
                        if (listOperationActivity.actionMode == null) {
                            listOperationActivity.actionMode = listOperationActivity.startActionMode(listOperationActivity);
                            View inflate = listOperationActivity.getLayoutInflater().inflate(2131492892, (ViewGroup) null);
                            ActionMode actionMode = listOperationActivity.actionMode;
                            if (actionMode != null) {
                                actionMode.setCustomView(inflate);
                            }
                            ActionMode actionMode2 = listOperationActivity.actionMode;
                            if (actionMode2 != null) {
                                View customView = actionMode2.getCustomView();
                                if (customView != null) {
                                    TextView textView = (TextView) customView.findViewById(R.id.titleTextView);
                                    if (textView != null) {
                                        OperationType operationType2 = listOperationActivity.operationType;
                                        String title = null;
                                        if (operationType2 != null) {
                                            String operationDesignation = operationType2.getOperationDesignation();
                                            if (operationDesignation != null) {
                                                // Locale.ROOT keeps upper-casing the same on every
                                                // device language. A null designation leaves the
                                                // title empty.
                                                title = operationDesignation.toUpperCase(Locale.ROOT);
                                            }
                                        }
                                        textView.setText(title);
                                    }
                                }
                            }
                        }
                        // The long-pressed row becomes the first selected row.
                        ListOperationActivity.onSelectionToggled(i, listOperationActivity);
                    } else {
                        h.h("listPreparationsAdapter");
                        throw null;
                    }
                }
            }
        }
        return true;
    }
}
