/*
 * Handles both buttons of the delete-confirmation dialog that SwipeToDeleteCallback opens: action
 * 0 removes the swiped record from the database, the adapter's list and the screen, and any other
 * action redraws the row in place.
 */
package app.stretching.metric;

import android.content.DialogInterface;
import android.widget.Toast;

import app.stretching.R;

import com.google.firebase.database.DatabaseReference;

import util.Checks;

import model.MetricEntry;

public final class DeleteClickListener implements DialogInterface.OnClickListener {
    /**
     * SwipeToDeleteCallback passes 0 for the positive button and 1 for the negative one.
     */
    public final int action;
    public final WeightAdapter adapter;
    /**
     * Captured when the swipe ended, so it is correct only if the list has not changed before a
     * button is pressed.
     */
    public final int position;

    public DeleteClickListener(WeightAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeightAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                // Confirmed: remove the entry from the database and the list
                adapter.onDataChanged.invoke();
                // The key is read before the list removal below, because removing first would
                // shift later rows into this position.
                String script = ((MetricEntry) adapter.weights.get(position)).key;
                DatabaseReference deleteReference = adapter.reference.child(script);
                Checks.checkExpressionNotNull(deleteReference, "child(...)");
                // The database delete is not awaited; the local list and the screen are updated at
                // once.
                deleteReference.removeValue();
                adapter.weights.remove(position);
                // A one-item removal at the position lets RecyclerView animate just that row away.
                adapter.notifyItemRangeRemoved(position, 1);
                Toast.makeText(adapter.context, adapter.context.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Cancelled: redraw the swiped item
                adapter.notifyItemChanged(position);
                return;
        }
    }
}
