/*
 * Shows the signed-in user's calorie entries as a list and a line chart, and lets rows be swiped
 * away or new ones added. onCreateView inflates the layout and gathers the add button, chart and
 * list into a ScreenViews binding. onViewCreated then points database at the user's node under
 * users, builds the adapter, attaches the swipe helper and sets a click listener on the add
 * button. onResume starts a one-time read through a CaloriesValueListener, which fills entries,
 * the adapter and the chart data, and then styles the chart and its axes. binding is set only
 * between onCreateView and onDestroyView, and each later step reads views from it.
 */
package app.calories;

import androidx.core.content.ContextCompat;

import views.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import actions.IndexedAction;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickListener;

import com.syrotec.calitracker.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import layouts.ScreenViews;

import model.CaloriesItem;

import util.Checks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class CaloriesFragment extends Fragment {
  /**
   * Set in onCreateView and nulled in onDestroyView, so it holds views only while the fragment's
   * view exists.
   */
  public ScreenViews binding;

  /**
   * Copied from the display metrics in onViewCreated and 0 before that; the adapter setup there
   * runs only for a non-zero value.
   */
  public float density;

  public CaloriesAdapter adapter;

  public DatabaseReference database;

  /**
   * Rows read from the database, rebuilt on each CaloriesValueListener pass and cleared when the
   * view is destroyed.
   */
  public final ArrayList<CaloriesItem> entries = new ArrayList<>();

  public String userId;

  public CaloriesFragment() {
  }

  /**
   * Turns a row's date text back into epoch milliseconds, using the same locale-dependent pattern
   * the value listener writes with. Text must therefore be parsed under the same default locale it
   * was formatted in. A null parse result gives 0, and a ParseException escapes unchecked through
   * sneakyThrow.
   */
  public static final long parseDate(@NonNull CaloriesFragment fragment, @NonNull String dateString) {
    try {
      long time;
      String stringDate = dateString;
      // A US default locale puts the month name first; any other locale puts the day first.
      if (Checks.areEqual(Locale.getDefault(), Locale.US)) {
        Date date1 =
            new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).parse(stringDate);
        time = date1 != null ? date1.getTime() : 0L;
      } else {
        Date date1 =
            new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).parse(stringDate);
        time = date1 != null ? date1.getTime() : 0L;
      }
      return time;
    } catch (ParseException exception) {
      // sneakyThrow rethrows the ParseException itself without wrapping it; this throw only
      // satisfies the compiler, since the call never returns.
      throw sneakyThrow(exception);
    }
  }

  public final void loadCalories() {
    // A single-value listener reads the user's node once and gets no later updates, so new data
    // needs another loadCalories call.
    CaloriesValueListener listener = new CaloriesValueListener(this);
    // database is set in onViewCreated; calling this earlier reaches the uninitialized-property
    // error.
    Query query = this.database;
    if (query != null) {
      query.addListenerForSingleValueEvent(listener);
    } else {
      Checks.throwUninitialized("database");
      throw null;
    }
  }

  @NonNull
  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Checks.checkParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_calories, container, false);
    // id follows the view currently being looked up, so the exception below names the first
    // required view that is missing.
    int id = R.id.Addcalories;
    FloatingActionButton fab = (FloatingActionButton) ViewUtils.findChildViewById(view, R.id.Addcalories);
    if (fab != null) {
      id = R.id.areaChart;
      LineChart areaChart = (LineChart) ViewUtils.findChildViewById(view, R.id.areaChart);
      if (areaChart != null) {
        id = R.id.calories_RV;
        RecyclerView caloriesRV = (RecyclerView) ViewUtils.findChildViewById(view, R.id.calories_RV);
        if (caloriesRV != null) {
          // The root is cast to ConstraintLayout, so the layout's root element must be one.
          ConstraintLayout constraintLayout = (ConstraintLayout) view;
          ScreenViews viewBinding = new ScreenViews();
          viewBinding.root = constraintLayout;
          viewBinding.button = fab;
          viewBinding.chart = areaChart;
          viewBinding.list = caloriesRV;
          this.binding = viewBinding;
          ConstraintLayout root = (ConstraintLayout) viewBinding.root;
          Checks.checkExpression(root, "getRoot(...)");
          return root;
        }
      }
    }
    // Reached only when one of the three required views is absent.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Entries and views go with the view; the value listener checks binding before it touches the
    // chart, because a read may finish after this point.
    this.entries.clear();
    this.binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The reload runs only while the fragment is attached, since the listener later needs its
    // context and adapter.
    if (isAdded()) {
      loadCalories();
    }
    ScreenViews views = this.binding;
    Checks.checkNotNull(views);
    LineChart areaChart = (LineChart) views.chart;
    Description description = areaChart.getDescription();
    description.setEnabled(false);
    areaChart.setTouchEnabled(true);
    areaChart.setDragEnabled(true);
    areaChart.setScaleEnabled(true);
    areaChart.setPinchZoom(true);
    areaChart.setDrawGridBackground(false);
    areaChart.setTextColor(ContextCompat.getColor(requireContext(), R.color.label_color));
    areaChart.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.secondary_background));
    XAxis xAxis = ((LineChart) views.chart).getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setGranularity(1.0f);
    // X values are epoch milliseconds held as floats, and this formatter turns each one back into
    // a month-and-day label.
    xAxis.setValueFormatter(new DateAxisFormatter());
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);
    xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.label_color));
    xAxis.setCenterAxisLabels(true);
    YAxis leftAxis = ((LineChart) views.chart).getAxisLeft();
    // The left axis is hidden, so values are labelled only on the right axis set up below.
    leftAxis.setEnabled(false);
    leftAxis.setDrawGridLines(false);
    leftAxis.setDrawAxisLine(false);
    leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.label_color));
    YAxis axisRight = ((LineChart) views.chart).getAxisRight();
    axisRight.setLabelXOffset(30.0f);
    axisRight.setDrawGridLines(false);
    axisRight.setEnabled(true);
    axisRight.setDrawLabels(true);
    axisRight.setDrawAxisLine(false);
    axisRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.label_color));
    Legend legend = ((LineChart) views.chart).getLegend();
    legend.setEnabled(false);
  }

  @Override
  public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    Checks.checkParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.density = getResources().getDisplayMetrics().density;
    // With no signed-in user, userId falls back to an empty string rather than null.
    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
    String uid = currentUser != null ? currentUser.getUid() : null;
    if (uid == null) {
      uid = "";
    }
    this.userId = uid;
    DatabaseReference child = FirebaseDatabase.getInstance().getReference().child("users");
    String str = this.userId;
    if (str == null) {
      Checks.throwUninitialized("userId");
      throw null;
    }
    this.database = child.child(str);
    float screenDensity = this.density;
    // The adapter, layout manager and swipe helper are set up only when the density is non-zero.
    if (screenDensity != 0.0f) {
      this.adapter =
          new CaloriesAdapter(getContext(), database,
              new IndexedAction(this, 1), screenDensity);
      ScreenViews views = this.binding;
      Checks.checkNotNull(views);
      RecyclerView recyclerView = (RecyclerView) views.list;
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      recyclerView.setLayoutManager(layoutManager);
      ScreenViews views2 = this.binding;
      Checks.checkNotNull(views2);
      RecyclerView recyclerView1 = (RecyclerView) views2.list;
      CaloriesAdapter adapter = this.adapter;
      if (adapter == null) {
        Checks.throwUninitialized("adapter");
        throw null;
      }
      recyclerView1.setAdapter(adapter);
      CaloriesAdapter adapter2 = this.adapter;
      if (adapter2 == null) {
        Checks.throwUninitialized("adapter");
        throw null;
      }
      CaloriesSwipeCallback swipeCallback = adapter2.swipeCallback;
      // The swipe callback comes from the adapter, so a delete acts on the same items list that
      // the RecyclerView shows.
      ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
      ScreenViews views3 = this.binding;
      Checks.checkNotNull(views3);
      itemTouchHelper.attachToRecyclerView((RecyclerView) views3.list);
    }
    ScreenViews views4 = this.binding;
    Checks.checkNotNull(views4);
    FloatingActionButton addCalories = (FloatingActionButton) views4.button;
    addCalories.setOnClickListener(new ClickListener(this, 4));
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
