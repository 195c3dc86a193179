/*
 * Shows the finished Tasdeeq card and lets the user share it or move on. onCreate starts location
 * fetching if it has not run yet and points a showcase overlay at the share button. It then fills
 * the card from Constants.USER_IMAGE, the shared MainActivity.FilteredSelectedProfessionList and
 * the stored name and NIC preferences. Share snapshots the card view into the media store and
 * offers it through a send chooser. Complete opens JobMainActivity as a fresh task and clears
 * preferences, while Back opens MainActivity as a fresh task.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tooltip.Tooltip;

import java.io.ByteArrayOutputStream;

import me.toptas.fancyshowcase.FancyShowCaseView;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqCardCompletedBinding;

public class TasdeeqCardCompletedActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityTasdeeqCardCompletedBinding binding;
    private SharedPref pref;
    private Dialog dialog;
    /**
     * Holds the newline-joined profession titles, built once in onCreate. The "More" tooltip later
     * shows this same text.
     */
    private String SelectedProfessionName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqCardCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!Constants.isLocationFetch){
            Constants.StartGettingLocation();
        }

        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(TasdeeqCardCompletedActivity.this);
        // The overlay is built and shown on every onCreate, highlighting sharebtn with the "Tap to
        // Share" title.
        new FancyShowCaseView.Builder(this)
                .focusOn(binding.sharebtn)
                .title("Tap to Share")
                .enableAutoTextPosition()
                .build()
                .show();

        // The card photo is decoded from a Base64 string held in Constants.USER_IMAGE.
        binding.ivUserCard.setImageBitmap(Utils.Base64ToBitmap(Constants.USER_IMAGE));


        // Joins profession titles with "\n", e.g. Plumber, Driver gives "Plumber\nDriver\n" before
        // the trim below.
        // The job screen pads the shared list with placeholders whose id is -1; they are not counted.
        int professionCount = 0;
        try {
            for (int i = 0; i < MainActivity.FilteredSelectedProfessionList.size(); i++) {
                if (MainActivity.FilteredSelectedProfessionList.get(i).getProfessionID() == -1) continue;
                professionCount++;
                SelectedProfessionName = SelectedProfessionName + MainActivity.FilteredSelectedProfessionList.get(i).getProfessionTitleEn() + "\n";
            }
            Log.d("TAG", "onCreate: " + SelectedProfessionName);

            // Drops the trailing newline. With no counted professions the string is empty, so
            // substring(0, -1) throws. The catch below only logs, and the profession views keep
            // their layout state.
            SelectedProfessionName = SelectedProfessionName.substring(0, SelectedProfessionName.length() - 1);

            // With several professions the card shows the first list entry's title plus a count of
            // the rest; for example, three counted professions give "+2 More". A single profession
            // shows the joined string alone and hides the count label.
            if (professionCount > 1) {
                int moreProfessionCount = professionCount - 1;
                binding.tvProfession.setText(MainActivity.FilteredSelectedProfessionList.get(0).getProfessionTitleEn());
                binding.tvMoreProfession.setVisibility(View.VISIBLE);
                binding.tvMoreProfession.setText("+" + moreProfessionCount + " More");
            } else {
                binding.tvProfession.setText(SelectedProfessionName);
                binding.tvMoreProfession.setVisibility(View.GONE);
            }

            if (professionCount > 1) {
                binding.tvMoreProfession.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tooltip lists every counted title, one per line, under tvProfession.
                        // A main-thread Handler dismisses it 2000 ms later.
                        Tooltip builder = new Tooltip.Builder(binding.tvProfession, R.style.Tooltip2).setText(SelectedProfessionName).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                builder.dismiss();
                            }
                        }, 2000);
                    }
                });
            }

        } catch (Exception ex) {
            Log.d("TAG", "onCreate: " + ex.getLocalizedMessage());
        }

        if (TextUtils.isEmpty(pref.SharedGetString(Constants.NAME)) && pref.SharedGetString(Constants.NAME).equalsIgnoreCase("null")) {
            binding.tvName.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setText(pref.SharedGetString(Constants.NAME));
        }

        // The NIC is read from the preference key "NIC" as stored, with no formatting.
        binding.tvNIC.setText(pref.SharedGetString("NIC"));
        binding.tvLocation.setText(Utils.GetLocation(this, Double.valueOf(Constants.getLatitude), Double.valueOf(Constants.getLongitude)));

    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnMadad) {
            // The Madad button speaks a fixed phrase through Utils.TextToSpeech.
            Utils.TextToSpeech(this, "Mubarak ho Apka Tasdeeq Card Bun gaya hai");

        }
        if (v == binding.btnComplete) {
            // NEW_TASK with CLEAR_TASK empties the current task before the job screen opens, so
            // Back cannot return to this flow. Preferences are cleared right after.
            startActivity(new Intent(TasdeeqCardCompletedActivity.this, JobMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Utils.ClearAll(pref);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
        if (v == binding.sharebtn) {
            dialog.show();
            // The capture runs 500 ms later on the main thread, after the progress dialog has been
            // shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.TasdeeqCard.setDrawingCacheEnabled(true);
                    binding.TasdeeqCard.buildDrawingCache();

                    // The share button is hidden and the logo shown only around the
                    // getDrawingCache call, and both are restored right after it.
                    binding.sharebtn.setVisibility(View.INVISIBLE);
                    binding.tvLogo.setVisibility(View.VISIBLE);
                    // Capture the card as a bitmap for sharing
                    Bitmap bitmap = binding.TasdeeqCard.getDrawingCache();
                    binding.sharebtn.setVisibility(View.VISIBLE);
                    binding.tvLogo.setVisibility(View.INVISIBLE);
                    PackageManager pm = getPackageManager();
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage saves the snapshot to the shared media store under the title
                        // "Tasdeeq_Card" and returns its content URI string. Any exception from
                        // here to the chooser is caught below, which dismisses the dialog and logs
                        // the error.
                        Uri uri = Uri.parse(MediaStore.Images.Media
                                .insertImage(getContentResolver(), bitmap, "Tasdeeq_Card", null));
                        pm.getPackageInfo(
                                getPackageName(),
                                PackageManager.GET_META_DATA);

                        dialog.dismiss();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent,
                                "Share image using"));

                    } catch (Exception e) {
                        dialog.dismiss();
                        Log.e("Error on sharing", e + " ");
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stored preferences are wiped when this screen stops for good. A screen stopped for the
        // share chooser or recreated on rotation still reads them in onCreate.
        if (isFinishing()) Utils.ClearAll(pref);
    }

    @Override
    public void onBackPressed() {
        // The body does not call super, so Back never returns to the previous screen. Instead it
        // starts MainActivity as a fresh task.
        startActivity(new Intent(TasdeeqCardCompletedActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
