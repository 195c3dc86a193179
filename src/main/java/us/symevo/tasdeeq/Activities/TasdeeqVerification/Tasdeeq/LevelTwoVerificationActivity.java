/*
 * Gates entry into a multi-step registration flow on the shared verification balance held in
 * Constants.TotalCount. On creation it shows a balance dialog when the count is positive, or
 * otherwise the payment prompt from VerificationDialog priced at Constants.PaymentPrice. The Next
 * button repeats the same check and, with a positive balance, opens RegistrationStep1, forwarding
 * any non-empty "CNIC" extra this screen received. Leaving the screen always goes through
 * onBackPressed, which finishes with a right-slide animation.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep1;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityLevelTwoVerificationBinding;

public class LevelTwoVerificationActivity extends AppCompatActivity {

    private ActivityLevelTwoVerificationBinding binding;
    /**
     * Kept as a field so the anonymous ButtonClick below can reach the dialog it belongs to; the
     * field is assigned before show(), and the callback only runs on a later tap.
     */
    Dialog dialogCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLevelTwoVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(LevelTwoVerificationActivity.this , R.color.colorPrimaryDark);
        }

        // The balance is a static value written elsewhere, such as by GetVerificationCount on the
        // home screen; zero or a negative count falls through to the payment prompt.
        if (Constants.TotalCount >0) {
            dialogCount = DialogCount(new ButtonClick() {
                @Override
                public void OnButtonClick() {
                    if (dialogCount.isShowing()){
                        dialogCount.dismiss();
                    }
                    // Closing the balance dialog leaves this screen entirely rather than just
                    // hiding the dialog.
                    onBackPressed();
                }
            });
            dialogCount.show();
        } else {
            new VerificationDialog(LevelTwoVerificationActivity.this,Constants.PaymentPrice,true,null).DialogPop().show();
        }
    }

    /**
     * One handler serves several views by comparing the tapped view against the binding's fields;
     * every check is a separate if, so a view matching none does nothing.
     */
    public void onClick(View view) {

        if (view == binding.btnNext){
            // Checked again on tap because the shared count may have changed since onCreate, for
            // example after another screen consumed a verification.
            if (Constants.TotalCount >0) {
                Intent intent = new Intent(LevelTwoVerificationActivity.this, RegistrationStep1.class);
                // TextUtils.isEmpty treats both a missing extra (null) and an empty string as
                // absent, so only a real value is forwarded.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("CNIC"))) {
                    intent.putExtra("CNIC", getIntent().getStringExtra("CNIC"));
                }
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            } else {
                new VerificationDialog(LevelTwoVerificationActivity.this,Constants.PaymentPrice,true,null).DialogPop().show();
            }
        }

        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Builds the balance dialog without showing it, and the caller must call show(). It cannot be
     * dismissed by back or outside taps, so the close icon, which runs dialogClick, and Proceed,
     * which only dismisses and keeps the user here, are the only ways out.
     */
    public Dialog DialogCount(ButtonClick dialogClick) {
        Dialog BalanceDialog = new Dialog(LevelTwoVerificationActivity.this);
        BalanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BalanceDialog.setContentView(R.layout.dialog_verification_worker);
        BalanceDialog.setCancelable(false);

        TextView tvMainLine = (TextView) BalanceDialog.findViewById(R.id.tvMainLine);
        TextView tvCountWorker = (TextView) BalanceDialog.findViewById(R.id.tvCountWorker);
        Button btnProceed = (Button) BalanceDialog.findViewById(R.id.btnProceed);
        ImageView ivClose = (ImageView) BalanceDialog.findViewById(R.id.ivClose);

        tvMainLine.setVisibility(View.GONE);
        btnProceed.setText("Proceed to add worker");
        btnProceed.setAllCaps(false);
        // Concatenating with an empty string turns the int into text, so a count of 3 displays as
        // "3"; setText with a bare int would be treated as a resource id.
        tvCountWorker.setText("" + Constants.TotalCount);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.OnButtonClick();
            }
        });
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceDialog.dismiss();
            }
        });

        // The transparent background lets the layout's own shape show, and the window is sized to
        // full width and content height.
        BalanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        BalanceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return BalanceDialog;

    }

}
