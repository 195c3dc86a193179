/*
 * Renders NotificationModel entries as item_notification rows with optional English and Urdu
 * titles, a relative time and an icon. Each title is hidden when it is blank or the literal
 * "null". The time comes from Utils.GetTimeAgo. Only notifications of type 1 get an icon loaded
 * here. The adapter uses one view type and no stable ids.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Model.NotificationModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Utils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private Context context;
    private ArrayList<NotificationModel> datalist;

    public NotificationAdapter(ArrayList<NotificationModel> datalist, Context context) {
        this.context = context;
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View norel = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        ViewHolder viewHolder = new ViewHolder(norel);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, int position) {

        // Visibility is set in both branches because rows are recycled: a row that hid an empty
        // title must be shown again when it is bound to an entry that has one.
        if(TextUtils.isEmpty(datalist.get(position).getTitleEn()) ||datalist.get(position).getTitleEn().equalsIgnoreCase("null") ){
            holder.tvEnTitle.setVisibility(View.GONE);
        } else {
            holder.tvEnTitle.setVisibility(View.VISIBLE);
        }
        holder.tvEnTitle.setText(datalist.get(position).getTitleEn());
        
        // The Urdu title follows the same rule as the English one: blank or "null" in any case
        // hides the view.
        if(TextUtils.isEmpty(datalist.get(position).getTitleUr()) ||datalist.get(position).getTitleUr().equalsIgnoreCase("null")){
            holder.tvUrTitle.setVisibility(View.GONE);
        } else {
            holder.tvUrTitle.setVisibility(View.VISIBLE);
        }
        holder.tvUrTitle.setText(datalist.get(position).getTitleUr());
        // If GetTimeAgo throws for a date it cannot handle, the error is only logged and the date
        // view keeps its current text.
        try {
            holder.tvDate.setText(Utils.GetTimeAgo(datalist.get(position).getNotificationDate(),true));
        }
        catch (Exception e){
            Log.d("TAG", "onBindViewHolder: " + e.getLocalizedMessage());
        }

        // Type 1 loads the tasdeeq_for_service drawable through Glide, with profile_dummy as
        // placeholder. No other type sets an image in this method.
        if(datalist.get(position).getNotificationType()==1){
            Glide.with(context).load(R.drawable.tasdeeq_for_service).placeholder(R.drawable.profile_dummy).into(holder.NotificationIcon);
        }
    }
    /**
     * Delegates to the base class, which returns 0 for every position, so all rows share one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The base class returns RecyclerView.NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEnTitle, tvUrTitle, tvDate;
        private CircleImageView NotificationIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvEnTitle = itemView.findViewById(R.id.tvEnNotificationTitle);
            tvUrTitle = itemView.findViewById(R.id.tvUrNotificationTitle);
            tvDate = itemView.findViewById(R.id.tvEnNotificationTime);
            NotificationIcon = itemView.findViewById(R.id.ivNotificationImage);

        }
    }
}
