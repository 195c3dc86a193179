/*
 * Binds payment-verification records into item_payment_verification rows. Each row's buttons,
 * labels and bullet colour are chosen from its status and then its payment status. Taps on the
 * view, deposit, print and delete controls are passed to the VerificationClick callback with the
 * row position. The adapter reads the list it was given directly. While binding, it writes "--"
 * and "0" placeholders back into models whose invoice number, worker count or amount is missing.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.VerificationClick;
import us.symevo.tasdeeq.Model.VerificationModel;
import us.symevo.tasdeeq.R;

/**
 * Views are recycled, so each status branch below sets the visibility of the deposit, done, print
 * and delete controls again, rather than relying on the layout defaults.
 */
public class VerificationAdapter extends RecyclerView.Adapter<VerificationAdapter.ViewHolder>{
    private Context context;
    private ArrayList<VerificationModel> datalist;
    private VerificationClick click;

    public VerificationAdapter(ArrayList<VerificationModel> datalist, Context context, VerificationClick click) {
        this.context =context ;
        this.datalist = datalist;
        this.click = click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_verification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Status is lowercased before comparing, so "Paid" and "PAID" both match. getStatus() must
        // not be null, or toLowerCase throws. An admin-given verification hides deposit, print and
        // delete and shows "Approved".
        if (datalist.get(position).getStatus().toLowerCase().equals("verifications given by admin")) {
            holder.tvDepositButton.setVisibility(View.GONE);
            holder.tvButtonDone.setVisibility(View.VISIBLE);
            holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.TasdeepButton));
            holder.tvstatus.setText(datalist.get(position).getStatus());
            holder.printInvoice.setVisibility(View.INVISIBLE);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.tvPayDone.setText("Approved");
        } else if (datalist.get(position).getStatus().toLowerCase().equals("paid")) {
            if (datalist.get(position).getPaymentStatus().toLowerCase().equals("approved")) {
                holder.tvDepositButton.setVisibility(View.GONE);
                holder.tvButtonDone.setVisibility(View.VISIBLE);
                holder.tvstatus.setText(datalist.get(position).getStatus());
                holder.delete.setVisibility(View.INVISIBLE);
                holder.tvPayDone.setText("Payment Done");
                holder.printInvoice.setVisibility(View.VISIBLE);
                holder.tvButtonDone.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_btn_green));
                holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.TasdeepButton));
            } else if (datalist.get(position).getPaymentStatus().toLowerCase().equals("rejected")) {
                holder.tvDepositButton.setVisibility(View.VISIBLE);
                holder.tvButtonDone.setVisibility(View.GONE);
                holder.tvstatus.setText("Rejected");
                holder.delete.setVisibility(View.VISIBLE);
                holder.printInvoice.setVisibility(View.VISIBLE);
                holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.TasdeeqRed));
            } else {
                holder.tvDepositButton.setVisibility(View.GONE);
                holder.printInvoice.setVisibility(View.VISIBLE);
                holder.tvstatus.setText("Pending");
                holder.tvButtonDone.setVisibility(View.VISIBLE);
                holder.tvPayDone.setText("Slip Uploaded");
                holder.tvButtonDone.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_background_yellow));
                holder.delete.setVisibility(View.INVISIBLE);
                holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.Tasdeeq_Orange));
            }
        } else {
            if (datalist.get(position).getPaymentStatus().toLowerCase().equals("rejected")) {
                holder.tvDepositButton.setVisibility(View.VISIBLE);
                holder.tvButtonDone.setVisibility(View.GONE);
                holder.tvstatus.setText("Rejected");
                holder.delete.setVisibility(View.VISIBLE);
                holder.printInvoice.setVisibility(View.VISIBLE);
                holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.TasdeeqRed));
            } else {
                holder.tvDepositButton.setVisibility(View.VISIBLE);
                holder.tvButtonDone.setVisibility(View.GONE);
                holder.delete.setVisibility(View.VISIBLE);
                holder.printInvoice.setVisibility(View.VISIBLE);
                holder.tvstatus.setText(datalist.get(position).getStatus());
                holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.Tasdeeq_Orange));

            }
        }
        // INVISIBLE rather than GONE keeps the row height the same whether or not a reason exists.
        // The literal string "null" counts as missing, like an empty or null reason.
        if (TextUtils.isEmpty(datalist.get(position).getReason()) || datalist.get(position).getReason().equals("") || datalist.get(position).getReason().equals("null")){
            holder.reasonLayout.setVisibility(View.INVISIBLE);
        }else{
            holder.reasonLayout.setVisibility(View.VISIBLE);
        }
        // Each listener captures the position at bind time and reports it as an index into
        // datalist. The callback owner looks the record up there.
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onGetViewReason(position);
            }
        });
        holder.tvDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onDepositButtonClick(position);
            }
        });
        holder.printInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onGetInvoicePrint(position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onDeleteInvoice(position);
            }
        });
        // A missing invoice number is also stored into the model as "--". On the next bind that
        // value is not empty, so the else branch shows the same "--".
        if (TextUtils.isEmpty(datalist.get(position).getInvoiceNumber()) || datalist.get(position).getInvoiceNumber().equals("null")) {
            holder.tvID.setText("--");
            datalist.get(position).setInvoiceNumber("--");
        }else {
           holder.tvID.setText(datalist.get(position).getInvoiceNumber());
        }
        holder.tvDate.setText(datalist.get(position).getDate());
        // For a present count, "1" gives "1 Worker" and "3" gives "3 Workers". The count must be a
        // numeric string, or Integer.parseInt throws NumberFormatException. A missing count is
        // written back into the model as "0".
        if (TextUtils.isEmpty(datalist.get(position).getCountWorker()) || datalist.get(position).getCountWorker().equals("null")){
            holder.tvCountWorker.setText("0 Worker " +"");
            datalist.get(position).setCountWorker("0");
        }else {
            if (Integer.parseInt(datalist.get(position).getCountWorker())==1) {
                holder.tvCountWorker.setText(datalist.get(position).getCountWorker() + " Worker");
            }else {
                holder.tvCountWorker.setText(datalist.get(position).getCountWorker()+ " Workers");
            }
        }
        // A missing amount shows "Rs. 0" and is stored as "0"; a present one, e.g. "1500", shows
        // "Rs. 1500".
        if (TextUtils.isEmpty(datalist.get(position).getAmount()) || datalist.get(position).getAmount().equals("null")){
            holder.tvAmount.setText("Rs. " +0);
            datalist.get(position).setAmount("0");
        }else {
            holder.tvAmount.setText("Rs. " + datalist.get(position).getAmount());
        }
    }
    @Override
    public int getItemCount() {
        return datalist.size();
    }
    /**
     * Caches the row's child views once per inflated view so binds avoid repeated lookups.
     * tvDepositButton holds the LayoutDepositButton container, not a TextView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView tvID;
        private TextView tvPayDone;
        private TextView tvDate;
        private TextView tvstatus;
        private TextView tvCountWorker;
        private TextView tvAmount;
        private LinearLayout tvDepositButton;
        private LinearLayout tvButtonDone;
        private TextView tvView;
        private TextView tvBullet ;
        private LinearLayout reasonLayout;
        private LinearLayout delete;
        private AppCompatButton printInvoice;

        public ViewHolder(View view) {
            super(view);
            tvID= (TextView) view.findViewById(R.id.tvID);
            tvPayDone= (TextView) view.findViewById(R.id.tvPayDone);
            tvDate= (TextView) view.findViewById(R.id.tvDate);
            tvstatus= (TextView) view.findViewById(R.id.tvstatus);
            tvCountWorker= (TextView) view.findViewById(R.id.tvCountWorker);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            tvDepositButton= (LinearLayout) view.findViewById(R.id.LayoutDepositButton);
            tvButtonDone = (LinearLayout) view.findViewById(R.id.tvButtonDone);
            tvView = (TextView) view.findViewById(R.id.tvView);
            tvBullet = (TextView) view.findViewById(R.id.tvBullet);
            reasonLayout = view.findViewById(R.id.reasonLayout);
            printInvoice = (AppCompatButton) view.findViewById(R.id.printInvoice);
            delete = view.findViewById(R.id.delete);
        }
    }
}
