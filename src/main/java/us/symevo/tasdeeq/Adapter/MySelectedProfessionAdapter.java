/*
 * Lists the professions a user has picked, as horizontal item_profession_horizontal rows with
 * English and Urdu titles, an image and a remove icon. Tapping the remove icon, not the row,
 * reports the row's position to the ItemClick callback. This adapter never changes its list
 * itself, so any removal and refresh happen wherever that callback is implemented.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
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

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;

public class MySelectedProfessionAdapter extends RecyclerView.Adapter<MySelectedProfessionAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ProfessionModel> datalist;
    private ItemClick click;

    public MySelectedProfessionAdapter(ArrayList<ProfessionModel> datalist, Context context, ItemClick click) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    @NonNull
    @Override
    public MySelectedProfessionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View norel = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profession_horizontal, parent, false);
        MySelectedProfessionAdapter.ViewHolder viewHolder = new MySelectedProfessionAdapter.ViewHolder(norel);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MySelectedProfessionAdapter.ViewHolder holder, int position) {
        holder.tvProfessionEnglishTitle.setText(datalist.get(position).getProfessionTitleEn());
        holder.tvProfessionUrduTitle.setText(datalist.get(position).getProfessionTitleUr());
        Log.d("TAG", "onBindViewHolder: " + datalist.get(position).getProfessionTitleUr());
        // The remove icon is made visible on every bind, so every row in this list offers removal
        // whatever the layout's default visibility is.
        holder.civ_remove.setVisibility(View.VISIBLE);
        // Glide shows profile_dummy while the profession image loads.
        Glide.with(context).load(datalist.get(position).getProfessionImage())
                .placeholder(R.drawable.profile_dummy)
                .into(holder.civ);
        // Only the remove icon is clickable here. The position reported is the one this row was
        // bound at, which indexes datalist.
        holder.civ_remove.setOnClickListener(new View.OnClickListener() {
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
     * Holds the two title views, the profession image and the remove icon, each found by id once
     * per row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProfessionEnglishTitle, tvProfessionUrduTitle;
        private CircleImageView civ, civ_remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProfessionEnglishTitle = itemView.findViewById(R.id.tvProfessionEnglishTitle);
            tvProfessionUrduTitle = itemView.findViewById(R.id.tvProfessionUrduTitle);
            civ = itemView.findViewById(R.id.ivProfession);
            civ_remove = itemView.findViewById(R.id.remove_profession);

        }
    }
}
