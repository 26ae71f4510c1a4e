/*
 * Supplies pager pages, each a new RegionWatchFragment whose argument bundle carries a position, a
 * flag for supplied watch data, the cycle id and both lists. The mode depends on whether the watch
 * list is null. With a watch list there is one page per entry. With only a region list there is a
 * single page pinned to the position given at construction.
 */
package com.valbenia.android.MyRegion.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.valbenia.android.MyRegion.model.RegionListModel;
import com.valbenia.android.MyRegion.model.RegionWatchModel;
import com.valbenia.android.MyRegion.view.RegionWatchFragment;

import java.util.ArrayList;

public class AreaComparisonAdapter extends FragmentStatePagerAdapter {

    private ArrayList<RegionListModel> regionList = null;

    private ArrayList<RegionWatchModel.Response> regionWatchModelList = null, initialRegionWatchData = new ArrayList<>();

    private int cycleId = 0;

    private int regionListPosition = 0;

    public AreaComparisonAdapter(FragmentManager fragmentManager, ArrayList<RegionWatchModel.Response> responseArrayList, ArrayList<RegionListModel> regionList, int position, int cycle_id) {
        super(fragmentManager);
        this.regionList = regionList;
        this.regionWatchModelList = responseArrayList;
        this.regionListPosition = position;
        this.cycleId = cycle_id;
    }

    @Override
    public Fragment getItem(int position) {

        // Single-page mode: the page gets the stored region position, the flag false and a null
        // watch list. Example: with no watch list, three regions and position 2, getCount is 1 and
        // page 0 is told position 2.
        if (regionWatchModelList == null && regionList != null) {
            Bundle bundle = null;
            bundle = new Bundle();
            bundle.putInt("position", regionListPosition);
            bundle.putBoolean("init_region_data", false);
            bundle.putInt("cycleId", cycleId);
            bundle.putParcelableArrayList("regionList", regionList);
            bundle.putParcelableArrayList("regionWatchList", regionWatchModelList);
            Fragment fragment = new RegionWatchFragment();
            fragment.setArguments(bundle);
            return fragment;
        } else {

            // Page k gets position k and the flag true. When both lists are null, getCount is 0,
            // so no page is requested.
            Bundle bundle = null;
            bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putBoolean("init_region_data", true);
            bundle.putInt("cycleId", cycleId);
            bundle.putParcelableArrayList("regionList", regionList);
            bundle.putParcelableArrayList("regionWatchList", regionWatchModelList);
            Fragment fragment = new RegionWatchFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    @Override
    public int getCount() {
        // Mirrors the branch in getItem: a watch list of 4 entries gives 4 pages even when the
        // region list is also set.
        if (regionWatchModelList != null) {
            return regionWatchModelList.size();
        } else if (regionList != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
        // rebuilds all pages with fresh arguments.
        return POSITION_NONE;
    }
}
