/*
 * Fragment showing a tab strip above a ViewPager2. onCreateView inflates fragment_tabs and stores
 * its two required children in a Binding. onViewCreated copies them into fields and colours the
 * tabs. When a user is signed in, it also launches MetricPagerLoader with that user's document in
 * the users collection.
 */
package app.ui;

import com.syrotec.calitracker.R;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import views.ViewUtils;

public final class TabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public Binding binding;

    public final FirebaseFirestore firestore;
    public final FirebaseAuth auth;

    /**
     * The Firestore and auth instances are taken at construction, before any lifecycle callback
     * runs.
     */
    public TabsFragment() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        this.firestore = firestore;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        this.auth = firebaseAuth;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // missingId names the view reported if a lookup fails. It starts as tabs and becomes pager
        // once the tab strip is found. For example, a layout with tabs but no pager reports the
        // pager's resource name.
        int missingId = R.id.tabs;
        View inflate = layoutInflater.inflate(R.layout.fragment_tabs, viewGroup, false);
        TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(inflate, R.id.tabs);
        if (tabLayout != null) {
            missingId = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) ViewUtils.findChildViewById(inflate, R.id.pager);
            if (viewPager2 != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout root = (LinearLayout) inflate;
                this.binding = new Binding(root, tabLayout, viewPager2);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; it stays null until the next onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The Binding constructor stores the tab strip as primary and the pager as secondary.
        this.viewPager = (ViewPager2) this.binding.secondary;
        this.tabLayout = (TabLayout) this.binding.primary;
        // A single-colour state list gives selected and unselected tabs the same text colour.
        this.tabLayout.setTabTextColors(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.tab_text)));
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.tab_background));
        this.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.tab_indicator));
        FirebaseUser currentUser = this.auth.getCurrentUser();
        // With no signed-in user, no loader is launched.
        if (currentUser != null) {
            DocumentReference document = this.firestore.collection("users").document(currentUser.getUid());
            // The coroutine runs on the main thread in the fragment's lifecycle scope, so it is
            // cancelled when the fragment is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new MetricPagerLoader(document, this));
        }
    }

    /**
     * The views of fragment_tabs: the root, the tab strip (primary) and the pager (secondary).
     */
    public static final class Binding {
        public final LinearLayout root;
        public final View primary;
        public final View secondary;

        public Binding(LinearLayout root, View primary, View secondary) {
            this.root = root;
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
