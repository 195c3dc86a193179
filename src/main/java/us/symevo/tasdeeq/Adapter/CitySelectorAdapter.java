/*
 * Shows cities in a RecyclerView, each with a main image loaded by Glide and its English and Urdu
 * names. The tapped row's position is reported through ItemClick.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.CityModel;
import us.symevo.tasdeeq.R;

public class CitySelectorAdapter extends RecyclerView.Adapter<CitySelectorAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CityModel> datalist;
    private ItemClick click;

    /**
     * The list is kept by reference, so changes to it show only after a notify call.
     */
    public CitySelectorAdapter(ArrayList<CityModel> datalist, Context context, ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // profile_dummy shows while the city image loads.
        Glide.with(context).load(datalist.get(position).getCityMainImage())
                .placeholder(R.drawable.profile_dummy).into(holder.city_image);
        Log.d("TAG", "onBindViewHolder: " + datalist.get(position).getCityEnglishName());
        holder.tv_gridTitle_en.setText(datalist.get(position).getCityEnglishName());
        holder.tv_gridTitle_ur.setText(datalist.get(position).getCityUrduName());
        // The listener is replaced on each bind, so it reports the position this holder was last
        // bound to.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_gridTitle_en, tv_gridTitle_ur;
        private ImageView city_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_gridTitle_en = itemView.findViewById(R.id.tv_gridTitle_en);
            tv_gridTitle_ur = itemView.findViewById(R.id.tv_gridTitle_ur);
            city_image = itemView.findViewById(R.id.city_image);
        }
    }
}
