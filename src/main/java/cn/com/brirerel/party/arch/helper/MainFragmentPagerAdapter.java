/*
 * Supplies the main screen's tab pages from a fragment list given by the caller, with tab titles
 * loaded once from the homepage string-array resource in the constructor. getItem returns the
 * fragment stored at each of positions 0 to 4. On each fetch it re-attaches the shared activity
 * callback, and it fills a null slot with a newly created fragment. The page count comes from the
 * list and the titles come from the array by the same index, so the two must line up position for
 * position.
 */
package cn.com.brirerel.party.arch.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.fragment.HomePageFragment;
import cn.com.brirerel.party.arch.fragment.OrganizationFragment;
import cn.com.brirerel.party.arch.fragment.WorkFragment;
import cn.com.brirerel.party.arch.fragment.SettingFragment;
import cn.com.brirerel.party.arch.fragment.TodoFragment;
import cn.com.brirerel.party.callback.ActivityCallback;

import java.util.ArrayList;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Used only in the constructor, to read the title array.
     */
    private Context context;
    /**
     * Empty only until the constructor replaces it with the resource array.
     */
    private String[] mTitles = new String[] {};
    private ActivityCallback activityCallback;
    private ArrayList<Fragment> fragmentsList;

    /**
     * Returns the adapter's own array, not a copy, so changing an element changes the title that
     * getPageTitle shows.
     */
    public String[] getmTitles() {
        return mTitles;
    }

    /**
     * The list is kept by reference, so later changes by the caller change getCount. A null list
     * becomes an empty one, which gives zero pages.
     */
    public MainFragmentPagerAdapter(Context ctx, FragmentManager fragmentManager, ActivityCallback activityCallback, ArrayList<Fragment> list){
        super(fragmentManager);
        this.context = ctx;
        // Titles are fixed here and never reloaded.
        mTitles = context.getResources().getStringArray(R.array.homepage);
        this.activityCallback = activityCallback;
        this.fragmentsList = list;
        if(list == null)
        {
            fragmentsList = new ArrayList<Fragment>();
        }
    }


    @Override
    public Fragment getItem(int position) {
        // Each position 0 to 4 expects one fragment type at that index; any other type there
        // throws ClassCastException on the cast. A stored fragment has the activity callback set
        // again on every call. The create branch runs only when the list holds a null element at
        // that index, and the new fragment takes its place. An index at or beyond the list size
        // throws, and positions above 4 return null.
        if (position == 0) {
            HomePageFragment homePageFragment = (HomePageFragment) fragmentsList.get(position);
            if(homePageFragment != null)
            {
                homePageFragment.setActivityCallback(activityCallback);
                return homePageFragment;
            }
            else
            {
                homePageFragment = HomePageFragment.newInstance();
                homePageFragment.setActivityCallback(activityCallback);
                fragmentsList.set(position, homePageFragment);
                return homePageFragment;
            }
        } else if (position == 1) {
            OrganizationFragment organizationFragment = (OrganizationFragment) fragmentsList.get(position);
            if(organizationFragment != null)
            {
                organizationFragment.setActivityCallback(activityCallback);
                return organizationFragment;
            }
            else
            {
                organizationFragment = OrganizationFragment.newInstance(null);
                organizationFragment.setActivityCallback(activityCallback);
                fragmentsList.set(position, organizationFragment);
                return organizationFragment;
            }
        } else if (position == 2) {
            TodoFragment todoFragment = (TodoFragment) fragmentsList.get(position);
            if(todoFragment != null)
            {
                todoFragment.setActivityCallback(activityCallback);
                return todoFragment;
            }
            else
            {
                todoFragment = TodoFragment.newInstance();
                todoFragment.setActivityCallback(activityCallback);
                fragmentsList.set(position, todoFragment);
                return todoFragment;
            }
        } else if (position == 3) {
            WorkFragment partyAffairsFragment =(WorkFragment) fragmentsList.get(position);
            if(partyAffairsFragment != null)
            {
                partyAffairsFragment.setActivityCallback(activityCallback);
                return partyAffairsFragment;
            }
            else
            {
                partyAffairsFragment = WorkFragment.newInstance(null);
                partyAffairsFragment.setActivityCallback(activityCallback);
                fragmentsList.set(position, partyAffairsFragment);
                return partyAffairsFragment;
            }
        } else if (position == 4) {
            SettingFragment settingFragment = (SettingFragment) fragmentsList.get(position);
            if(settingFragment != null)
            {
                settingFragment.setActivityCallback(activityCallback);
                return settingFragment;
            }
            else
            {
                settingFragment = SettingFragment.newInstance();
                settingFragment.setActivityCallback(activityCallback);
                fragmentsList.set(position,settingFragment);
                return settingFragment;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the list, not the titles. With six list entries, position 5 exists
        // and getItem returns null for it, and getPageTitle throws there if the array is shorter
        // than the list.
        return fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no range check: a position at or past mTitles.length throws
        // ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // The base PagerAdapter returns POSITION_UNCHANGED, so unlike HolderPagerAdapter,
        // notifyDataSetChanged keeps existing pages in place rather than re-creating them.
        return super.getItemPosition(object);
    }
}
