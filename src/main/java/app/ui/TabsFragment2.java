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
   public static final int DEFAULT_TAB = 0;

   public ViewPager2 a;

   public TabLayout b;

   /**
    * Builds the pager and the tab strip. Tab labels come from ForwardingCallback.onConfigureTab through the
    * kind 0 instance created below.
    */
   public View onCreateView(LayoutInflater lInflInflater, ViewGroup lViewGrParent, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(lInflInflater, "inflater");
      int layoutId = R.layout.tabs_fragment;

      // attachToRoot is false because the fragment manager adds the returned view itself.
      View rootView = lInflInflater.inflate(layoutId, lViewGrParent, false);

      a = rootView.findViewById(R.id.tab_pager);
      b = rootView.findViewById(R.id.tabs);

      ViewPager2 viewPager2 = a;


      // The pager does not save its own view state, so after recreation it does not restore its
      // page from it.
      viewPager2.setSaveEnabled(false);


      WeightPagerAdapter pagerAdapter = new WeightPagerAdapter(this);


      ViewPager2 viewPager21 = a;

      viewPager21.setAdapter(pagerAdapter);


      TabLayout tabLayout = b;


      ColorStateList colorStateLists = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.primary_light_dark));


      // A single-colour list, so selected and unselected tab text share one colour and only the
      // indicator marks the selection.
      tabLayout.setTabTextColors(colorStateLists);


      TabLayout tabLayout1 = b;

      tabLayout1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_cyan_300));

      TabLayout tabLayout2 = b;

      tabLayout2.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.primary_dark));


      TabLayout tabLayout3 = b;


      ViewPager2 viewPager22 = a;


      ForwardingCallback tabConfigurationStrategy = new ForwardingCallback(this, 0);


      TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout3, viewPager22, tabConfigurationStrategy);


      tabLayoutMediator.attach();


      return rootView;
   }

}
