/*
 * Lists six work-history entries built in memory, with no network request, and shows how many are
 * displayed. The entries are rebuilt each time the list is bound, which happens on every onStart
 * and on each swipe-to-refresh. Each entry has a fixed location and fixed dates and a random
 * rating. Only the first entry ends at "Current".
 */
package us.symevo.tasdeeq.Activities.UserProfile;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Random;

import us.symevo.tasdeeq.Adapter.HistoryAdapter;
import us.symevo.tasdeeq.Model.HistoryModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityMyWorkHistoryBinding;

public class MyWorkHistoryActivity extends AppCompatActivity {

    private ActivityMyWorkHistoryBinding binding;
    private SharedPref pref;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWorkHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding happens on every start, so the ratings are drawn again whenever the user returns
        // to this screen.
        SetAdapter();

        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SetAdapter();
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });
    }

    private ArrayList<HistoryModel> DummyData() {
        ArrayList<HistoryModel> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            HistoryModel model = new HistoryModel();
            // nextInt(5) yields 0 to 4 inclusive, so a rating of 5 cannot occur.
            int n = new Random().nextInt(5);

            model.setLocationName("Karachi, Pakistan");
            model.setRating(n);
            model.setStartDate("Jan-2022");
            // Only the entry at index 0 is marked as ongoing; the other five get the same fixed
            // end month.
            if (i == 0) {
                model.setEndDate("Current");
            } else {
                model.setEndDate("Mar-2022");
            }
            list.add(model);
        }
        return list;
    }

    private void SetAdapter() {
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HistoryAdapter adapter = new HistoryAdapter(DummyData(), this);
        UtilsDialog.dismissDialog(dialog);
        binding.RecyclerView.setAdapter(adapter);
        // Calls DummyData a second time, which builds a new list; its size is always 6, so the
        // label reads "Showing 6 Results" and matches the adapter.
        binding.tvCount.setText("Showing " + DummyData().size() + " Results");

    }

    /**
     * Any view wired to this handler takes the user back, whichever view was clicked.
     */
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity and replaces the default exit with the right-slide animation.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
