/*
 * Builds a fragment holding a ViewPager2 and a TabLayout; WeightPagerAdapter fills the pager, and
 * the tabs get fixed colors. A TabLayoutMediator keeps tabs and pages in sync and asks
 * ForwardingCallback for each tab's label.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.stretching.metric.WeightPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.syrotec.calitracker.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** 
 *  @noinspection ALL
 */
public final class TabsFragment2 extends Fragment {
   /**
    * Assigned in onCreateView and null before the view is created; the same holds for tabLayout.
    */
   public ViewPager2 viewPager;

   public TabLayout tabLayout;

   /**
    * Builds the pager and the tab strip. Tab labels come from ForwardingCallback.onConfigureTab through the
    * kind 0 instance created below.
    */
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      int layoutId = R.layout.tabs_fragment;

      View rootView = inflater.inflate(layoutId, container, false);

      viewPager = rootView.findViewById(R.id.tab_pager);
      tabLayout = rootView.findViewById(R.id.tabs);



      // Turns off the pager's own saved-state handling, so after recreation it does not restore
      // its previous page or adapter state.
      viewPager.setSaveEnabled(false);


      WeightPagerAdapter pagerAdapter = new WeightPagerAdapter(this);



      viewPager.setAdapter(pagerAdapter);




      // A single-color list gives selected and unselected tab text the same color; only the
      // indicator color set below tells the selected tab apart.
      ColorStateList colorStateLists = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_light_dark));


      tabLayout.setTabTextColors(colorStateLists);



      tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_cyan_300));


      tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.primary_dark));






      ForwardingCallback tabConfigurationStrategy = new ForwardingCallback(this, 0);


      TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy);


      // attach must come after setAdapter, because TabLayoutMediator refuses to attach to a pager
      // without an adapter and builds the tabs from the adapter's item count.
      tabLayoutMediator.attach();


      return rootView;
   }

}
