/*
 * Shows cities as a searchable list of English and Urdu names and reports taps through ItemClick.
 * The adapter holds two lists. getAreaFilteredList keeps the list given at construction, while
 * datalist is what the rows display and is swapped by the filter. Each query searches the
 * constructor list, so it can narrow or widen the results, and a tap is reported as an index in
 * that list.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.CityModel;
import us.symevo.tasdeeq.R;

public class AreaSelectionAdapter extends RecyclerView.Adapter<AreaSelectionAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<CityModel> datalist;
    private ItemClick click;
    private ArrayList<CityModel> getAreaFilteredList;


    public AreaSelectionAdapter(ArrayList<CityModel> datalist, Context context, ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
        // Both fields start as the same list object; only publishResults later points datalist
        // elsewhere.
        this.getAreaFilteredList = datalist;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linear_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder: " + datalist.get(position).getCityEnglishName());
        holder.tv_AreaTitle_en.setText(datalist.get(position).getCityEnglishName());
        holder.tv_AreaTitle_ur.setText(datalist.get(position).getCityUrduName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner indexes the full list, so a filtered row reports its place there.
                click.OnItemClick(getAreaFilteredList.indexOf(datalist.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. It reads and writes the adapter's fields rather than
        // keeping state of its own.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the constructor list itself, which brings back
                // every row.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = getAreaFilteredList.size();
                    filterResults.values = getAreaFilteredList;
                } else {
                    // This is a case-insensitive substring match on the English name only, e.g.
                    // "lah" keeps "Lahore"; Urdu names are not searched.
                    String searchChar = constraint.toString().toLowerCase();
                    List<CityModel> resultData = new ArrayList<>();
                    for (CityModel filterItem : getAreaFilteredList) {
                        if (filterItem.getCityEnglishName().toLowerCase().contains(searchChar)) {
                            resultData.add(filterItem);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // From here on, rows show the filtered list.
                datalist = (ArrayList<CityModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_AreaTitle_en, tv_AreaTitle_ur;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_AreaTitle_en = itemView.findViewById(R.id.tv_AreaTitle_en);
            tv_AreaTitle_ur = itemView.findViewById(R.id.tv_AreaTitle_ur);
        }
    }
}
