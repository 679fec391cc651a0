/*
 * Handles the two buttons of the delete confirmation: action 0 deletes the row at position, and
 * any other action puts the swiped row back. A delete calls onChanged first, then removes the
 * database child under the row's key, removes the row from items, notifies the adapter and shows a
 * toast.
 */
package app.calories;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.syrotec.calitracker.R;
import com.google.firebase.database.DatabaseReference;

import model.CaloriesItem;

import util.Checks;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final CaloriesAdapter owner;
    public final int position;

    public DeleteDialogClickListener(CaloriesAdapter caloriesAdapter, int position, int action) {
        this.action = action;
        this.owner = caloriesAdapter;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        CaloriesAdapter caloriesAdapter = this.owner;
        int position = this.position;
        switch (this.action) {
            case 0:
                Checks.checkParameter(caloriesAdapter, "this$0");
                caloriesAdapter.onChanged.invoke();
                // position must still be a valid index into items; it was taken when the swipe
                // happened.
                String key = ((CaloriesItem) caloriesAdapter.items.get(position)).key;
                DatabaseReference reference = caloriesAdapter.database.child(key);
                Checks.checkExpression(reference, "child(...)");
                // The removal is not awaited, so the row leaves the list at once whatever the
                // outcome of the database write.
                reference.removeValue();
                caloriesAdapter.items.remove(position);
                // A count of 1 removes just this row and lets the rows below it move up.
                caloriesAdapter.notifyItemRangeRemoved(position, 1);
                Context context = caloriesAdapter.context;
                Toast.makeText(context, context.getString(R.string.your_item_has_been_deleted), Toast.LENGTH_SHORT).show();
                return;
            default:
                Checks.checkParameter(caloriesAdapter, "this$0");
                // Rebinding the row makes RecyclerView draw it back in place after the swipe was
                // declined.
                caloriesAdapter.notifyItemChanged(position);
                return;
        }
    }
}
