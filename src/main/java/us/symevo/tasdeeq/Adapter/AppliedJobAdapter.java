/*
 * Shows a user's applied jobs in a RecyclerView, one row per PostedJobModel, with English and Urdu
 * profession titles, profession and organization images loaded by Glide, an approval badge, and
 * either a distance for task jobs or a salary with a full- or part-time label. The ViewHolder
 * looks up its views once. onBindViewHolder then rewrites them for each row, since holders are
 * recycled across rows. Taps on a row and on its cancel area go to the AppliedJobItemClick
 * callback with the row's position.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.AppliedJobItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.R;

public class AppliedJobAdapter extends RecyclerView.Adapter<AppliedJobAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is kept by reference. After the owner changes it, the owner must call a notify
     * method before the rows change.
     */
    private ArrayList<PostedJobModel> datalist;
    private AppliedJobItemClick click;


    public AppliedJobAdapter(ArrayList<PostedJobModel> datalist, Context context, AppliedJobItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_applied_jobs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.TvJob_En.setText(datalist.get(position).getProfessionModel().getProfessionTitleEn());
        holder.TvJob_Ur.setText(datalist.get(position).getProfessionModel().getProfessionTitleUr());
        // profile_dummy shows while the profession image loads.
        Glide.with(context).load(datalist.get(position).getProfessionModel().getProfessionImage()).placeholder(R.drawable.profile_dummy).into(holder.CivJob);

//      calling organization image
        Glide.with(this.context)
                .load(datalist.get(position).getOrganizationImageUrl())
                .placeholder(ContextCompat
                        .getDrawable(this.context, R.drawable.ic_home))
                .placeholder(R.drawable.ic_home)
                .into(holder.ivOrganization);


        // if the job is already approved by organization
        if (datalist.get(position).getApprovalStatus() == 1) {
            // Approval status 1 hides cancel, which still takes up its space, and makes the
            // approved icon a white-tinted check mark. Any other status restores both.
            holder.Rl_cancel.setVisibility(View.INVISIBLE);
            holder.ivApproved.setImageDrawable(ContextCompat.getDrawable(context
                    , R.drawable.check_mark));
            holder.ivApproved.setColorFilter(ContextCompat.getColor(context, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            holder.Rl_cancel.setVisibility(View.VISIBLE);
            // This restores the image captured when the holder was built. Without it, a holder
            // reused from an approved row would keep the white check mark.
            holder.ivApproved.setImageDrawable(holder.defaultApprovedDrawable);
            holder.ivApproved.clearColorFilter();
        }


        // The job type is matched by lower-cased substring, so "TaskJob" lands here. Task rows
        // show the distance block and hide the salary block.
        if (datalist.get(position).getJobType().toLowerCase().contains("task")) {
            holder.linearTaskJob.setVisibility(View.VISIBLE);
            holder.fullTime.setVisibility(View.GONE);
            // getDistance must hold a number, or parseDouble throws NumberFormatException. The
            // value is formatted to one decimal in the default locale, e.g. "3.456" shows as 3.5.
            holder.tvDistance.setText(String.format("%.1f", Double.parseDouble(datalist.get(position).getDistance())));
        } else {
            holder.tvSalary.setText(datalist.get(position).getSalary());
            holder.linearTaskJob.setVisibility(View.GONE);
            holder.fullTime.setVisibility(View.VISIBLE);
            // This runs only for non-task types. For example, "PartTimeJob" lower-cases to
            // "parttimejob" and matches "part" here.
            if (datalist.get(position).getJobType().toLowerCase().contains("full")) {
                holder.tvJobTypeEn.setText("Full-Time");
                holder.tvJobTypeUr.setText("کل وقتی");
            } else if (datalist.get(position).getJobType().toLowerCase().contains("part")) {
                holder.tvJobTypeEn.setText("Part-Time");
                holder.tvJobTypeUr.setText("پارٹ ٹائم ");
            }
        }
        holder.tvDate.setText(datalist.get(position).getPostedDate());
        // Both listeners are replaced on every bind, so each reports the position this holder was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.OnItemClick(position);
            }
        });
        holder.Rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.OnItemCancelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView TvJob_En, TvJob_Ur, tvJobTypeEn, tvJobTypeUr, tvSalary, tvDistance, tvDate;
        CircleImageView CivJob;
        RelativeLayout Rl_cancel, RLApproved;
        ImageView ivOrganization, ivApproved;
        LinearLayout linearTaskJob, fullTime;
        private Drawable defaultApprovedDrawable;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            TvJob_En = itemView.findViewById(R.id.TvJob_En);
            TvJob_Ur = itemView.findViewById(R.id.TvJob_Ur);
            tvJobTypeEn = itemView.findViewById(R.id.tvJobTypeEn);
            tvJobTypeUr = itemView.findViewById(R.id.tvJobTypeUr);
            fullTime = itemView.findViewById(R.id.fullTime);
            tvSalary = itemView.findViewById(R.id.tvSalary);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            linearTaskJob = itemView.findViewById(R.id.linearTaskJob);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivOrganization = itemView.findViewById(R.id.ivOrganization);
            CivJob = itemView.findViewById(R.id.iv_JobFor);
            Rl_cancel = itemView.findViewById(R.id.Rl_cancel);
            ivApproved = itemView.findViewById(R.id.ivApproved);
            // This is read before any bind changes the image, so it holds the layout's own
            // drawable for the not-approved state.
            defaultApprovedDrawable = ivApproved.getDrawable();
            RLApproved = itemView.findViewById(R.id.RLApproved);

        }
    }


}
