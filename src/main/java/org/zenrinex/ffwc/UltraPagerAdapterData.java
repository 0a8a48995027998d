/*
 * Builds station pages from layout_child_data, one per entry of stationList, each showing the
 * station's stname and carrying a WebView tagged "cv" plus its position for lookup by tag. Each
 * page is a LinearLayout added to the container on instantiation and removed on destroy, and that
 * same view is the page key.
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

public class UltraPagerAdapterData extends PagerAdapter {
    public int size = 0;
    private boolean isMultiScr;
    private ViewGroup container;
    List<Station> stationList;

    public UltraPagerAdapterData(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    /**
     * Stores the list itself, not a copy, so the page count tracks its current size.
     */
    public UltraPagerAdapterData(boolean isMultiScr, List<Station> stationList) {
        this.isMultiScr = isMultiScr;
        this.stationList = stationList;
    }


    @Override
    public int getCount() {
        // With no list the count is 0, since building a page dereferences stationList.
        return stationList != null ? stationList.size(): 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Page key and view are the same object, so identity comparison suffices.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(( LinearLayout ) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.container = container;
        LinearLayout pagerLayout = ( LinearLayout ) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_child_data, null);
        TextView pager_textview = pagerLayout.findViewById(R.id.pager_textview);
        // Throws if position is outside stationList, so positions must stay below getCount.
        pager_textview.setText(stationList.get(position).getStname());
        pagerLayout.setId(position);
        WebView wv = pagerLayout.findViewById(R.id.chart);
        wv.setTag("cv" + position);
        TextView subTitle = pagerLayout.findViewById(R.id.subTitle);
        // Gives each page's subtitle its own id, R.id.subTitle plus the position; position 0 keeps
        // the original id.
        subTitle.setId(position + R.id.subTitle);

        // Colors are set for positions 0 through 4 only; any later position leaves the inflated
        // background unchanged.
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

    /**
     * Returns the name of the station at the given position.
     */
    public String getStationName(int position) {
        return stationList.get(position).getStname();
    }
}
