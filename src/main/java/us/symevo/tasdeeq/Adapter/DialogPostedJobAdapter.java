/*
 * Lists an employer's posted jobs in a selection dialog. Each row shows the posted date,
 * profession image and titles, a job period label, the salary and a capped count of applications
 * received. Tapping a row stores it in SelectedPosition and rebinds every row, so that row gets
 * the blue border and the rest get gray. The tap is then reported through ItemClick.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.R;

public class DialogPostedJobAdapter extends RecyclerView.Adapter<DialogPostedJobAdapter.ViewHolder> {


    private Context context;
    private ArrayList<PostedJobModel> datalist;
    private ItemClick click;
    /**
     * -1 means no row is chosen yet, so every row starts with the gray border.
     */
    int SelectedPosition = -1;

    public DialogPostedJobAdapter(ArrayList<PostedJobModel> datalist, Context context, ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_job_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogPostedJobAdapter.ViewHolder holder, int position) {

        holder.itemPostedJobDate.setText(datalist.get(position).getPostedDate());
        Glide.with(context).load(datalist.get(position).getProfessionModel().getProfessionImage()).placeholder(R.drawable.profile_dummy).into(holder.item_CivJob);
        holder.item_TvJob_En.setText(datalist.get(position).getProfessionModel().getProfessionTitleEn());
        holder.item_TvJob_Ur.setText(datalist.get(position).getProfessionModel().getProfessionTitleUr());


        // This is an exact, case-sensitive match on "TaskJob"; salary is hidden only for that
        // value.
        if (datalist.get(position).getJobType().equals("TaskJob")) {
            holder.tvSalary.setVisibility(View.GONE);
        } else {
            holder.tvSalary.setVisibility(View.VISIBLE);
        }

        if (datalist.get(position).getJobType().equals("TaskJob")) {
            holder.tvJobPeriodEn.setText("Task Job");
            holder.tvJobPeriodUr.setText(context.getResources().getString(R.string.taskJob));
        } else if (datalist.get(position).getJobType().equals("PartTimeJob")) {
            // An empty salary or the literal text "null" shows as Rs. 0. Otherwise "Rs." and a tab
            // come before the value, e.g. "15000" becomes "Rs.\t15000".
            if (TextUtils.isEmpty(datalist.get(position).getSalary()) || datalist.get(position).getSalary().equalsIgnoreCase("null")) {
                holder.tvSalary.setText("Rs.\t0");
            } else {
                holder.tvSalary.setText("Rs.\t"+datalist.get(position).getSalary());
            }
            holder.tvJobPeriodEn.setText("Part-Time");
            holder.tvJobPeriodUr.setText(context.getResources().getString(R.string.partTime));
        } else {
            holder.tvJobPeriodEn.setText("Full-Time");
            holder.tvJobPeriodUr.setText(context.getResources().getString(R.string.fulltime));
            if (TextUtils.isEmpty(datalist.get(position).getSalary()) || datalist.get(position).getSalary().equalsIgnoreCase("null")) {
                holder.tvSalary.setText("Rs.\t0");
            } else {
                holder.tvSalary.setText("Rs.\t"+datalist.get(position).getSalary());
            }
        }
        // Counts below 10 show as digits; 10 or more show "9+", e.g. 12 shows "9+".
        if (datalist.get(position).getApplicationReceivedCount() < 10) {
            holder.item_tvCount.setText(String.valueOf(datalist.get(position).getApplicationReceivedCount()));
        } else {
            holder.item_tvCount.setText("9+");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is saved and every row rebound before the callback runs. The old
                // row therefore returns to gray and the tapped row turns blue.
                SelectedPosition = position;
                notifyDataSetChanged();
                click.OnItemClick(position);
            }
        });
        // The border is set on every bind because a recycled holder may still carry another row's
        // border.
        if (SelectedPosition == position) {
            holder.LinearLayout_JobStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_borders_with_white_background));
        } else {
            holder.LinearLayout_JobStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_borders_with_white_background));
        }
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemPostedJobDate, item_tvCount, item_TvJob_Ur, item_TvJob_En, tvJobPeriodEn, tvJobPeriodUr, tvSalary;
        private CircleImageView item_CivJob;
        private LinearLayout LinearLayout_JobStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemPostedJobDate = itemView.findViewById(R.id.itemPostedJobDate);
            item_tvCount = itemView.findViewById(R.id.item_countWorker);
            item_CivJob = itemView.findViewById(R.id.item_CivJob);
            item_TvJob_Ur = itemView.findViewById(R.id.item_TvJob_Ur);
            item_TvJob_En = itemView.findViewById(R.id.item_TvJob_En);
            tvJobPeriodEn = itemView.findViewById(R.id.tvJobPeriodEn);
            tvJobPeriodUr = itemView.findViewById(R.id.tvJobPeriodUr);
            tvSalary = itemView.findViewById(R.id.tvSalary);
            LinearLayout_JobStatus = itemView.findViewById(R.id.LinearLayout_JobStatus);
        }
    }
}
