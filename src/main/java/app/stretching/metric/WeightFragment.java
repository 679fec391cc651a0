/*
 * Shows the signed-in user's weight records as a line chart above a swipe-to-delete list.
 * onCreateView builds the view binding by hand, onViewCreated sets the user id, the database
 * reference, the adapter and the swipe helper, and onResume starts a one-time read through
 * WeightDataListener and styles the chart. The listener fills the shared weights list and reaches
 * the adapter, the binding and the user id through the static accessors. onDestroyView clears the
 * list and drops the binding, and the listener checks the binding before touching the chart.
 */
package app.stretching.metric;

import androidx.core.content.ContextCompat;

import actions.IndexedAction;

import views.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.firestore.FirebaseFirestore;

import util.Checks;

import app.stretching.R;
import app.ui.ClickHandler;

import bindings.FragmentWeightBinding;

import model.MetricEntry;

import app.metrics.MetricFetchHandler;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class WeightFragment extends Fragment {
    /**
     * Null from onDestroyView until the next onCreateView.
     */
    public FragmentWeightBinding binding;
    public WeightAdapter adapter;
    public float density;
    public DatabaseReference database;
    /**
     * Rebuilt by WeightDataListener on each load and copied by the adapter in setWeights.
     */
    public final ArrayList<MetricEntry> weights = new ArrayList<>();

    /**
     * Set in onViewCreated, falling back to an empty string when no user is signed in.
     */
    public String userId;

    /**
     * Reads a date string written by formatDate, choosing the same pattern by locale; it returns 0
     * if parsing yields null, and a ParseException is rethrown unchecked.
     */
    public static final long parseDate(WeightFragment fragment, String date) {
        try {
            // Only an exact match with Locale.US takes the month-first pattern; every other
            // locale, including other English ones, takes the day-first pattern.
            boolean usLocale = Checks.areEqual(Locale.getDefault(), Locale.US);
            long time = 0L;
            if (usLocale) {
                Date parsed = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).parse(date);
                if (parsed != null) {
                    time = parsed.getTime();
                }
            } else {
                Date parsed = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).parse(date);
                if (parsed != null) {
                    time = parsed.getTime();
                }
            }
            return time;
        } catch (Throwable thrown) {
            // sneakyThrow declares a RuntimeException return so this line compiles, but it throws
            // the original Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same two patterns as parseDate, so a round trip in the same locale keeps the day
     * and drops the time of day.
     */
    public static final String formatDate(WeightFragment fragment, long time) {
        return Checks.areEqual(Locale.getDefault(), Locale.US)
                ? new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date(time)).toString()
                : new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date(time)).toString();
    }

    /**
     * Static accessors used by WeightDataListener to reach the fragment's fields.
     */
    public static final WeightAdapter getAdapter(WeightFragment fragment) {
        return fragment.adapter;
    }

    public static final FragmentWeightBinding getBinding(WeightFragment fragment) {
        FragmentWeightBinding binding = fragment.binding;
        Checks.checkNotNull(binding);
        return binding;
    }

    public static final String getUserId(WeightFragment fragment) {
        return fragment.userId;
    }

    /**
     * Reads the user's document from the Firestore users collection. The success path runs through
     * a MetricFetchHandler built with both callbacks and wrapped in a TaskCallbackAdapter, while a
     * failure goes straight to onFailure.
     */
    public static void fetchUserDocument(String userId, MetricTextCallback onSuccess, MetricTextCallback onFailure) {
        FirebaseFirestore instance = FirebaseFirestore.getInstance();
        Checks.checkExpressionNotNull(instance, "getInstance(...)");
        // The get() call is asynchronous; the listeners attached below run when it completes.
        Task task = instance.collection("users").document(userId).get();
        MetricFetchHandler successCallback = new MetricFetchHandler(1, onSuccess, onFailure);
        task.addOnSuccessListener(new TaskCallbackAdapter(successCallback)).addOnFailureListener(new TaskCallbackAdapter(onFailure));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_weight, container, false);


        // id tracks the view currently being looked up, so the error below names the first one
        // that is missing.
        int id = R.id.addBtn;
        FloatingActionButton addBtn = (FloatingActionButton) ViewUtils.findChildViewById(view, R.id.addBtn);
        if (addBtn != null) {
            id = R.id.chart;
            LineChart chart = (LineChart) ViewUtils.findChildViewById(view, R.id.chart);
            if (chart != null) {
                id = R.id.goalText;
                MaterialTextView goalText = (MaterialTextView) ViewUtils.findChildViewById(view, R.id.goalText);
                if (goalText != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        // The cast assumes the layout's root is a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new FragmentWeightBinding();
                        binding.root = root;
                        binding.addButton = addBtn;
                        binding.chart = chart;
                        binding.weightSubtractionText = goalText;
                        binding.recyclerView = recyclerView;
                        root = (ConstraintLayout) binding.root;
                        Checks.checkExpressionNotNull(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name of the missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        NullPointerException exception = new NullPointerException(message);
        throw exception;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list goes with the view, and a null binding makes the listener skip the chart.
        weights.clear();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With a density of 0 the adapter and the swipe helper below are never set up.
        this.density = getResources().getDisplayMetrics().density;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        String uid;
        if (currentUser == null || (uid = currentUser.getUid()) == null)
            uid = "";
        this.userId = uid;
        // The records are the children of the users node for this uid, and they are read and
        // deleted there.
        this.database = FirebaseDatabase.getInstance().getReference().child("users").child(uid);
        float currentDensity = this.density;
        if (currentDensity != 0.0F) {
            Context context = getContext();
            DatabaseReference reference = this.database;
            if (reference == null) {
                Checks.throwUninitialized("database");
                throw null;
            }
            // IndexedAction becomes the adapter's onDataChanged callback, which runs before each
            // deletion.
            this.adapter = new WeightAdapter(context, reference, new IndexedAction(this, 3), currentDensity);
            RecyclerView recyclerView = (RecyclerView) getBinding(this).recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            recyclerView = (RecyclerView) getBinding(this).recyclerView;
            WeightAdapter adapter = this.adapter;
            if (adapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            recyclerView.setAdapter(adapter);
            adapter = this.adapter;
            if (adapter == null) {
                Checks.throwUninitialized("adapter");
                throw null;
            }
            SwipeToDeleteCallback swipeCallback = adapter.swipeCallback;
            // Attaching the helper with the adapter's callback is what turns swipes into delete
            // prompts.
            ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
            touchHelper.attachToRecyclerView((RecyclerView) getBinding(this).recyclerView);
        }
        FloatingActionButton addButton = (FloatingActionButton) getBinding(this).addButton;
        // The add button's action is delegated to ClickHandler.
        addButton.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the listener is called back later, after the chart styling
        // below.
        if (isAdded())
            loadWeights();

        FragmentWeightBinding currentBinding = this.binding;
        Checks.checkNotNull(currentBinding);
        LineChart chart = (LineChart) currentBinding.chart;
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);
        chart.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.weight_record_text_color));
        chart.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.main_screen_screen_view_color));
        currentBinding = this.binding;
        Checks.checkNotNull(currentBinding);
        XAxis xAxis = ((LineChart) currentBinding.chart).getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x values are milliseconds, so a granularity of 1.0 is one millisecond.
        xAxis.setGranularity(1.0F);
        // Turns the millisecond x values into date labels.
        xAxis.setValueFormatter(new DateAxisFormatter());
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.weight_record_text_color));
        xAxis.setCenterAxisLabels(true);
        currentBinding = this.binding;
        Checks.checkNotNull(currentBinding);
        YAxis axisLeft = ((LineChart) currentBinding.chart).getAxisLeft();
        // The left axis is hidden and the values are labelled on the right axis, which is offset
        // by 30.
        axisLeft.setEnabled(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.weight_record_text_color));
        currentBinding = this.binding;
        Checks.checkNotNull(currentBinding);
        YAxis axisRight = ((LineChart) currentBinding.chart).getAxisRight();
        axisRight.setLabelXOffset(30.0F);
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(true);
        axisRight.setDrawLabels(true);
        axisRight.setDrawAxisLine(false);
        axisRight.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.weight_record_text_color));
        currentBinding = this.binding;
        Checks.checkNotNull(currentBinding);
        ((LineChart) currentBinding.chart).getLegend().setEnabled(false);
    }

    /**
     * Makes a single-value read rather than a lasting subscription, so later changes such as
     * deletions do not reload the list by themselves; if the fragment is not both added and
     * visible, nothing happens.
     */
    public final void loadWeights() {
        if (isAdded() && isVisible()) {
            WeightDataListener listener = new WeightDataListener(this);
            Query databaseRef = database;
            if (databaseRef != null) {
                databaseRef.addListenerForSingleValueEvent(listener);
                return;
            }
            Checks.throwUninitialized("database");
            throw null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged, even
        // a checked one.
        throw (T) thrown;
    }
}
