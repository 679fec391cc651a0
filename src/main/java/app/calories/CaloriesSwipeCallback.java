/*
 * Handles left swipes on calorie rows. While a row moves, a red strip with a delete icon is drawn
 * in the space it uncovers; when the swipe completes, a confirm dialog opens. Both dialog buttons
 * get a DeleteDialogClickListener for the swiped position, with action 0 for yes and action 1 for
 * no. The adapter therefore changes only after the user answers.
 */
package app.calories;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotec.calitracker.R;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import util.Checks;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class CaloriesSwipeCallback extends ItemTouchHelper.SimpleCallback {
  public final CaloriesAdapter adapter;

  public CaloriesSwipeCallback(CaloriesAdapter caloriesAdapter) {
    // No drag directions; rows are swiped to the left only.
    super(0, ItemTouchHelper.LEFT);
    this.adapter = caloriesAdapter;
  }

  @Override
  public final void onSwiped(RecyclerView.ViewHolder itemViewHolder, int direction) {
    Checks.checkParameter(itemViewHolder, "viewHolder");
    // The position is taken at swipe time and stored in both listeners, so it must still point to
    // the same row when a button is pressed.
    int position = itemViewHolder.getAdapterPosition();
    CaloriesAdapter caloriesAdapter = this.adapter;
    Context context = caloriesAdapter.context;
    Checks.checkNotNull(context);
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
    Context context2 = caloriesAdapter.context;
    builder.setTitle(context2.getString(R.string.delete_calories));
    builder.setMessage(context2.getString(R.string.are_you_sure));
    builder.setPositiveButton(context2.getString(R.string.yes), new DeleteDialogClickListener(caloriesAdapter, position, 0));
    builder.setNegativeButton(context2.getString(R.string.no), new DeleteDialogClickListener(caloriesAdapter, position, 1));
    // The swiped row stays out of place until a button handler either removes it or calls
    // notifyItemChanged to redraw it.
    builder.show();
  }

  @Override
  public final void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                      RecyclerView.ViewHolder itemViewHolder, float dX,
                      float dY, int actionState, boolean isActive) {
    Checks.checkParameter(canvas, "c");
    Checks.checkParameter(recyclerView, "recyclerView");
    Checks.checkParameter(itemViewHolder, "viewHolder");
    // Swiping: paint a red background with a delete icon behind the item
    if (actionState == 1) {
      View view = itemViewHolder.itemView;
      Checks.checkExpression(view, "itemView");
      CaloriesAdapter caloriesAdapter = this.adapter;
      Context context = caloriesAdapter.context;
      Checks.checkNotNull(context);
      ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.view_red));
      // dX is negative for a left swipe, so the strip from right + dX to right covers just the
      // uncovered area: with right at 1080 and dX at -200, it spans x 880 to 1080. Its bottom is
      // raised by padding.
      colorDrawable.setBounds((view.getRight() + ((int) dX)), view.getTop(), view.getRight(),
          view.getBottom() - caloriesAdapter.padding);
      colorDrawable.draw(canvas);
      Drawable icon = ContextCompat.getDrawable(caloriesAdapter.context, R.drawable.delete_ic);
      int height = (view.getHeight() - caloriesAdapter.padding);
      Checks.checkNotNull(icon);
      // The margin is (row height minus padding minus icon height) / 2, which centres the icon
      // vertically; it is reused as the gap from the right edge. For example, a row of 200,
      // padding of 32 and icon of 48 give (168 - 48) / 2 = 60.
      int intrinsicHeight = (height - icon.getIntrinsicHeight()) / 2;
      int top = view.getTop() + intrinsicHeight;
      int intrinsicHeight2 = icon.getIntrinsicHeight() + top;
      // In that example the icon's left edge is right - 60 - 48 - 32 and its right edge is right -
      // 60 - 32, so it sits margin plus padding in from the row's edge.
      int right = (((view.getRight() - intrinsicHeight) - icon.getIntrinsicWidth()) -
          caloriesAdapter.padding);
      int right2 = (view.getRight() - intrinsicHeight) - caloriesAdapter.padding;
      icon.setBounds(new Rect(right, top, right2, intrinsicHeight2));
      icon.draw(canvas);
    }
    // super runs after the custom drawing, so the row is drawn, moved by dX, on top of the
    // background.
    super.onChildDraw(canvas, recyclerView, itemViewHolder, dX, dY, actionState, isActive);
  }

  @Override
  public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder itemViewHolder,
                      RecyclerView.ViewHolder target) {
    Checks.checkParameter(recyclerView, "recyclerView");
    Checks.checkParameter(itemViewHolder, "viewHolder");
    return true;
  }
}
