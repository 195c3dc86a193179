/*
 * Shows a worker's past jobs from HistoryModel entries in item_worker_history rows: location,
 * rating as text and stars, and the start-to-end duration. The list is held by reference and never
 * changed here.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Model.HistoryModel;
import us.symevo.tasdeeq.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HistoryModel> datalist;

    public HistoryAdapter(ArrayList<HistoryModel> datalist, Context context) {
        this.context = context;
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View norel = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worker_history, parent, false);
        HistoryAdapter.ViewHolder viewHolder = new HistoryAdapter.ViewHolder(norel);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAdapter.ViewHolder holder, int position) {

        holder.tvLocation.setText(datalist.get(position).getLocationName());
        // The numeric rating goes into the view found by the tvCountRated id, as wired in the
        // ViewHolder.
        holder.tvRating.setText(String.valueOf(datalist.get(position).getRating()));
        // Duration reads as start, a spaced dash, then end; for example, start A and end B display
        // as A - B.
        holder.tvDuration.setText(datalist.get(position).getStartDate()+" - "+datalist.get(position).getEndDate());
        // The rating is passed straight to the bar without a cast, unlike the text above, which
        // uses String.valueOf.
        holder.ratingBar.setRating(datalist.get(position).getRating());

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Caches the four row views; tvRating holds the layout's tvCountRated view, not a view with
     * its own id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLocation, tvRating, tvDuration;
        private RatingBar ratingBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tvLocation);
            tvRating = itemView.findViewById(R.id.tvCountRated);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ratingBar = itemView.findViewById(R.id.ratingBar);

        }
    }
}
