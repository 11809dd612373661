/*
 * Touch listener on a row's drag handle: kind 0 serves CheckItemAdapter rows and any other kind
 * serves SortAdapter rows. On ACTION_DOWN it asks the owning ChecklistDialog's ItemTouchHelper to
 * start dragging the row, if the dialog allows dragging, and reports the touch as consumed. Every
 * other action returns false, so the event passes on to other handlers.
 */
package app.checklist;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final RecyclerView.ViewHolder viewHolder;

    public DragTouchListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result;
        boolean handled = true;
        switch (this.kind) {
            case 0:
                // Start dragging as soon as the handle is pressed
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The adapter's dialog reference leads to the ItemTouchHelper in which
                    // ItemTouchCallback is installed.
                    ChecklistDialog checklistDialog = ((CheckItemAdapter) this.adapter).itemClickListener;
                    CheckItemViewHolder holder = (CheckItemViewHolder) this.viewHolder;
                    // Checking draggable first matters because the dialog creates itemTouchHelper
                    // only when dragging is on.
                    if (checklistDialog.draggable) {
                        checklistDialog.itemTouchHelper.startDrag(holder);
                    }
                } else {
                    handled = false;
                }
                result = handled;
                return result;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ChecklistDialog checklistDialog = ((SortAdapter) this.adapter).sortListener;
                    SortItemViewHolder holder = (SortItemViewHolder) this.viewHolder;
                    if (checklistDialog.draggable) {
                        checklistDialog.itemTouchHelper.startDrag(holder);
                    }
                } else {
                    handled = false;
                }
                result = handled;
                return result;
        }
    }
}
