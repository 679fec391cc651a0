/*
 * Keeps the row of page-indicator dots on the login screen in step with a ViewPager2. Whenever a
 * page is selected, every dot is drawn inactive and then the selected one is drawn active; the
 * scroll callbacks do nothing.
 */
package app.ui;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.syrotec.calitracker.R;
import com.syrotec.calitracker.View.LoginScreen;

public final class ImageSliderPageListener extends ViewPager2.OnPageChangeCallback {

    public final LoginScreen screen;
    /**
     * The number of dots reset on each selection. It must not exceed images.length, and every
     * selected position must be below images.length.
     */
    public final int count;
    public final ImageView[] images;

    public ImageSliderPageListener(LoginScreen screen, int count, ImageView[] images)
    {
        this.screen = screen;
        this.count = count;
        this.images = images;
    }

    @Override
    public final void onPageSelected(int position)
    {
        int index = 0;
        LoginScreen loginScreen = screen;
        int total = count;
        ImageView dots[] = images;
        // reset every indicator, then highlight the selected page
        while (index < total)
        {
            dots[index].setImageDrawable(ContextCompat.getDrawable(loginScreen.getApplicationContext(), R.drawable.indicator_inactive));
            index++;
        }
        // Example: with count 3 and position 1, dots 0, 1 and 2 are set inactive, then dot 1 is
        // switched to active.
        dots[position].setImageDrawable(ContextCompat.getDrawable(loginScreen.getApplicationContext(), R.drawable.indicator_active));
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
        // Not Implemented

    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Not Implemented

    }
}
