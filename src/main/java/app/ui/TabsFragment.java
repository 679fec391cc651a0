package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.concurrent.atomic.AtomicReference;

import compat.ContextHelper;
import contextkit.ExecutionContext;
import coroutines.DispatcherHolder;
import coroutines.Supervisor;
import handler.HandlerDispatcher;
import holders.CompositeHolder;
import mainthread.MainDispatcherHolder;
import runtime.RuntimeSupport;
import scheduler.SchedulerDispatcher;
import shared.ViewUtils;

/**
 * Fragment holding a tab strip and a pager, loaded from the signed-in user's Firestore document.
 */
public final class TabsFragment extends androidx.fragment.app.C_2 {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public CompositeHolder binding;

    public final FirebaseFirestore firestore;
    public final FirebaseAuth auth;

    /**
     * The Firestore and auth instances are fetched once, when the fragment is constructed.
     */
    public TabsFragment() {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        this.firestore = firestore;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        this.auth = firebaseAuth;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Tracks which lookup is in progress, so the exception names the first required view that
        // is missing.
        int missingId = 2131362472;
        View inflate = layoutInflater.inflate(2131558476, viewGroup, false);
        TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(inflate, 2131362472);
        if (tabLayout != null) {
            missingId = 2131362569;
            ViewPager2 viewPager2 = (ViewPager2) ViewUtils.findChildViewById(inflate, 2131362569);
            if (viewPager2 != null) {
                LinearLayout root = (LinearLayout) inflate;
                this.binding = new CompositeHolder(root, tabLayout, viewPager2, 10, 0);
                return root;
            }
        }
        // Reached only when either the tab layout or the pager is missing from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept reachable. The binding is valid only
        // between onCreateView and this call.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Reads the binding, so this must run after onCreateView has set it.
        this.viewPager = (ViewPager2) this.binding.secondary;
        this.tabLayout = (TabLayout) this.binding.primary;
        TabLayout tabLayout = this.tabLayout;
        tabLayout.setTabTextColors(ColorStateList.valueOf(ContextHelper.getColor(requireContext(), 2131099702)));
        TabLayout tabLayout2 = this.tabLayout;
        tabLayout2.setBackgroundColor(ContextHelper.getColor(requireContext(), 2131099765));
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.setSelectedTabIndicatorColor(ContextHelper.getColor(requireContext(), 2131099706));
        FirebaseUser currentUser = this.auth.getCurrentUser();
        // With no signed-in user, no load is started.
        if (currentUser != null) {
            DocumentReference document = this.firestore.collection("users").document(currentUser.getUid());
            androidx.lifecycle.q_2 lifecycle = getLifecycle();
            androidx.lifecycle.s_2 scope;
            // Reuse the lifecycle's coroutine scope, creating and registering it on first use.
            outer:
            while (true) {
                AtomicReference atomicReference = lifecycle.a;
                scope = (androidx.lifecycle.s_2) atomicReference.get();
                if (scope != null) {
                    break;
                }
                Supervisor job = new Supervisor(null);
                SchedulerDispatcher dispatcher = DispatcherHolder.DEFAULT;
                ExecutionContext context = RuntimeSupport.combine(job, ((HandlerDispatcher) MainDispatcherHolder.MAIN).immediate);
                scope = new androidx.lifecycle.s_2(lifecycle, context);
                do {
                    // Only one scope can be published. If another thread set the slot first, the
                    // compare fails, the inner loop sees a non-null value and exits, and the outer
                    // loop picks up the winner's scope.
                    if (atomicReference.compareAndSet(null, scope)) {
                        SchedulerDispatcher dispatcher2 = DispatcherHolder.DEFAULT;
                        // Only the thread that published the scope launches this job, so it starts
                        // once per lifecycle.
                        RuntimeSupport.launch(scope, ((HandlerDispatcher) MainDispatcherHolder.MAIN).immediate, new androidx.lifecycle.r_2(scope, null), 2);
                        break outer;
                    }
                } while (atomicReference.get() == null);
            }
            SchedulerDispatcher dispatcher3 = DispatcherHolder.DEFAULT;
            // Starts the loader in the lifecycle's scope on the main dispatcher.
            RuntimeSupport.launch(scope, MainDispatcherHolder.MAIN, new MetricPagerLoader(document, this, null), 2);
        }
    }
}
