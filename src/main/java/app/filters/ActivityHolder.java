/*
 * Immutable holder that bundles a ListOperationActivity, a ChecklistDialog and an integer kind tag
 * so the three travel together as one value. The two-argument constructor fixes kind at 0, while
 * the three-argument one takes it from the caller.
 */
package app.filters;

import app.checklist.ChecklistDialog;
import fr.fendato.arrachage.ui.ListOperationActivity;

public final class ActivityHolder {
    public final int kind;
    public final ListOperationActivity activity;
    public final ChecklistDialog presenter;

    public ActivityHolder(ListOperationActivity listOperationActivity, ChecklistDialog checklistDialog, int i) {
        this.kind = i;
        this.activity = listOperationActivity;
        this.presenter = checklistDialog;
    }

    public ActivityHolder(ChecklistDialog checklistDialog, ListOperationActivity listOperationActivity) {
        this.kind = 0;
        this.presenter = checklistDialog;
        this.activity = listOperationActivity;
    }
}
