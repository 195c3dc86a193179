/*
 * Lists professions with English and Urdu titles and an image. Tapping a row flips its selected
 * flag in the model and redraws every row, and selected rows get a blue background and a check
 * icon. The static tempList refers to the list given to the adapter most recently constructed, so
 * other code can read the selections through it. Each construction replaces it for every reader.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;

public class SelectProfessionAdapter extends RecyclerView.Adapter<SelectProfessionAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ProfessionModel> datalist;
    public static  ArrayList<ProfessionModel> tempList;

    public SelectProfessionAdapter(ArrayList<ProfessionModel> datalist, Context context){
        this.context = context;
        this.datalist = datalist;
        // This stores a static through an instance reference. tempList and datalist are the same
        // list, so a toggle made through tempList changes the items this adapter shows.
        this.tempList = datalist;
    }

    //LayoutLoader
    @Override
    public ViewHolder onCreateViewHolder
    (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_profession, parent, false);
        return new ViewHolder(view);
    }

    //Controls Handler
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitleEn.setText(datalist.get(position).getProfessionTitleEn());
        holder.tvTitleUr.setText(datalist.get(position).getProfessionTitleUr());

        Glide.with(context).load(datalist.get(position).getProfessionImage()).placeholder(R.drawable.profile_dummy).into(holder.ivProfession);


        holder.civ_check.setCircleBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Selection is read from tempList, which is the same list as datalist unless another
        // adapter has been constructed since.
        if (tempList.get(position).isSelected()) {
            holder.rl.setBackgroundColor(Color.BLUE);
            holder.civ_check.setVisibility(View.VISIBLE);
        } else {
            holder.rl.setBackgroundColor(Color.WHITE);
            holder.civ_check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // For example, tapping an unselected row sets it to selected, then
                    // notifyDataSetChanged rebinds every row and this one turns blue with the
                    // check shown. Any exception, such as an index beyond tempList, is only logged
                    // and the selection stays as it was.
                    tempList.get(position).setSelected(!tempList.get(position).isSelected());
                    notifyDataSetChanged();
                }catch (Exception e){
                    Log.d("TAG", "onClick: "+e.getLocalizedMessage());
                }
            }
        });

    }

//ItemCount
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //InitViews
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitleEn, tvTitleUr;
        private ImageView ivProfession;
        private CircleImageView civ_check;
        private RelativeLayout rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitleEn = itemView.findViewById(R.id.title_en);
            tvTitleUr = itemView.findViewById(R.id.title_ur);
            ivProfession = itemView.findViewById(R.id.iv_profession);
            civ_check = itemView.findViewById(R.id.civ_check);
            rl = itemView.findViewById(R.id.rl_background);
        }
    }

}
