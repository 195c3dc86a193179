/*
 * Lists worker applicants using one of two row layouts, chosen by isAppliedWorker. Applied rows
 * route Hire taps to the ItemClick callback, and connect rows route Connect taps to ButtonPostion
 * with the position and button. Only the first constructor sets buttonPostion, and only the other
 * two set click. The constructor chosen must therefore match isAppliedWorker, or a tap reaches an
 * unset callback. Each row shows the name, a police-record badge derived from three verification
 * statuses, the distance, the rating and a Glide-loaded photo.
 */
package us.symevo.tasdeeq.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Utils;

public class WorkerAdapter extends RecyclerView.Adapter<WorkerAdapter.ViewHolder> {
    private ArrayList<WorkerApplicantModel> datalist;
    private Context context;
    private ButtonPostion buttonPostion;
    private ItemClick click;
    /**
     * isJobClosed defaults to false and is set only by the third constructor. isAppliedWorker is
     * unboxed in several places, so it must not be null.
     */
    private Boolean isAppliedWorker, isJobClosed = false;
    private Dialog dialog;

    public WorkerAdapter(ArrayList<WorkerApplicantModel> datalist, Context context, ButtonPostion buttonPostion, Boolean isAppliedWorker) {
        this.context = context;
        this.datalist = datalist;
        this.buttonPostion = buttonPostion;
        this.isAppliedWorker = isAppliedWorker;
    }

    public WorkerAdapter(ArrayList<WorkerApplicantModel> datalist, Context context, ItemClick buttonPostion, Boolean isAppliedWorker) {
        this.context = context;
        this.datalist = datalist;
        this.click = buttonPostion;
        this.isAppliedWorker = isAppliedWorker;
    }

    public WorkerAdapter(ArrayList<WorkerApplicantModel> datalist, Context context, ItemClick buttonPostion, Boolean isAppliedWorker, boolean isJobClosed) {
        this.context = context;
        this.isJobClosed = isJobClosed;
        this.datalist = datalist;
        this.click = buttonPostion;
        this.isAppliedWorker = isAppliedWorker;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isAppliedWorker) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applied_worker, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connect_worker, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Hire is hidden while the job is still open. INVISIBLE keeps its space in the row.
        if (!isJobClosed && isAppliedWorker) {
            viewHolder.btnHire.setVisibility(View.INVISIBLE);
        }
        // Empty names and the string "null" in any letter case both fall back to "N/A".
        if (!TextUtils.isEmpty(datalist.get(position).getUserName()) && !datalist.get(position).getUserName().equalsIgnoreCase("null")) {
            viewHolder.tvName.setText(datalist.get(position).getUserName());
        } else {
            viewHolder.tvName.setText("N/A");
        }
        if (isAppliedWorker) {
            viewHolder.btnHire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click.OnItemClick(position);
                }
            });
        } else {
            viewHolder.btnConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonPostion.OnButtonPosition(position, viewHolder.btnConnect);
                }
            });
        }

        // The three badge checks run in order, and a later match overwrites an earlier one.
        // Pending therefore beats rejected, which beats approved. For example, CPLC "approved"
        // with Sindh "pending" ends as "Under Process". All three status getters must return
        // non-null strings, or equalsIgnoreCase is called on null.
        if (datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("approved") ||
                datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("approved") ||
                datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("approved")) {
            viewHolder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_green_);
            viewHolder.tvPoliceRecord.setText("No Police Record ");
        }
        if (datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("rejected") ||
                datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("rejected") ||
                datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("rejected")) {
            viewHolder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_red);
            viewHolder.tvPoliceRecord.setText("Police Record Found");

        }

        if (datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("pending") ||
                datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("pending") ||
                datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("pending")) {
            viewHolder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_layout_amber);
            viewHolder.tvPoliceRecord.setText("Under Process");


        }

        // The distance value is converted with Double.valueOf and passed to Utils.DecimalPlaces
        // with one place, then " KM" is appended.
        viewHolder.tvDistance.setText(Utils.DecimalPlaces(1, Double.valueOf(datalist.get(position).getDistance()))+" KM");
        Log.d("TAG", "onBindViewHolder: "+datalist.get(position).getDistance());
        // RatingBar needs a float, so the rating is cast. The text beside it shows the value
        // unchanged, and the count is wrapped in parentheses, e.g. 12 gives "(12)".
        viewHolder.ratingBar.setRating((float) datalist.get(position).getRating());
        viewHolder.tvRating.setText(String.valueOf(datalist.get(position).getRating()));
        viewHolder.tvCountRated.setText("("+String.valueOf(datalist.get(position).getRatingCount())+")");
        Glide.with(context)
                .load(datalist.get(position).getUserImage())
                .placeholder(R.drawable.profile_dummy)
                .into(viewHolder.userImage);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }


    /**
     * Non-static inner class because it reads isAppliedWorker to decide which buttons exist.
     * iv_call and btnHire are looked up only in applied rows, and btnConnect only in connect rows;
     * the other fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView tvName;
        private ImageView iv_call;
        private TextView tvRating;
        private TextView tvCountRated;
        private TextView tvDistance;
        private TextView tvPoliceRecord;
        private RatingBar ratingBar;
        private CircleImageView userImage;
        private Button btnHire;
        private AppCompatButton btnConnect;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvRating = (TextView) view.findViewById(R.id.tvRating);
            tvCountRated = view.findViewById(R.id.tvCountRated);
            tvDistance = view.findViewById(R.id.tvDistance);
            if (isAppliedWorker) {
                iv_call = (ImageView) view.findViewById(R.id.iv_call);
                btnHire = view.findViewById(R.id.btnHire);
            } else {
                btnConnect = view.findViewById(R.id.btnConnect);
            }

            tvPoliceRecord = view.findViewById(R.id.tvPoliceRecord);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
            userImage = view.findViewById(R.id.userImage);
        }
    }

}
