/*
 * Lists posted jobs from PostedJobModel entries in item_posted_jobs rows, showing date,
 * profession, open or closed status and a received-applications count, and filters them by status.
 * Two list references are kept: datalist is what the rows show, and getDataFilteredList holds the
 * full list the filter searches. The filter from getFilter replaces datalist with its result and
 * refreshes the rows. It reports the full size or a non-zero match count to FilteredResult.
 * Positions passed to ItemClick index datalist, so after filtering they refer to the filtered
 * list.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import us.symevo.tasdeeq.Interfaces.FilteredResult;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.R;

public class PostedJobAdapter extends RecyclerView.Adapter<PostedJobAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows shown now; publishResults replaces it, and every bind and click indexes it.
     */
    private ArrayList<PostedJobModel> datalist;
    /**
     * Full list the filter searches. It starts as the same object as datalist and is never
     * reassigned, so an empty query brings every job back.
     */
    private ArrayList<PostedJobModel> getDataFilteredList;
    private ItemClick click;
    /**
     * Told how many rows a filter run produced.
     */
    private FilteredResult result;


    public PostedJobAdapter(ArrayList<PostedJobModel> datalist, Context context, ItemClick click,FilteredResult result) {
        this.context = context;
        this.datalist = datalist;
        this.getDataFilteredList = datalist;
        this.click = click;
        this.result = result;
    }

    @NonNull
    @Override
    public PostedJobAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View norel = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posted_jobs, parent, false);
        PostedJobAdapter.ViewHolder viewHolder = new PostedJobAdapter.ViewHolder(norel);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostedJobAdapter.ViewHolder holder, int position) {
        holder.itemPostedJobDate.setText(datalist.get(position).getPostedDate());
        Glide.with(context).load(datalist.get(position).getProfessionModel().getProfessionImage())
                .placeholder(R.drawable.profile_dummy)
                .into(holder.item_CivJob);

        holder.item_TvJob_En.setText(datalist.get(position).getProfessionModel().getProfessionTitleEn());
        holder.item_TvJob_Ur.setText(datalist.get(position).getProfessionModel().getProfessionTitleUr());
        // Open jobs get a blue-green status background, green labels and a count badge tinted
        // colorPrimaryDark with white text. Closed jobs get a light red background, red labels and
        // the count_red badge.
        if(datalist.get(position).getJobStatus()){
            holder.LinearLayout_JobStatus.setBackgroundResource(R.drawable.circular_blue_green);
            holder.item_TvJobStatus_En.setText("Open Job");
            holder.item_TvJobStatus_Ur.setText("جاری ملازمت");
            holder.item_TvJobStatus_En.setTextColor(ContextCompat.getColor(context,R.color.lightGreen));
            holder.item_TvJobStatus_Ur.setTextColor(ContextCompat.getColor(context,R.color.lightGreen));
            holder.item_tvCount.setBackgroundResource(R.drawable.count_red);
            holder.item_tvCount.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.colorPrimaryDark));
            holder.item_tvCount.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else {
            holder.LinearLayout_JobStatus.setBackgroundResource(R.drawable.circular_light_red);
            holder.item_TvJobStatus_En.setText("Closed Job");
            holder.item_TvJobStatus_En.setTextColor(ContextCompat.getColor(context,R.color.Red));
            holder.item_TvJobStatus_Ur.setTextColor(ContextCompat.getColor(context,R.color.Red));
            holder.item_TvJobStatus_Ur.setText("بندملازمت");
            holder.item_tvCount.setBackgroundResource(R.drawable.count_red);
        }
        // The badge shows counts 0 to 9 as they are and any count of 10 or more as 9+; for
        // example, 12 becomes 9+.
        if(datalist.get(position).getApplicationReceivedCount()<10){
            holder.item_tvCount.setText(String.valueOf(datalist.get(position).getApplicationReceivedCount()));
        }
        else {
            holder.item_tvCount.setText("9+");
        }
        // Tapping the row only logs the job id; the details button is what reports the position to
        // ItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick: " + datalist.get(position).getJobID());
            }
        });
        holder.item_btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.OnItemClick(position);
            }
        });



    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // An empty query restores the full list; otherwise jobs are matched by their status.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // This runs on the filter's worker thread, so the GetFilteredResult call here also
                // happens off the main thread, before publishResults.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = getDataFilteredList.size();
                    filterResults.values = getDataFilteredList;
                    result.GetFilteredResult(filterResults.count);
                } else {
                    // The query is lowercased and trimmed, but getStatus is compared with equals.
                    // A job therefore matches only when its status string is exactly that
                    // lowercase text: the query " Open " matches status open but not Open.
                    String searchChr = charSequence.toString().toLowerCase().trim();
                    Log.d("TAG", "performFiltering: " + searchChr);
                    List<PostedJobModel> resultData = new ArrayList<>();
                    for (PostedJobModel mData : getDataFilteredList) {
                            if(mData.getStatus().equals(searchChr)){
                                resultData.add(mData);
                            }
                    }
                    // When nothing matches, filterResults holds the empty list (count 0) and
                    // FilteredResult is not called.
                    filterResults.values = resultData;
                    if(resultData.size()>0){
                        filterResults.count = resultData.size();
                        result.GetFilteredResult(filterResults.count);
                    }
                    Log.d("TAG", "performFiltering: " + resultData.size() + "\n" + datalist.size());
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches store an ArrayList, so this cast holds.
                datalist = (ArrayList<PostedJobModel>) filterResults.values;
                // Every row is rebound because the whole list object changed.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // If datalist is null, a refresh is requested and the full list's size is returned
        // instead.
        try {
            return datalist.size();
        }catch (Exception e){
            notifyDataSetChanged();
            Log.d("TAG", "getItemCount: " + e.getLocalizedMessage());
            return getDataFilteredList.size();
        }
    }

    /**
     * Caches each row view, including the status container and the details button, found by id
     * once per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemPostedJobDate, item_TvJob_En, item_TvJob_Ur, item_tvCount, item_TvJobStatus_Ur,item_TvJobStatus_En;
        private CircleImageView item_CivJob;
        private AppCompatButton item_btnDetails;
        private LinearLayout LinearLayout_JobStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemPostedJobDate = itemView.findViewById(R.id.itemPostedJobDate);
            item_TvJob_En = itemView.findViewById(R.id.item_TvJob_En);
            item_TvJob_Ur = itemView.findViewById(R.id.item_TvJob_Ur);
            item_tvCount = itemView.findViewById(R.id.item_tvCount);
            item_CivJob = itemView.findViewById(R.id.item_CivJob);
            item_btnDetails = itemView.findViewById(R.id.item_btnDetails);
            item_TvJobStatus_En = itemView.findViewById(R.id.item_TvJobStatus_En);
            item_TvJobStatus_Ur = itemView.findViewById(R.id.item_TvJobStatus_Ur);
            LinearLayout_JobStatus = itemView.findViewById(R.id.LinearLayout_JobStatus);

        }
    }

}
