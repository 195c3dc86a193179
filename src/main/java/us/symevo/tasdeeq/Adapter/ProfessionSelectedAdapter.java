/*
 * Shows the chosen professions as round images, with an add slot for any item that is neither
 * selected nor has an image. Taps on a row and on its remove icon go to the ProfessionClick
 * callback with that row's position. The adapter never edits the list itself: the caller's list,
 * held here by reference, is where changes must be made before the adapter is notified.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ProfessionClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;

public class ProfessionSelectedAdapter extends RecyclerView.Adapter<ProfessionSelectedAdapter.ViewHolder>{
    private Context context;
    private ArrayList<ProfessionModel> datalist;
    private ProfessionClick click;

    public ProfessionSelectedAdapter(ArrayList<ProfessionModel> datalist, Context context,ProfessionClick click){
        this.context = context;
        this.datalist = datalist;
        this.click = click;
    }

    //Layout Loader
    @Override
    public ViewHolder onCreateViewHolder
    (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_profession_editable, parent, false);
        return new ViewHolder(view);
    }

    //DataLoader
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // TextUtils.isEmpty treats null and "" alike. An item that is selected but has no image
        // still takes the else branch, so it shows the remove icon.
        if (!datalist.get(position).isSelected() && TextUtils.isEmpty(datalist.get(position).getProfessionImage())) {
            holder.civ_remove.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.add).placeholder(R.drawable.profile_dummy).into(holder.civ);
            holder.civ.setBackground(null);
        } else {
            holder.civ_remove.setVisibility(View.VISIBLE);
            Glide.with(context).load(datalist.get(position).getProfessionImage()).placeholder(R.drawable.profile_dummy).into(holder.civ);
        }
        // Both listeners are set again on every bind, so a recycled row reports the position it
        // now shows. The index is the one captured at bind time, and it matches the list only
        // until items move and the rows are rebound.
        holder.civ_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.OnProfessionRemove(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.OnProfessionSelection(position);
            }
        });

    }

    //ItemCount
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //InitViews
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ ;
        private CircleImageView civ_remove ;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            civ = itemView.findViewById(R.id.civ);
            civ_remove = itemView.findViewById(R.id.civ_remove);

        }
    }

}
