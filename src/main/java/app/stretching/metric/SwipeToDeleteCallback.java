/*
 * Implements swipe-left-to-delete for the weight list. onSwiped does not delete anything itself:
 * it opens a confirmation dialog whose two buttons are DeleteClickListeners that share the swiped
 * position, and those listeners then delete the record or restore the row. While a row is being
 * swiped, onChildDraw paints a coloured strip and an icon in the space the row uncovers. All three
 * steps read the adapter's context, padding, list and database reference, so the adapter's context
 * must be non-null.
 */
package app.stretching.metric;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stretching.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import util.Checks;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * The owning adapter, which creates this callback in its constructor and supplies the context
     * and padding in pixels.
     */
    public final WeightAdapter adapter;

    public SwipeToDeleteCallback(WeightAdapter adapter) {
        // No drag directions; rows are swiped to the left only.
        super(0, ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Checks.checkParameterNotNull(recyclerView, "recyclerView");
        Checks.checkParameterNotNull(viewHolder, "viewHolder");
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Checks.checkParameterNotNull(viewHolder, "viewHolder");

        // The position is read once, here, and both dialog listeners receive this same value.
        int position = viewHolder.getAdapterPosition();
        WeightAdapter adapter = this.adapter;
        Checks.checkNotNull(adapter.context);

        MaterialAlertDialogBuilder nyPopup = new MaterialAlertDialogBuilder(adapter.context);
        nyPopup.setTitle(adapter.context.getString(R.string.text_msg_title));
        nyPopup.setMessage(adapter.context.getString(R.string.text_msg_description));
        // Positive maps to action 0, which deletes; negative maps to action 1, which only redraws
        // the row.
        nyPopup.setPositiveButton(adapter.context.getString(R.string.text_msg_ok), new DeleteClickListener(adapter, position, 0));
        nyPopup.setNegativeButton(adapter.context.getString(R.string.text_msg_cancel), new DeleteClickListener(adapter, position, 1));
        nyPopup.show();
    }


    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Checks.checkParameterNotNull(canvas, "c");
        Checks.checkParameterNotNull(recyclerView, "recyclerView");
        Checks.checkParameterNotNull(viewHolder, "viewHolder");
        // Draw the delete background and icon while swiping
        if (actionState == 1) {
            View itemView = viewHolder.itemView;
            Checks.checkExpressionNotNull(itemView, "itemView");
            Context ctx = this.adapter.context;
            Checks.checkNotNull(ctx);
            int color = ContextCompat.getColor(ctx, R.color.color_theme_2);
            ColorDrawable background = new ColorDrawable(color);
            // dX is negative for a left swipe, so the strip is exactly as wide as the distance
            // swiped; with right at 1080 and dX at -300, it spans 780 to 1080.
            int left = itemView.getRight() + (int) dX;
            int top = itemView.getTop();
            int right = itemView.getRight();
            int bottom = itemView.getBottom();
            int padding = this.adapter.padding;
            // The bottom edge is raised by the padding, leaving the lowest padding pixels of the
            // row unpainted.
            background.setBounds(left, top, right, bottom - padding);
            background.draw(canvas);
            Drawable icon = ContextCompat.getDrawable(this.adapter.context, R.drawable.ic_close_tabler);
            int availableHeight = itemView.getHeight() - padding;
            Checks.checkNotNull(icon);
            // Centres the icon vertically in the height above the padding: with a height of 200,
            // padding of 42 and a 48-pixel icon, the margin is (158 - 48) / 2 = 55.
            int iconMargin = (availableHeight - icon.getIntrinsicHeight()) / 2;
            int iconTop = itemView.getTop() + iconMargin;
            int iconBottom = icon.getIntrinsicHeight() + iconTop;
            // Horizontally the icon sits the same margin plus the padding in from the row's right
            // edge, and is as wide as its intrinsic width.
            int iconLeft = itemView.getRight() - iconMargin - icon.getIntrinsicWidth() - padding;
            int iconRight = itemView.getRight() - iconMargin - padding;
            icon.setBounds(new Rect(iconLeft, iconTop, iconRight, iconBottom));
            icon.draw(canvas);

        }

        // The superclass moves the row by dX; without this call the row would not follow the
        // finger.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
