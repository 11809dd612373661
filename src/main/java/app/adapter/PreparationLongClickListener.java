package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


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
        // The activity's hook starts the selection (action mode and its counter) and toggles the
        // long-pressed row; during a selection, taps toggle rows instead.
        // The position is read at press time: a row that is leaving the list has none.
        int i = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        if (preparationListAdapter.notifyAdapter != null && !preparationListAdapter.selectionMode && i != RecyclerView.NO_POSITION) {
            preparationListAdapter.notifyAdapter.invoke(i);
        }
        return true;
    }
}
