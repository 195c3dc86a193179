/*
 * Displays a schedule with one read-only row per day, each holding three shift cards and a
 * full-day card. Each ViewHolder captures the colours and visibility the layout gives these cards
 * once, and every bind restores them. After that, each shift name in the day's array turns its
 * card green, while "fullday" or "fulltime" shows the full-day card and hides the three shift
 * cards. No click handling is set up.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;

public class SchedulerAdapter extends RecyclerView.Adapter<SchedulerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ScheduleModel> datalist;
    private ItemClick click;

    public SchedulerAdapter(ArrayList<ScheduleModel> datalist, Context context){
        this.context = context;
        this.datalist = datalist;
    }

    //Layout Loader
    @Override
    public ViewHolder onCreateViewHolder
    (@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_schedule, parent, false);
        return new ViewHolder(view);
    }

    //Controls
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Log.d("TAG", "onBindViewHolder: "+datalist.get(position).getDayName());
        // Names are compared after toLowerCase(), so "Morning" and "MORNING" both match. An empty
        // shifts array leaves every card in its layout state.
        holder.cv_Morning.setCardBackgroundColor(holder.morningColor);
        holder.cv_Evening.setCardBackgroundColor(holder.eveningColor);
        holder.cv_Afternoon.setCardBackgroundColor(holder.afternoonColor);
        // Restoring the captured state on every bind matters because rows are recycled. Without
        // it, a day would inherit green or hidden cards from the day this row showed before.
        holder.cvFullDay.setVisibility(holder.fullDayVisibility);
        holder.cv_Afternoon.setVisibility(View.VISIBLE);
        holder.cv_Evening.setVisibility(View.VISIBLE);
        holder.cv_Morning.setVisibility(View.VISIBLE);
        // getShifts() must not be null here, because its length is read directly. Names are
        // applied in array order. For example, {"Morning","FullDay"} turns the Morning card green,
        // then shows the full-day card and hides all three shift cards.
        for(int shift=0;shift<datalist.get(position).getShifts().length;shift++){
            Log.d("TAG", "onBindViewHolder: "+datalist.get(position).getShifts()[shift]);
            if(datalist.get(position).getShifts()[shift].toLowerCase().equals("morning")){
                holder.cv_Morning.setCardBackgroundColor(Color.parseColor("#3BB44A"));
            }else if(datalist.get(position).getShifts()[shift].toLowerCase().equals("evening")){
                holder.cv_Evening.setCardBackgroundColor(R.color.green);
                holder.cv_Evening.setCardBackgroundColor(Color.parseColor("#3BB44A"));
            }else if(datalist.get(position).getShifts()[shift].toLowerCase().equals("afternoon")){
                holder.cv_Afternoon.setCardBackgroundColor(Color.parseColor("#3BB44A"));
            }else if(datalist.get(position).getShifts()[shift].toLowerCase().equals("fullday")||datalist.get(position).getShifts()[shift].toLowerCase().equals("fulltime")){
                holder.cvFullDay.setVisibility(View.VISIBLE);
                holder.cv_Afternoon.setVisibility(View.GONE);
                holder.cv_Evening.setVisibility(View.GONE);
                holder.cv_Morning.setVisibility(View.GONE);
            }else {
                holder.cv_Afternoon.setVisibility(View.VISIBLE);
                holder.cv_Evening.setVisibility(View.VISIBLE);
                holder.cv_Morning.setVisibility(View.VISIBLE);
            }
        }
    }

    //ItemCount
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //Controls
    public class ViewHolder extends RecyclerView.ViewHolder{
        private CardView cv_Morning, cv_Evening, cv_Afternoon,cvFullDay;
        private LinearLayout LinearSchedule;
        private ColorStateList morningColor, eveningColor, afternoonColor;
        private int fullDayVisibility;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_Morning = itemView.findViewById(R.id.cvMorning);
            cv_Evening = itemView.findViewById(R.id.cvEvening);
            cv_Afternoon = itemView.findViewById(R.id.cvAfternoon);
            cvFullDay = itemView.findViewById(R.id.cvFullDay);
            LinearSchedule = itemView.findViewById(R.id.linearScheules);
            // These are read in the constructor straight after inflation, before any bind changes
            // them, so they hold the layout's own defaults.
            morningColor = cv_Morning.getCardBackgroundColor();
            eveningColor = cv_Evening.getCardBackgroundColor();
            afternoonColor = cv_Afternoon.getCardBackgroundColor();
            fullDayVisibility = cvFullDay.getVisibility();

        }
    }

}
