/*
 * Builds each calculator page anew from its position and the unit string captured at construction.
 * metric is final, so a unit change needs a new adapter.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.settings.BmiFragment;
import app.settings.HarrisBmrFragment;
import app.settings.MifflinBmrFragment;
import app.settings.RatioFragment;

/**
 * The calculator pages, BMI then BMR, in the user's units: "Lb" gives the feet/inches/pounds
 * screens, any other Metric (the default "Kg") the centimetre/kilogram ones.
 */
public final class MetricPagerAdapter extends FragmentStateAdapter {
    public final String metric;

    public MetricPagerAdapter(Fragment owner, String metric) {
        super(owner);
        this.metric = metric;
    }

    @Override
    public Fragment createFragment(int position) {
        // The test is case-sensitive and null-safe, so "lb" or a null metric count as metric
        // units.
        boolean imperial = "Lb".equals(metric);
        // Any position other than 0 gives the BMR page; getItemCount keeps positions to 0 and 1.
        if (position == 0) {
            return imperial ? new BmiFragment() : new RatioFragment();
        }
        return imperial ? new HarrisBmrFragment() : new MifflinBmrFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
