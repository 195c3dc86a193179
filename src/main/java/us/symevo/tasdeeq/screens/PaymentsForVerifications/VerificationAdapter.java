/*
 * Binds each verification purchase record to a list row showing its invoice number, date, worker
 * count, amount and a status badge. onBindViewHolder maps the record's status and payment status
 * to one of several row states, and each state chooses which of the deposit, done, print and
 * delete controls appear and the colour of the bullet. The four row controls pass the bound
 * position to the VerificationClick callback, so the screen that owns the list performs the
 * action. A missing invoice number, worker count or amount is shown with a default, and the
 * default is written back into the record, so binding changes the list itself.
 */
package us.symevo.tasdeeq.screens.PaymentsForVerifications;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Interfaces.VerificationClick;
import us.symevo.tasdeeq.Model.VerificationModel;

public class VerificationAdapter extends RecyclerView.Adapter<VerificationAdapter.ViewHolder> {
    /**
     * Holds the caller's own list reference, so the caller's later changes appear after a notify
     * call.
     */
    private ArrayList<VerificationModel> datalist;

    private Context context;
    private VerificationClick click;

    public VerificationAdapter(ArrayList<VerificationModel> paymentModelList, Context context, VerificationClick click) {

        this.context = context;
        datalist = paymentModelList;
        this.click = click;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_verification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VerificationAdapter.ViewHolder holder, final int position) {


        // Status and payment status are compared in lower case, so the server's casing does not
        // matter, and an admin grant takes priority over any payment state. Every branch sets the
        // visibility of the deposit, done, delete and print controls, because a recycled row
        // otherwise keeps what the previous record left.
        if (datalist.get(position).getStatus().toLowerCase().equals("verifications given by admin")){
            holder.tvDepositButton.setVisibility(View.GONE);
            holder.tvButtonDone.setVisibility(View.VISIBLE);
            holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.TasdeepButton));
            holder.tvstatus.setText(datalist.get(position).getStatus());
            holder.printInvoice.setVisibility(View.INVISIBLE);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.tvPayDone.setText("Approved");
        }else {
            // For a paid record, the payment status decides the row. Approved shows a green
            // "Payment Done" badge with print only; rejected shows deposit and delete with a red
            // bullet; any other value counts as pending, with a yellow "Slip Uploaded" badge.
            if (datalist.get(position).getStatus().toLowerCase().equals("paid")) {
                if (datalist.get(position).getPaymentStatus().toLowerCase().equals("approved")) {
                    holder.tvDepositButton.setVisibility(View.GONE);
                    holder.tvButtonDone.setVisibility(View.VISIBLE);
                    holder.tvstatus.setText(datalist.get(position).getStatus());
                    holder.delete.setVisibility(View.INVISIBLE);
                    holder.tvPayDone.setText("Payment Done");
                    holder.printInvoice.setVisibility(View.VISIBLE);
                    holder.tvButtonDone.setBackground(ContextCompat.getDrawable(context,R.drawable.custom_btn_green));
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
                    holder.tvButtonDone.setBackground(ContextCompat.getDrawable(context,R.drawable.custom_background_yellow));
                    holder.delete.setVisibility(View.INVISIBLE);
                    holder.tvBullet.setTextColor(ContextCompat.getColor(context, R.color.Tasdeeq_Orange));
                }
            } else if (datalist.get(position).getPaymentStatus().toLowerCase().equals("rejected")) {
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

        // Hides the reason row with INVISIBLE, which keeps its space, when the reason is null,
        // empty or the literal text "null".
        if (TextUtils.isEmpty(datalist.get(position).getReason()) || datalist.get(position).getReason().equals("") || datalist.get(position).getReason().equals("null")){
            holder.reasonLayout.setVisibility(View.INVISIBLE);
        }else {
            holder.reasonLayout.setVisibility(View.VISIBLE);
        }

        // Each listener passes the position captured at bind time; the callback receives only an
        // index, so it must read the same list the adapter shows.
        holder.tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onGetViewReason(position);
            }
        });

        holder.tvDepositButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onDepositButtonClick(position);
            }
        });

        holder.printInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onGetInvoicePrint(position);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onDeleteInvoice(position);
            }
        });

        // An empty or "null" invoice number shows "--" and also stores "--" in the record, so
        // later reads of the record see "--" too.
        if (TextUtils.isEmpty(datalist.get(position).getInvoiceNumber()) || datalist.get(position).getInvoiceNumber().equals("null")){
            holder.tvID.setText("--");
            datalist.get(position).setInvoiceNumber("--");
        }else{
            holder.tvID.setText(datalist.get(position).getInvoiceNumber());
        }
        holder.tvDate.setText(datalist.get(position).getDate());
        // Worker count labels: "1" gives "1 Worker" and "3" gives "3 Workers". An empty or "null"
        // count shows "0 Worker " and stores "0" in the record.
        if (TextUtils.isEmpty(datalist.get(position).getCountWorker()) || datalist.get(position).getCountWorker().equals("null")){
            holder.tvCountWorker.setText("0 Worker ");
            datalist.get(position).setCountWorker("0");
        }else{
            if (Integer.parseInt(datalist.get(position).getCountWorker()) == 1){
                holder.tvCountWorker.setText(datalist.get(position).getCountWorker() + " Worker");
            }else{
                holder.tvCountWorker.setText(datalist.get(position).getCountWorker() + " Workers");
            }
        }

        // An empty or "null" amount shows "Rs. 0" and stores "0" in the record.
        if (TextUtils.isEmpty(datalist.get(position).getAmount()) || datalist.get(position).getAmount().equals("null")){
            holder.tvAmount.setText("Rs. " + "0");
            datalist.get(position).setAmount("0");
        }else{
            holder.tvAmount.setText("Rs. " + datalist.get(position).getAmount());
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's current size.
        return datalist.size();
    }

    /**
     * Holds the row's views, found once when the row is inflated, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvID, tvPayDone, tvDate, tvstatus, tvCountWorker, tvAmount, tvView, tvBullet;
        private LinearLayout tvDepositButton, tvButtonDone;
        private LinearLayout delete, reasonLayout;
        private AppCompatButton printInvoice;

        public ViewHolder(View view) {
            super(view);

            tvID = (TextView) view.findViewById(R.id.tvID);
            tvPayDone = (TextView) view.findViewById(R.id.tvPayDone);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvstatus = (TextView) view.findViewById(R.id.tvstatus);
            tvCountWorker = (TextView) view.findViewById(R.id.tvCountWorker);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            // The deposit control is the layout container with id LayoutDepositButton, not a text
            // view.
            tvDepositButton = (LinearLayout) view.findViewById(R.id.LayoutDepositButton);
            tvButtonDone = (LinearLayout) view.findViewById(R.id.tvButtonDone);
            tvView = (TextView) view.findViewById(R.id.tvView);
            tvBullet = (TextView) view.findViewById(R.id.tvBullet);
            reasonLayout = (LinearLayout) view.findViewById(R.id.reasonLayout);
            printInvoice = view.findViewById(R.id.printInvoice);
            delete = view.findViewById(R.id.delete);

        }
    }

}
