/*
 * Builds one page per caption string: each page is inflated from layout_child_rainfall and shows
 * the caption at its position. Its WebView is tagged "cv" plus the position so RainfallActivity
 * can load an image into it, and the page is removed from the container when destroyed.
 */
package org.zenrinex.ffwc;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class UltraPagerAdapterRainfall extends PagerAdapter {
    /**
     * Page count, taken once from list.size() in the two-argument constructor; stays 0 with the
     * one-argument constructor.
     */
    public int size = 0;
    private boolean isMultiScr;
    private ViewGroup container;
    List<String> list;

    /**
     * Leaves list null and size 0, so the pager shows no pages and instantiateItem never reads the
     * list.
     */
    public UltraPagerAdapterRainfall(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    public UltraPagerAdapterRainfall(boolean isMultiScr, List<String> list) {
        this.isMultiScr = isMultiScr;
        this.list = list;
        // Captured here, so entries added to the list later do not change getCount.
        this.size = list.size();
    }

    @Override
    public int getCount() {
        return this.size;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(( LinearLayout ) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        LinearLayout pagerLayout = ( LinearLayout ) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_child_rainfall, null);
        TextView pager_textview = pagerLayout.findViewById(R.id.pager_textview);
        pager_textview.setText(list.get(position));
        pagerLayout.setId(position);
        WebView wv = pagerLayout.findViewById(R.id.chart);
        wv.setTag("cv" + position);
        TextView subTitle = pagerLayout.findViewById(R.id.subTitle);
        // Subtitle ids become R.id.subTitle plus position, e.g. page 1 gets R.id.subTitle + 1.
        subTitle.setId(position + R.id.subTitle);

        // Pages 0 to 4 get fixed colors; the GBM set's pages 5 to 9 keep the layout background.
        switch (position) {
            case 0:
                pagerLayout.setBackgroundColor(Color.parseColor("#2196F3"));
                break;
            case 1:
                pagerLayout.setBackgroundColor(Color.parseColor("#673AB7"));
                break;
            case 2:
                pagerLayout.setBackgroundColor(Color.parseColor("#009688"));
                break;
            case 3:
                pagerLayout.setBackgroundColor(Color.parseColor("#607D8B"));
                break;
            case 4:
                pagerLayout.setBackgroundColor(Color.parseColor("#F44336"));
                break;
        }
        container.addView(pagerLayout);
        return pagerLayout;
    }
}
