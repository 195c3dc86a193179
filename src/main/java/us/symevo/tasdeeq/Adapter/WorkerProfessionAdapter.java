/*
 * Shows profession entries in a RecyclerView, each row with a Glide-loaded image and English and
 * Urdu titles, and narrows them by a text filter. The constructor points both list fields at the
 * same list. A filter run builds its result in performFiltering, which Android's Filter runs off
 * the main thread. publishResults then swaps that result into datalist and redraws every row, and
 * row taps report the bound position to the ItemClick callback.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;

public class WorkerProfessionAdapter extends RecyclerView.Adapter<WorkerProfessionAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently drawn and counted. publishResults replaces it wholesale, so after a search it
     * holds only the matching subset.
     */
    public ArrayList<ProfessionModel> datalist;
    /**
     * Source the filter always searches. It is never reassigned after construction, so an empty
     * query brings back every original entry.
     */
    private ArrayList<ProfessionModel> getDataFilteredList;
    private Context context;
    private ItemClick click;

    public WorkerProfessionAdapter(ArrayList<ProfessionModel> datalist, Context context, ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        getDataFilteredList = datalist;
        this.click = click;
    }

    @Override
    public WorkerProfessionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profession_horizontal, parent, false);
        return new WorkerProfessionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkerProfessionAdapter.ViewHolder holder, final int position) {
        // The placeholder drawable is shown in the row until Glide finishes loading the image.
        Glide.with(context).load(datalist.get(position).getProfessionImage())
                .placeholder(R.drawable.profile_dummy).into(holder.ivImage);
        holder.tvUrduTitle.setText(datalist.get(position).getProfessionTitleUr());
        holder.tvEnglishTitle.setText(datalist.get(position).getProfessionTitleEn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is an index into the current datalist; after a filter run that is
                // the filtered list, not the full one.
                click.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivImage;
        private TextView tvEnglishTitle, tvUrduTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivProfession);
            tvEnglishTitle = itemView.findViewById(R.id.tvProfessionEnglishTitle);
            tvUrduTitle = itemView.findViewById(R.id.tvProfessionUrduTitle);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query returns the full source list itself rather than a copy,
                // with its size as the count.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = getDataFilteredList.size();
                    results.values = getDataFilteredList;
                } else {
                    // Lower-casing both the query and each English title makes the match
                    // case-insensitive, e.g. "ELEC" matches "Electrician". Urdu titles are not
                    // searched.
                    charSequence = charSequence.toString()
                            .toLowerCase();
                    ArrayList<ProfessionModel> resultsModel = new ArrayList<>();
                    for (ProfessionModel lEntity : getDataFilteredList) {
                        if (lEntity.getProfessionTitleEn().toLowerCase()
                                .contains(charSequence)) {
                            resultsModel.add(lEntity);
                        }
                    }
                    results.count = resultsModel.size();
                    results.values = resultsModel;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // performFiltering always stores an ArrayList of ProfessionModel in values, so
                // this cast holds; notifyDataSetChanged then rebinds all rows.
                datalist = (ArrayList<ProfessionModel>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
