/*
 * Hosts a four-page tabbed pager for the region screens and opens it on the page named by an
 * argument. onCreateView inflates the layout, builds the pager adapter over the child fragment
 * manager, links the tab strip to the pager, and then reads "param_tab" to pick the starting page.
 * The inner adapter creates a new page fragment on each getItem call, records it in the matching
 * outer field, and supplies the tab titles from string resources.
 */
package com.valbenia.android.MyRegion.view;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valbenia.android.R;

public class MyRegionFragment extends Fragment {

    private final String TAB_AREA_COMPARISON = "AREA COMPARISON";
    private final String TAB_REGION_WISE_CLUBNETSURF = "REGIONWISE CLUB NETSURF";

    private final String TAB_REGION_WISE_ACHIEVE = "REGIONWISE FASTTRACK ACHEIVERS";
    ViewPager viewPager;
    TabLayout tabLayout;
    private View view = null;
    private AreaComparisonFragment areaComparisonFragment = null;
    private CycleWiseClubNetsurfFragment cycleWiseClubNetsurfFragment = null;
    private FastTrackNetsurf fastTrackNetsurf = null;
    /**
     * Each of these four holds the page fragment the adapter most recently created for its
     * position, and getItem replaces it every time that page is rebuilt.
     */
    private RegionWiseSuperTrackAchieverFragment fastTrackSuperAchieverNetsurf = null;

    public MyRegionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_region, null);
        viewPager = view.findViewById(R.id.pager_my_region);
        tabLayout = view.findViewById(R.id.tabs_my_region);
        setUpViewPager();
        setTabLayout();

        Bundle getBundle = getArguments();

        // Matching ignores case: "Area" opens page 0, "Fasttrack" opens page 2, and any other
        // non-null value opens page 1, so page 3 is never chosen here. With no arguments or no
        // "param_tab", the pager stays on its default page.
        if (getArguments() != null && getArguments().getString("param_tab") != null) {
            String tab = getBundle.getString("param_tab", null);
            if (tab.equalsIgnoreCase("Area")) {
                viewPager.setCurrentItem(0);
            } else if (tab.equalsIgnoreCase("Fasttrack")) {
                viewPager.setCurrentItem(2);
            } else {
                viewPager.setCurrentItem(1);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setUpViewPager() {

        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyRegionFragmentPagerAdapter adapter = new MyRegionFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
    }

    private void setTabLayout() {
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Linking fills the tab strip from the adapter's page count and titles, so the adapter
        // must already be set on the pager before this call.
        tabLayout.setupWithViewPager(viewPager);


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tapping a tab moves the pager to the same index.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Positions 0 to 3 map to the same four pages in both getItem and getPageTitle.
     */
    public class MyRegionFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private static final int NUMBER_OF_PAGES = 4;

        public MyRegionFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                areaComparisonFragment = new AreaComparisonFragment();
                fragment = areaComparisonFragment;
            } else if (position == 1) {
                cycleWiseClubNetsurfFragment = new CycleWiseClubNetsurfFragment();
                fragment = cycleWiseClubNetsurfFragment;
            } else if (position == 2) {
                fastTrackNetsurf = new FastTrackNetsurf();
                fragment = fastTrackNetsurf;
            } else {
                fastTrackSuperAchieverNetsurf = new RegionWiseSuperTrackAchieverFragment();
                fragment = fastTrackSuperAchieverNetsurf;
            }


            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
            // so every page is rebuilt through getItem.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // getActivity() must be non-null here, so titles can only be built while the
                // fragment is attached. Any position from 3 upward gets the super track title.
                return getActivity().getResources().getString(R.string.area_comp);
            } else if (position == 1) {
                return getActivity().getResources().getString(R.string.club_comp);
            } else if (position == 2) {
                return getActivity().getResources().getString(R.string.FAST_NET);
            }
            return getActivity().getResources().getString(R.string.SUPERTRACK);
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }
    }
}
