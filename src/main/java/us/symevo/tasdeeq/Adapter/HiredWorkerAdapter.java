/*
 * Binds WorkerApplicantModel entries into item_hiredworker rows for a RecyclerView. Each row shows
 * the worker's name, rating and rating count, profession titles and image, user photo, dates and a
 * police-record badge. The caller owns the list and the ItemClick callback. onBindViewHolder reads
 * the entry at the given position and sends whole-row taps back to ItemClick with that position.
 * Profession data is read inside try blocks, so a failed lookup is logged instead of stopping the
 * bind.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;

public class HiredWorkerAdapter extends RecyclerView.Adapter<HiredWorkerAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied: getItemCount and every bind read it directly, so the caller
     * must notify the adapter after changing it.
     */
    private ArrayList<WorkerApplicantModel> datalist;
    /**
     * Receives the bound position when a row is tapped.
     */
    private ItemClick click;

    public HiredWorkerAdapter(ArrayList<WorkerApplicantModel> datalist, Context context,ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    @NonNull
    @Override
    public HiredWorkerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View norel = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hiredworker, parent, false);
        HiredWorkerAdapter.ViewHolder viewHolder = new HiredWorkerAdapter.ViewHolder(norel);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HiredWorkerAdapter.ViewHolder holder, int position) {
        // A blank name or the literal text "null" in any case falls back to Constants.DEFAULT, so
        // a missing name never shows as the word null.
        if (!TextUtils.isEmpty(datalist.get(position).getUserName()) && !datalist.get(position).getUserName().equalsIgnoreCase("null")) {
            holder.tvName.setText(datalist.get(position).getUserName());
        }else{
            holder.tvName.setText(Constants.DEFAULT);
        }
        // The bar takes the rating cast to float, while the text views show String.valueOf of the
        // rating and of the rating count.
        holder.ratingBar.setRating((float)datalist.get(position).getRating());
        holder.tvRating.setText(String.valueOf(datalist.get(position).getRating()));
        holder.tvCountRated.setText(String.valueOf(datalist.get(position).getRatingCount()));
        holder.ratingBar.setRating((float) datalist.get(position).getRating());
        // If the entry has no profession model or a title lookup throws, the exception is only
        // logged and both title views are left as they are.
        try {
            holder.TvJob_En.setText(datalist.get(position).getProfessionModel().getProfessionTitleEn());
            holder.TvJob_Ur.setText(datalist.get(position).getProfessionModel().getProfessionTitleUr());
        }catch (Exception e){
            Log.d("TAG", "onBindViewHolder: " + e.getLocalizedMessage());
        }

        Glide.with(context).load(datalist.get(position).getUserImage())
                .placeholder(R.drawable.profile_dummy)
                .into(holder.userImage);
        // The profession image gets its own try, so a failure here cannot skip the date and badge
        // steps below.
        try {
            Glide.with(context).load(datalist.get(position).getProfessionModel().getProfessionImage()).placeholder(R.drawable.profile_dummy).into(holder.CivJob);
        }
        catch (Exception e){
            Log.d("TAG", "onBindViewHolder: " + e.getLocalizedMessage());
        }
            // Status 2 shows the created and updated dates on two lines with the red handshake
            // icon. Any other status shows only the created date with the blue icon.
            if(datalist.get(position).getJobStatus() == 2){
                holder.tv_date.setText(datalist.get(position).getCreatedAt() + "\n" + datalist.get(position).getUpdatedAt());
                holder.tv_date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand_shake_red,0,0,0);
            }else {
                holder.tv_date.setText(datalist.get(position).getCreatedAt());
                holder.tv_date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.hand_shake_blue,0,0,0);
            }

            // The three badge checks run in order, and each can overwrite the one before, so
            // pending beats rejected, which beats approved. For example, CPLC approved and Sindh
            // police pending ends as Under Process. A match in any one of the three sources is
            // enough.
            if(datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("approved") || datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("approved") || datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("approved")){
                    holder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_green_);
                    holder.tvPoliceRecord.setText("No Police Record ");
            }

            if(datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("rejected") || datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("rejected") || datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("rejected")){
                holder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_red);
                holder.tvPoliceRecord.setText("Police Record Found");
            }

            if(datalist.get(position).getCPLCVerificationStatus().equalsIgnoreCase("pending") || datalist.get(position).getSindhPoliceVerificationStatus().equalsIgnoreCase("pending") || datalist.get(position).getIslamabadPoliceVerificationStatus().equalsIgnoreCase("pending")){
                holder.tvPoliceRecord.setBackgroundResource(R.drawable.custom_layout_amber);
                holder.tvPoliceRecord.setText("Under Process");
            }

        // The listener captures the position this row was bound at and passes it to ItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.OnItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Looks up each view of item_hiredworker once, so binds reuse the references instead of
     * searching the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_date;
        private TextView TvJob_En, TvJob_Ur, tvName, tvPoliceRecord, tvCountRated, tvRating;
        private CircleImageView CivJob, userImage;
        private RatingBar ratingBar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            TvJob_En = itemView.findViewById(R.id.TvJob_En);
            TvJob_Ur = itemView.findViewById(R.id.TvJob_Ur);
            CivJob = itemView.findViewById(R.id.CivJob);
            userImage = itemView.findViewById(R.id.userImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPoliceRecord = itemView.findViewById(R.id.tvPoliceRecord);
            tvCountRated = itemView.findViewById(R.id.tvCountRated);
            tv_date = itemView.findViewById(R.id.tv_date);
            tvRating = itemView.findViewById(R.id.tvRating);
            ratingBar = itemView.findViewById(R.id.ratingBar);

        }
    }
}
