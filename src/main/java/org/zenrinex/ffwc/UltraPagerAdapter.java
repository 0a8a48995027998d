/*
 * Supplies the pages of a station carousel: getCount follows stationList, and instantiateItem
 * inflates layout_child for a position and shows that station's stname. It tags the page's WebView
 * "cv" plus the position so an activity can find it by tag, then adds the page to the pager
 * container. The page view itself is the key object, which isViewFromObject compares by identity
 * and destroyItem removes.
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

public class UltraPagerAdapter extends PagerAdapter {
    public int size = 0;
    private boolean isMultiScr;
    private ViewGroup container;
    List<Station> stationList;

    public UltraPagerAdapter(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    /**
     * Keeps the given list reference, so pages read whatever it holds when they are built.
     */
    public UltraPagerAdapter(boolean isMultiScr, List<Station> stationList) {
        this.isMultiScr = isMultiScr;
        this.stationList = stationList;
    }


    @Override
    public int getCount() {
        // Without a list there are no pages, since instantiateItem reads stationList.
        return stationList != null ? stationList.size(): 0;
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
        // Inflated with a null parent and added to the container below, once per instantiation.
        LinearLayout pagerLayout = ( LinearLayout ) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_child, null);
        TextView pager_textview = pagerLayout.findViewById(R.id.pager_textview);
        pager_textview.setText(stationList.get(position).getStname());
        pagerLayout.setId(position);
        WebView wv = pagerLayout.findViewById(R.id.chart);
        wv.setTag("cv" + position);
        TextView subTitle = pagerLayout.findViewById(R.id.subTitle);
        // Offsets the subtitle's id by position, e.g. position 2 gives R.id.subTitle + 2, so pages
        // hold distinct ids.
        subTitle.setId(position + R.id.subTitle);

        // Only positions 0 to 4 get a fixed background color; later pages keep the layout's own.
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
