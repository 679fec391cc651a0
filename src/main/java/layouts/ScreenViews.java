/*
 * Mutable holder of the calories screen's button, chart and list. The fields are null until the
 * screen assigns them.
 */
package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the calories screen (layout fragment_calories), filled by CaloriesFragment.onCreateView. */
public final class ScreenViews {
    public ConstraintLayout root;
    public FloatingActionButton button;
    public LineChart chart;
    public RecyclerView list;
}
