/*
 * Supplies two fixed pages with tab titles to a ViewPager: page 0 shows a TasdeeqWorkerFragment
 * and page 1 a NokriWorkerFragment. Each fragment is created once with the adapter and returned on
 * every request.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.NokriWorkerFragment;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.TasdeeqWorkerFragment;

public class WorkerTabAdapter extends FragmentPagerAdapter {
    int totalTabs;
    private NokriWorkerFragment nokriWorkerFragment = new NokriWorkerFragment();
    private TasdeeqWorkerFragment tasdeeqWorkerFragment = new TasdeeqWorkerFragment();
    private Context myContext;


    public WorkerTabAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 falls back to the first fragment, so unexpected indexes still
        // get a page.
        switch (position) {
            case 0:
                return tasdeeqWorkerFragment;
            case 1:
                return nokriWorkerFragment;
        }
        return tasdeeqWorkerFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow getItem's order; positions outside 0 and 1 get a null title.
        if (position == 0) {
            return "TASDEEQ WORKER";
        } else if (position == 1) {
            return "NOKRI WORKER";
        }
        return null;
    }


}
