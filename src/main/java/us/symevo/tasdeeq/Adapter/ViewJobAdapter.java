/*
 * Shows job listings in one of two modes chosen at construction. In view-all mode every job uses
 * the item_jobs_viewall layout. Otherwise at most 20 item_jobs_task rows are shown, followed by
 * one trailing view_all row. getItemCount records that trailing index in size, and getItemViewType
 * and onBindViewHolder read it to recognise the extra row. Taps on a job row or on the view-all
 * button go to the ButtonPostion callback with the position and the tapped view. All these taps
 * are throttled through one shared last-click timestamp.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Model.ViewJobModel;
import us.symevo.tasdeeq.R;

public class ViewJobAdapter extends RecyclerView.Adapter<ViewJobAdapter.ViewHolder> {

    private ArrayList<ViewJobModel> datalist;
    private Context context;
    /**
     * Index of the trailing view-all row in the limited mode. It stays 0 until getItemCount has
     * run.
     */
    private int size = 0;
    private ButtonPostion click;
    private boolean isViewAll;
    // Clicks closer together than this are ignored
    private static final long CLICK_TIME_INTERVAL = 300;
    /**
     * Starts at construction time, so any tap within 300 ms of creating the adapter is ignored
     * too.
     */
    private long mLastClickTime = System.currentTimeMillis();

    public ViewJobAdapter(ArrayList<ViewJobModel> datalist, Context context, ButtonPostion click, boolean isViewAll) {
        this.context = context;
        this.datalist = datalist;
        this.click = click;
        this.isViewAll = isViewAll;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is the layout id returned by getItemViewType, so it can be passed straight to
        // the inflater comparison.
        if (isViewAll) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobs_viewall, parent, false);
        } else {
            if (viewType == R.layout.item_jobs_task) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jobs_task, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_all, parent, false);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The trailing row has no model behind it. Here position equals datalist.size() or 20, so
        // datalist must not be indexed; only the view-all button is wired.
        if (position == size && !isViewAll) {


            viewHolder.civ_viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long currentClickTime = System.currentTimeMillis();

                    long elapsedTime = currentClickTime - mLastClickTime;

                    // With the last accepted tap at t=1000, a tap at 1200 (200 ms) is dropped and
                    // the timestamp is not updated. A tap at 1350 (350 ms) is accepted. The
                    // timestamp is shared by all rows and the view-all button.
                    if (elapsedTime < CLICK_TIME_INTERVAL) {

                        return;

                    }

                    mLastClickTime = currentClickTime;

                    click.OnButtonPosition(position, viewHolder.civ_viewAll);
                    Log.d("TAG", "onClick: " + position);
                }
            });

        } else {

            // Distance is held in kilometres. Values below 1 are shown in metres, e.g. 0.45 gives
            // "450.0" M, while 2.345 gives "2.3" KM. String.format uses the default locale, so the
            // decimal separator can differ by device.
            if (datalist.get(position).getJobDistance() < 1) {
                viewHolder.tvDistance.setText(String.format("%.1f", (datalist.get(position).getJobDistance() * 1000)));
                viewHolder.itemUnit.setText("M");
            } else {
                viewHolder.tvDistance.setText(String.format("%.1f", datalist.get(position).getJobDistance()));
                viewHolder.itemUnit.setText("KM");
            }

            // A non-applied row restores the drawables captured when the holder was created.
            // Without this, a recycled holder that last showed an applied job would keep its check
            // icons.
            if (datalist.get(position).isApplied()) {
                viewHolder.check.setImageResource(R.drawable.ic_check);
                viewHolder.checkKM.setImageResource(R.drawable.ic_check);
            } else {
                viewHolder.check.setImageDrawable(viewHolder.checkDefault);
                viewHolder.checkKM.setImageDrawable(viewHolder.checkKMDefault);
            }

            viewHolder.tvJobForUr.setText(datalist.get(position).getProfessionModel().getProfessionTitleUr());
            Glide.with(context)
                    .load(datalist.get(position).getProfessionModel().getProfessionImage())
                    .placeholder(R.drawable.profile_dummy)
                    .into(viewHolder.iv_JobFor);
            viewHolder.tvJobForEn.setText(datalist.get(position).getProfessionModel().getProfessionTitleEn());
            viewHolder.tvJobFrom.setText(datalist.get(position).getJobFromEn());
            viewHolder.tvAddressEn.setText(datalist.get(position).getAddressEn());

            // The comparison is exact and case-sensitive: only "TaskJob" shows the task line.
            // Every other type shows the full-time block with its salary.
            if (datalist.get(position).getJobType().equals("TaskJob")) {
                viewHolder.taskLine.setVisibility(View.VISIBLE);
                viewHolder.fullTime.setVisibility(View.GONE);

            } else {

                viewHolder.taskLine.setVisibility(View.GONE);
                viewHolder.fullTime.setVisibility(View.VISIBLE);
                viewHolder.tvSalary.setText(datalist.get(position).getSalary());
            }


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long currentClickTime = System.currentTimeMillis();

                    long elapsedTime = currentClickTime - mLastClickTime;

                    if (elapsedTime < CLICK_TIME_INTERVAL) {

                        return;

                    }

                    mLastClickTime = currentClickTime;

                    click.OnButtonPosition(position, viewHolder.itemView);
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        // For example, 25 jobs gives size 20 and returns 21, with rows 0–19 as jobs and row 20 as
        // view-all. 5 jobs gives size 5 and returns 6. An empty list gives 1, leaving only the
        // view-all row.
        if (isViewAll) {

            return datalist.size();

        } else {

            // One extra item at the end for the "view all" button, showing at most 20 jobs
            if (datalist.size() <= 20) {

                size = datalist.size();
                return datalist.size() + 1;


            } else {
                size = 20;
                return 20 + 1;

            }
        }


    }

    @Override
    public int getItemViewType(int position) {

        // Returning layout ids as view types lets onCreateViewHolder inflate the matching layout
        // directly.
        if (isViewAll) {

            return R.layout.item_jobs_viewall;

        } else {


            return position == size ?
                    R.layout.view_all : R.layout.item_jobs_task;
        }
    }

    /**
     * One holder class serves all three layouts. findViewById returns null for views a layout
     * lacks, so only fields present in the inflated layout may be used, as the trailing-row branch
     * does.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvJobForUr;
        private TextView tvDistance;
        private TextView tvAddressUr;
        private TextView tvJobFrom;
        private TextView itemUnit;
        private TextView tvJobForEn;
        private TextView tvAddressEn;
        private CircleImageView iv_JobFor;
        private RelativeLayout taskLine;
        private RelativeLayout fullTime;
        private TextView tvSalary;
        private CircleImageView civ_viewAll;
        private ImageView check, checkKM;
        private Drawable checkDefault, checkKMDefault;

        public ViewHolder(View itemView) {
            super(itemView);

            itemUnit = (TextView) itemView.findViewById(R.id.itemUnit);
            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);
            tvAddressEn = (TextView) itemView.findViewById(R.id.tvAddressEn);
            tvJobFrom = (TextView) itemView.findViewById(R.id.tvJobFrom);
            tvJobForUr = (TextView) itemView.findViewById(R.id.tvJobForUr);
            tvJobForEn = (TextView) itemView.findViewById(R.id.tvJobForEn);
            iv_JobFor = (CircleImageView) itemView.findViewById(R.id.iv_JobFor);
            tvSalary = (TextView) itemView.findViewById(R.id.tvSalary);
            civ_viewAll = (CircleImageView) itemView.findViewById(R.id.civ_viewAll);
            taskLine = itemView.findViewById(R.id.linearTaskJob);
            checkKM = itemView.findViewById(R.id.checkKM);
            check = itemView.findViewById(R.id.check);
            // The default drawables are captured before any bind changes them, so the not-applied
            // state can be restored later. The null checks cover layouts without these views.
            checkDefault = check != null ? check.getDrawable() : null;
            checkKMDefault = checkKM != null ? checkKM.getDrawable() : null;
            fullTime = itemView.findViewById(R.id.fullTime);

        }
    }
}
