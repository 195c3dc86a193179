/*
 * Shows one row of four checkboxes (FullDay, Morning, Afternoon, Evening) per ScheduleModel and
 * reports each change through CheckBoxChecked as position, checked state and shift name. Binding
 * first restores the boxes from the model's shifts array while their listeners are detached, and
 * only then attaches listeners that keep the boxes consistent. Checking FullDay checks and
 * disables the three shifts. Checking the last of the three shifts turns FullDay on. The adapter
 * never writes to the model, so the callback receiver must record changes for a later rebind to
 * show them.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.symevo.tasdeeq.Interfaces.CheckBoxChecked;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;

public class ScheduleCheckBoxAdapter extends RecyclerView.Adapter<ScheduleCheckBoxAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ScheduleModel> datalist;
    private ItemClick click;
    private CheckBoxChecked checkBoxChecked;

    public ScheduleCheckBoxAdapter(ArrayList<ScheduleModel> datalist, Context context, CheckBoxChecked checkBoxChecked) {
        this.context = context;
        this.datalist = datalist;
        this.checkBoxChecked = checkBoxChecked;
    }

    //Layout Loader
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox, parent, false);
        return new ViewHolder(view);

    }

    //Controls
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // One-element arrays let the anonymous listeners below change these flags, because
        // captured locals must be effectively final. Each bind starts them at false.
        boolean[] isFullDayChecked = {false};
        boolean[] isAfternoonChecked = {false};
        boolean[] isMorningChecked = {false};
        boolean[] isEveningChecked = {false};

        // A reused row drops the listeners of the day it showed, then shows this day's own shifts.
        // FullDay checks and locks the three shifts.
        String[] names = {"FullDay", "Morning", "Afternoon", "Evening"};
        // The order must match names, so boxes[i] pairs with names[i]. Index 0 is FullDay, the
        // only box that stays enabled on a full-day row.
        CheckBox[] boxes = {viewHolder.cbFullDay, viewHolder.cb_Morning, viewHolder.cb_Afternoon, viewHolder.cb_Evening};
        String[] given = datalist.get(position).getShifts();
        // A null shifts array is treated as no shifts.
        List<String> shifts = given == null ? new ArrayList<>() : Arrays.asList(given);
        boolean fullDay = shifts.contains("FullDay");
        for (int i = 0; i < boxes.length; i++) {
            // setChecked on a recycled row would otherwise fire the previous day's listeners and
            // report a change for the old position.
            boxes[i].setOnCheckedChangeListener(null);
            boxes[i].setChecked(fullDay || shifts.contains(names[i]));
            // For example, shifts {"FullDay"} checks all four boxes and enables only box 0. Shifts
            // {"Morning","Evening"} leaves FullDay unchecked, checks Morning and Evening, and
            // enables all four.
            boxes[i].setEnabled(i == 0 || !fullDay);
        }

        viewHolder.cbFullDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Disabling before setChecked is what silences the shift listeners when b is true,
                // so only FullDay is reported. When b is false the boxes are enabled first, so
                // each checked shift that gets unchecked fires its own listener. Unchecking
                // FullDay therefore reports Afternoon, Evening and Morning as false, in that
                // order, before FullDay false.
                viewHolder.cb_Morning.setEnabled(!b);
                viewHolder.cb_Afternoon.setEnabled(!b);
                viewHolder.cb_Evening.setEnabled(!b);

                viewHolder.cb_Afternoon.setChecked(b);
                viewHolder.cb_Evening.setChecked(b);
                viewHolder.cb_Morning.setChecked(b);

                isFullDayChecked[0] = b;
                isAfternoonChecked[0] = false;
                isMorningChecked[0] = false;
                isEveningChecked[0] = false;


                // This runs after the shift boxes are updated, so any shift reports come before
                // the FullDay report.
                if (b) {
                    checkBoxChecked.onCheckBoxChecked(position, true, "FullDay");
                } else {
                    checkBoxChecked.onCheckBoxChecked(position, false, "FullDay");
                }

            }
        });


        viewHolder.cb_Morning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Because of this guard, the listener does nothing while FullDay has locked the
                // shifts. Calling setChecked again with the same value fires no second event,
                // since CompoundButton only dispatches on a change.
                if (viewHolder.cb_Morning.isEnabled()) {
                    viewHolder.cb_Morning.setChecked(b);
                    isMorningChecked[0] = b;
                    // For example, with Afternoon and Evening already checked, checking Morning
                    // locks all three and checks FullDay. The FullDay listener then reports
                    // "FullDay" true, and Morning's own check is never reported.
                    if (viewHolder.cb_Afternoon.isChecked()
                            && viewHolder.cb_Evening.isChecked()
                            && b) {
                        viewHolder.cb_Morning.setEnabled(false);
                        viewHolder.cb_Afternoon.setEnabled(false);
                        viewHolder.cb_Evening.setEnabled(false);
                        viewHolder.cb_Afternoon.setChecked(true);
                        viewHolder.cb_Evening.setChecked(true);
                        viewHolder.cb_Morning.setChecked(true);
                        viewHolder.cbFullDay.setChecked(true);
                    } else if (b) {
                        checkBoxChecked.onCheckBoxChecked(position, true, "Morning");
                    } else {
                        checkBoxChecked.onCheckBoxChecked(position, false, "Morning");
                    }

                }

            }
        });


        viewHolder.cb_Afternoon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same rules as the Morning listener, with Afternoon as the box that changes.
                if (viewHolder.cb_Afternoon.isEnabled()) {
                    viewHolder.cb_Afternoon.setChecked(b);
                    isAfternoonChecked[0] = b;

                    if (viewHolder.cb_Morning.isChecked()
                            && viewHolder.cb_Evening.isChecked()
                            && b) {
                        viewHolder.cb_Morning.setEnabled(false);
                        viewHolder.cb_Afternoon.setEnabled(false);
                        viewHolder.cb_Evening.setEnabled(false);
                        viewHolder.cb_Afternoon.setChecked(true);
                        viewHolder.cb_Evening.setChecked(true);
                        viewHolder.cb_Morning.setChecked(true);
                        viewHolder.cbFullDay.setChecked(true);
                    } else if (b) {
                        checkBoxChecked.onCheckBoxChecked(position, true, "Afternoon");
                    } else {
                        checkBoxChecked.onCheckBoxChecked(position, false, "Afternoon");
                    }
                }

            }
        });


        viewHolder.cb_Evening.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (viewHolder.cb_Evening.isEnabled()) {
                    viewHolder.cb_Evening.setChecked(b);

                    isEveningChecked[0] = false;

                    // Checking Evening while Morning and Afternoon are checked turns the day into
                    // FullDay, just as in the two other shift listeners.
                    if (viewHolder.cb_Morning.isChecked()
                            && viewHolder.cb_Afternoon.isChecked()
                            && b) {
                        viewHolder.cb_Morning.setEnabled(false);
                        viewHolder.cb_Afternoon.setEnabled(false);
                        viewHolder.cb_Evening.setEnabled(false);
                        viewHolder.cb_Afternoon.setChecked(true);
                        viewHolder.cb_Evening.setChecked(true);
                        viewHolder.cb_Morning.setChecked(true);
                        viewHolder.cbFullDay.setChecked(true);
                    } else if (b) {
                        checkBoxChecked.onCheckBoxChecked(position, true, "Evening");
                    } else {
                        checkBoxChecked.onCheckBoxChecked(position, false, "Evening");
                    }
                }

            }
        });

    }

    //ItemCount
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    //Init Views
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cb_Morning, cb_Evening, cb_Afternoon, cbFullDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_Morning = itemView.findViewById(R.id.cb_morning);
            cb_Evening = itemView.findViewById(R.id.cb_evening);
            cb_Afternoon = itemView.findViewById(R.id.cb_afternoon);
            cbFullDay = itemView.findViewById(R.id.cb_fullDay);

        }
    }
}
