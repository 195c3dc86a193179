/*
 * Shows two worker tabs over a ViewPager fed by WorkerTabAdapter, and on back it finishes with a
 * right-slide exit animation.
 */
package us.symevo.tasdeeq.Activities.FindWork.WorkerTab;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import us.symevo.tasdeeq.Adapter.WorkerTabAdapter;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityMyWorkerTabBinding;

public class MyWorkerTabActivity extends AppCompatActivity {
    private ActivityMyWorkerTabBinding binding;
    WorkerTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWorkerTabBinding.inflate(getLayoutInflater());
        Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        setContentView(binding.getRoot());
        AddTabs();
        // setupWithViewPager fills the tab strip from the adapter's pages, so the tabs shown
        // follow the adapter once this has run after AddTabs.
        ViewPagerAdapter();
    }

    private void ViewPagerAdapter() {
        adapter = new WorkerTabAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Only the back icon acts here, running the same exit as the system back key.
     */
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        // The exit animation is set after finish so that it applies to this activity's closing
        // transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Maps tab index 0 or 1 to the matching adapter page. Index -1 and any other value fall back
     * to page 0.
     */
    private void TabSelection(int PID) {
        switch (PID) {
            case 0:
                Log.d("TAG", "TabSelection: TasdeeqWorker Tab Selected");
                adapter.getItem(0);
                break;
            case 1:
                Log.d("TAG", "TabSelection: Nokri Worker Tab Selected");
                adapter.getItem(1);
                break;
            case -1:
            default:
                Log.d("TAG", "TabSelection: Nothing Selected Tasdeeq Worker Default Selected");
                adapter.getItem(0);
        }
    }

    private void AddTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("TASDEEQ WORKERS"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("NOKRI WORKERS"));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
