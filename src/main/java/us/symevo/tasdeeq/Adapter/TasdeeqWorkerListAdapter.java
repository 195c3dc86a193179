/*
 * Lists workers with name, last verification date, photo, police-record status and a verified
 * badge. Taps on the re-verify button and on the row are passed to WorkerClick with the row's
 * position. Each bind sets the date, label and tint afresh from the Worker_Item at that position.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.WorkerClick;
import us.symevo.tasdeeq.Model.Worker_Item;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Utils;

public class TasdeeqWorkerListAdapter extends RecyclerView.Adapter<TasdeeqWorkerListAdapter.ViewHolder> {

    List<Worker_Item> worker_itemList;
    private WorkerClick click;
    private Context context;

    //Adapter Constructor
    public TasdeeqWorkerListAdapter(List<Worker_Item> worker_itemList, Context context,WorkerClick click) {
        this.worker_itemList = worker_itemList;
        this.context = context;
        this.click = click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tasdeeq_worker, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.WorkerName.setText(Utils.Capitalized(worker_itemList.get(i).getName()));
        // An empty or null date, or the literal text "null", leaves the field blank.
        if (TextUtils.isEmpty(worker_itemList.get(i).getVerificationDate()) || worker_itemList.get(i).getVerificationDate().equalsIgnoreCase("null")) {
            viewHolder.tvLastVerify.setText("");
        } else {
            // Otherwise the value is parsed as a long and formatted as dd/MM/yyyy by
            // Utils.getDate. A value such as "abc" throws NumberFormatException, which is logged,
            // and the field is left blank.
            try {
                viewHolder.tvLastVerify.setText(Utils.getDate(Long.parseLong(worker_itemList.get(i).getVerificationDate()),"dd/MM/yyyy"));
            } catch (Exception e) {
                Log.d("TAG", "onBindViewHolder: "+i+" "+e.getLocalizedMessage());
                viewHolder.tvLastVerify.setText("");
            }
        }

        Glide.with(context).load(worker_itemList.get(i).getImageUrl()).placeholder(R.drawable.profile_dummy).into(viewHolder.WorkerImage);
        Log.d("TAG", "onBindViewHolder: "+worker_itemList.get(i).getId()+"_ "+worker_itemList.get(i).getVerificationStatus());
        // getVerificationStatus() must not be null here. It is lower-cased before comparing, so
        // "Pending" and "PENDING" both match. Each of the three known values sets its own label
        // and tint. Any other value changes neither, so the row keeps what its layout or its
        // previous bind set.
        if (worker_itemList.get(i).getVerificationStatus().toLowerCase().equals("pending")) {
            viewHolder.tvPoliceRecord.setText("Under Process");
            viewHolder.policeLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.TasdeeqYellow));
        } else if (worker_itemList.get(i).getVerificationStatus().toLowerCase().equals("rejected")) {
            viewHolder.tvPoliceRecord.setText("Record May Exist");
            viewHolder.policeLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.TasdeeqRed));
        } else if (worker_itemList.get(i).getVerificationStatus().toLowerCase().equals("approved")) {
            viewHolder.tvPoliceRecord.setText("No Record Found");
            viewHolder.policeLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.TasdeepButton));
        }
        // The badge is shown for verified workers and hidden for all others.
        if (worker_itemList.get(i).getVerified()) {
            viewHolder.TasdeeqImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.TasdeeqImage.setVisibility(View.GONE);
        }

        // Both lambdas capture i, the index this row had when it was bound.
        viewHolder.btnReVerify.setOnClickListener(view ->{
            click.OnWorkerVerify(i);
        });
        viewHolder.itemView.setOnClickListener(view -> {
            click.OnWorkerDetail(i);
        });
    }

    @Override
    public int getItemCount() {
        return worker_itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView TasdeeqImage;
        TextView tvLastVerify;
        TextView WorkerName;
        TextView tvPoliceRecord;
        LinearLayout policeLayout;
        ImageView WorkerImage;
        LinearLayout btnReVerify;


        public ViewHolder(View itemView) {
            super(itemView);
            TasdeeqImage = itemView.findViewById(R.id.TasdeeqImage);
            tvLastVerify = itemView.findViewById(R.id.tvLastVerify);
            WorkerName = itemView.findViewById(R.id.workerName);
            tvPoliceRecord = itemView.findViewById(R.id.tvPoliceRecord);
            policeLayout = itemView.findViewById(R.id.policeLayout);
            WorkerImage = itemView.findViewById(R.id.workerImage);
            btnReVerify = itemView.findViewById(R.id.btnReVerify);

        }
    }
}
