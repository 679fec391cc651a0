/*
 * Plain holder of the weight screen's views. The fields are mutable and start as null, so they can
 * only be used after the screen has assigned them.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/** Views of the weight screen (layout fragment_weight), filled by WeightFragment.onCreateView. */
public final class FragmentWeightBinding {
    public ConstraintLayout root;
    public FloatingActionButton addButton;
    public LineChart chart;
    /** Shows the weight difference between the newest and the oldest entry. */
    public MaterialTextView weightSubtractionText;
    public RecyclerView recyclerView;
}
