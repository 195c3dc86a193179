/*
 * Shows the invoice history for the phone number saved in shared preferences, and lets the user
 * upload a deposit-slip photo, delete an invoice, view a rejection reason or download an invoice
 * PDF. onCreate and onResume both call PostUserInvoice, which refills modelArrayList and rebuilds
 * the adapter; the adapter's row callbacks look up the clicked row and start a dialog or a network
 * call. A slip goes from DialogForDepositSlip through the permission check, the camera/gallery
 * chooser and an external activity. onActivityResult then stores it as a multipart part in the
 * shared AppConstant.worker and shows its name in the open dialog, and Submit sends it via
 * PostUserInvoiceSlip. Fields such as dialog, tvFileName, imageFile, imageName, fromGallery and
 * pdfFile carry state between these callbacks, so each depends on the step before it having run.
 */
package us.symevo.tasdeeq.screens.PaymentsForVerifications;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityPaymentForVerificationBinding;
import us.symevo.tasdeeq.databinding.AlertGalleryCameraBinding;
import us.symevo.tasdeeq.Interfaces.VerificationClick;
import us.symevo.tasdeeq.Model.VerificationModel;
import us.symevo.tasdeeq.model.worker.Worker;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.LoadingUtil;
import us.symevo.tasdeeq.utils.PermissionUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * The binding type gives this screen its views, including bgMain and loadingAnim for the loading
 * overlay, VerificationRV for the list and ivBack.
 */
public class PaymentForVerificationActivity extends BaseActivity<ActivityPaymentForVerificationBinding> {

    /**
     * Opened in onCreate from the "Info" file; its "Mobile" key is the number whose invoices are
     * requested.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Backing list for the adapter. Each successful history response clears and refills it, and
     * row callbacks index into it by position when they run.
     */
    private ArrayList<VerificationModel> modelArrayList;
    /**
     * Replaced by a new instance on every reload.
     */
    private VerificationAdapter adapter;

    /**
     * Compared against requestCode in onRequestPermissionsResult; the two codes take the same path
     * and differ only in the settings prompt text.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Also passed as the request code when opening the app settings page from
     * dialogForNeverAskAgain.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 2;
    /**
     * Remembers which source the user picked, so a permission result that arrives later opens the
     * same source.
     */
    private boolean fromGallery = false;
    /**
     * Capture target set by openCamera(String) and read back in onActivityResult for request code
     * 1888, because the camera writes the photo there.
     */
    private File imageFile;
    /**
     * Base name for the captured file; onRequestPermissionsResult reuses it when it resumes a
     * camera pick.
     */
    private String imageName;
    private Bitmap profileBitmap;
    /**
     * The chooser handlers set this to false just before testing it, so the test passes there; the
     * permission-result path sets it to true before opening a source.
     */
    private Boolean isCameraOpen = false;
    /**
     * Points at the file-name label of the most recently built deposit dialog, and
     * onActivityResult writes the picked file's name into it. It stays null until
     * DialogForDepositSlip has run.
     */
    private TextView tvFileName;
    /**
     * Assigned on the AsyncTask's background thread in writeResponseBodyToDisk and read afterwards
     * in onPostExecute on the main thread.
     */
    private File pdfFile;
    /**
     * Holds the latest deposit-slip dialog; the upload success handler dismisses it through this
     * field.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(false, "My Invoices", binding.bgMain, binding.loadingAnim);
        initIDs();
        modelArrayList = new ArrayList<>();
        // Must be assigned before PostUserInvoice, which reads the "Mobile" key from it.
        sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);
        PostUserInvoice();
    }

    /**
     * Writes false through SPUtil.WriteReviewInSp each time the screen is created.
     */
    private void initIDs() {
        SPUtil.WriteReviewInSp(activityContext, false);
    }

    /**
     * Creates a new layout manager and adapter on each call. Callbacks read modelArrayList at
     * click time, so they always see the latest loaded rows.
     */
    private void SetAdapter() {
        binding.VerificationRV.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VerificationAdapter(modelArrayList, this, new VerificationClick() {
            @Override
            public void onDepositButtonClick(int position) {
                // Passes the clicked row's invoice number, id and amount. A new dialog is built on
                // every click and is also stored in the dialog field.
                Dialog dialog = DialogForDepositSlip(modelArrayList.get(position).getInvoiceNumber(), modelArrayList.get(position).getId(), modelArrayList.get(position).getAmount());
                dialog.show();
            }

            @Override
            public void onDeleteInvoice(int position) {
                // The confirm dialog is closed either way; only a confirmed answer sends the
                // delete request for the row's id.
                AlertUtil.alertOptionsYesNoButtons(PaymentForVerificationActivity.this, "Delete Invoice", "Are you sure, You want to delete this record?", Gravity.CENTER, R.color.logo_red, R.color.white, (dialog, confirmed) -> {
                    dialog.dismiss();
                    if (confirmed) {
                        DeleteInvoiceSlip(modelArrayList.get(position).getId());
                    }
                });
            }

            @Override
            public void onGetInvoicePrint(int position) {
                // The report is not inspected, so the download starts once Dexter finishes the
                // check, whatever the user answered.
                Dexter.withContext(PaymentForVerificationActivity.this)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                DownloadPdfFile(modelArrayList.get(position).getInvoiceNumber());
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Lets the system permission prompt go ahead without showing a
                                // custom explanation first.
                                permissionToken.continuePermissionRequest();

                            }
                        }).onSameThread()
                        .check();
            }

            @Override
            public void onGetViewReason(int position) {
                // The reason is an empty string when the server left it out or sent it empty (see
                // PostUserInvoice).
                AlertUtil.alertNoteWithOkButton(activityContext, "Reason", modelArrayList.get(position).getReason(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
            }
        });
        binding.VerificationRV.setAdapter(adapter);
    }

    /**
     * Requests the invoice PDF by invoice number. A successful body is written to disk off the
     * main thread, then handed to a PDF viewer.
     */
    private void DownloadPdfFile(String invoiceNumber){
        startProgress();
        Call<ResponseBody> call = RestClient.get().GetPDFFile("Bearer " + ApiConstant.ACCESS_TOKEN,invoiceNumber);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");

                    // The response stream is read and written to a file here, so that network and
                    // disk I/O stay off the main thread. The progress indicator is stopped as soon
                    // as the task is queued, before the file is written.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // The millisecond timestamp gives each download its own name, for
                            // example TasdeeqInvoice_<millis>.pdf, so earlier files are not
                            // overwritten.
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "TasdeeqInvoice_" + System.currentTimeMillis());
                            Log.d("TAG", "file download was a success? " + writtenToDisk);
                            return writtenToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean result) {
                            super.onPostExecute(result);
                            // On a false result (write or close failed) nothing is shown to the
                            // user.
                            if (result) {
                                SnackBarUtil.greenSnackBar(PaymentForVerificationActivity.this, "Invoice Generated Successfully", 0);
                                if (pdfFile != null) {
                                    try {
                                        Intent intent;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Uri pdfUri = FileProvider.getUriForFile(PaymentForVerificationActivity.this, getPackageName() + ".provider", pdfFile);
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(pdfUri);
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        } else {
                                            // Before API 24 a plain file URI with an explicit PDF
                                            // type is wrapped in a chooser; the chooser intent
                                            // gets the new-task flag.
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                                            intent = Intent.createChooser(intent, "Open File");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        startActivity(intent);
                                    } catch (Exception exception) {
                                        Log.d("TAG", "onPostExecute: " + exception.getLocalizedMessage());
                                        Toasty.info(PaymentForVerificationActivity.this, "File Saved in " + pdfFile.getAbsolutePath(), 1).show();
                                    }
                                }

                            }
                        }
                    }.execute();

                } else {
                    // Any non-2xx reply is reported with the same generic message.
                    SnackBarUtil.redSnackBar(PaymentForVerificationActivity.this, "Network Connectivity Error", 0);
                    Log.d("TAG", "server contact failed");
                }
                stopProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                stopProgress();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a hint to the runtime. stopProgress then clears any indicator left by an earlier
        // call before the list is reloaded, so returning from the camera, gallery, viewer or
        // settings screen refreshes the rows.
        System.gc();
        stopProgress();
        try {
            PostUserInvoice();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Sends the saved mobile number, or an empty string if none was saved, and rebuilds the list
     * from the "data" array of the reply.
     */
    public void PostUserInvoice() {
        startProgress();
        Call<JsonObject> call = RestClient.get().GetUserInvoiceHistory("Bearer " + ApiConstant.ACCESS_TOKEN, sharedPreferences.getString("Mobile", ""));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // Cleared before parsing. If an item fails to parse, the list keeps the
                        // rows added so far, but the adapter is not rebuilt because SetAdapter
                        // runs only after the loop.
                        modelArrayList.clear();

                        // Converts the Gson object to text and re-parses it with org.json. A null
                        // body turns into the text "null", which fails to parse and lands in the
                        // JSONException handler.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VerificationModel model = new VerificationModel();
                            // getString, getInt and getLong throw when a key is missing, which
                            // ends the loop. So every item must carry these keys; only "reason" is
                            // optional.
                            model.setInvoiceNumber(jsonArray.getJSONObject(i).getString("invoiceNumber"));
                            model.setId(jsonArray.getJSONObject(i).getInt("id"));
                            model.setAmount(jsonArray.getJSONObject(i).getString("amount"));
                            model.setCountWorker(jsonArray.getJSONObject(i).getString("workerCount"));
                            // The long "date" value is formatted with the pattern dd/MM/yyyy by
                            // Utils.getDate.
                            model.setDate(Utils.getDate(jsonArray.getJSONObject(i).getLong("date"), "dd/MM/yyyy"));
                            model.setStatus(jsonArray.getJSONObject(i).getString("status"));
                            model.setPaymentStatus(jsonArray.getJSONObject(i).getString("paymentStatus"));
                            // A missing or empty reason becomes "", so the reason dialog never
                            // receives null.
                            if (jsonArray.getJSONObject(i).has("reason")) {
                                if (!jsonArray.getJSONObject(i).getString("reason").equals(null) && !TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("reason"))) {
                                    model.setReason(jsonArray.getJSONObject(i).getString("reason"));
                                } else {
                                    model.setReason("");
                                }
                            } else {
                                model.setReason("");
                            }
                            modelArrayList.add(model);
                        }
                        // Runs only once the whole array has parsed, so the adapter is bound to a
                        // complete list.
                        SetAdapter();
                        Log.d("TAG", "onResponse: " + jsonObject);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                } else {
                    try {
                        // Shows the server's "message" field. A null error body or non-JSON text
                        // is only logged.
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        SnackBarUtil.redSnackBar(PaymentForVerificationActivity.this, errorJsonObject.getString("message"), 1);
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                // Runs on both branches; onFailure stops the indicator separately.
                stopProgress();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                stopProgress();
            }
        });
    }

    /**
     * Opens a VerificationDialog built with Constants.PaymentPrice and false; the View argument is
     * not used.
     */
    public void onAdditionalVerificationDialog(View view) {
        Dialog dialog = new VerificationDialog(this, Constants.PaymentPrice, false).DialogPop();
        dialog.show();
    }

    /**
     * Only the back icon is handled; any other view does nothing.
     */
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Does not call super. Back and toolbar up both open HomeActivity through IntentUtil, which
     * clears the previous activity.
     */
    @Override
    public void onBackPressed() {
        IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 0);
    }

    /**
     * Builds the upload dialog and stores it and its file-name label in fields, so
     * onActivityResult and the upload callbacks act on this instance.
     */
    public Dialog DialogForDepositSlip(String invoiceNumber, int id, String amount) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_slip);
        // Not cancelable, so it closes only through the close icon or a submit.
        dialog.setCancelable(false);
        // The worker is created lazily in onActivityResult, so it may still be null here. Clearing
        // the slip stops one picked for an earlier invoice from being sent with this one.
        if (AppConstant.worker != null) {
            AppConstant.worker.setInvoiceSlip(null);
        }

        ImageView cancel = (ImageView) dialog.findViewById(R.id.ivClose);
        TextView InvoiceNumber = (TextView) dialog.findViewById(R.id.tvInvoiceID);
        TextView Amount = (TextView) dialog.findViewById(R.id.tvCountAmount);
        tvFileName = (TextView) dialog.findViewById(R.id.tvFileName);
        Button btnChooseFile = (Button) dialog.findViewById(R.id.btnChooseFile);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        InvoiceNumber.setText(invoiceNumber);
        // The server's amount string is shown as is, for example "1500" becomes "Rs. 1500".
        Amount.setText("Rs. " + amount);

        btnChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the no-argument openCamera, which checks permissions and then shows
                // the camera/gallery chooser.
                openCamera();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to block a double submit. It is re-enabled after five seconds when no
                // slip is set, or by the upload callbacks when the upload fails.
                btnSubmit.setEnabled(false);
                // The slip lives in the shared AppConstant.worker, not in this dialog. It is
                // cleared when this dialog is built and after the success dialog's OK, so only
                // a slip picked in this dialog is attached.
                // Before any pick there is no holder yet (onActivityResult makes it): no slip.
                if (AppConstant.worker != null && AppConstant.worker.getInvoiceSlip() != null) {
                    PostUserInvoiceSlip(dialog, AppConstant.worker.getInvoiceSlip(), invoiceNumber, id, btnSubmit);
                } else {
                    Toasty.error(PaymentForVerificationActivity.this, "Please Upload Deposit Slip", 0).show();
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread in a click handler, so the button is touched on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnSubmit.setEnabled(true);
                        }
                    } ,5000);
                }
            }
        });

        // A transparent window background lets the layout's own shape show; the width fills the
        // screen and the height wraps the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Asks for camera and both storage permissions through Dexter. The report is not checked; the
     * source opened from the chooser checks again through PermissionUtil.
     */
    private void openCamera() {
        try {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            openGalleryCameraDialog();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();

                        }
                    }).onSameThread()
                    .check();
        } catch (Exception exp) {
            exp.printStackTrace();
            SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Something Went Wrong, please try again from add worker", -1);
        }
    }

    /**
     * Each choice sets fromGallery and imageName before calling PermissionUtil.askForPermission.
     * When that returns true the source opens at once; otherwise onRequestPermissionsResult later
     * reads these fields to open the same source.
     */
    public void openGalleryCameraDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        AlertGalleryCameraBinding binding1 = AlertGalleryCameraBinding.inflate(getLayoutInflater());
        binding1.takePhoto.setOnClickListener(view -> {
            alertDialog.dismiss();
            try {
                fromGallery = false;
                isCameraOpen = false;
                // A fixed name means every capture writes to the same Deposit_Slip.jpg, replacing
                // the previous photo.
                imageName = "Deposit_Slip";
                if (PermissionUtil.askForPermission(PaymentForVerificationActivity.this))
                    if (!isCameraOpen)
                        openCamera(imageName);

            } catch (Exception exp) {
                exp.printStackTrace();
            }
        });
        binding1.chooseFromGallery.setOnClickListener(view -> {
            alertDialog.dismiss();
            fromGallery = true;
            isCameraOpen = false;
            if (PermissionUtil.askForPermission(PaymentForVerificationActivity.this))
                if (!isCameraOpen)
                    openGallery();
        });
        binding1.cancel.setOnClickListener(view -> alertDialog.dismiss());
        // The warning icon also just closes the chooser.
        binding1.iconWarning.setOnClickListener(view -> alertDialog.dismiss());
        // Not cancelable, so only the listed buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.setView(binding1.getRoot());
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Only the first entry of grantResults is checked. An empty array, as when the request is
     * cancelled, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // now you have permission
                if (PermissionUtil.askForPermission(PaymentForVerificationActivity.this)) {
                    isCameraOpen = true;
                    if (!fromGallery) {
                        openCamera(imageName);
                    } else {
                        openGallery();
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                try {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        // "never ask again" was chosen, so point the user to the app settings
                        dialogForNeverAskAgain("Prompt to the Application Permission Setting & Allow Camera");
                    } else {
                        SnackBarUtil.toastDynamic(PaymentForVerificationActivity.this, "Permission Deny");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_READ_EXTERNAL_STORAGE_PERMISSION) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // now you have permission
                if (PermissionUtil.askForPermission(PaymentForVerificationActivity.this)) {
                    isCameraOpen = true;
                    if (!fromGallery) {
                        openCamera(imageName);
                    } else {
                        openGallery();
                    }
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                try {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        // "never ask again" was chosen, so point the user to the app settings
                        dialogForNeverAskAgain("Prompt to the Application Permission Setting & Allow Storage");
                    } else {
                        SnackBarUtil.toastDynamic(PaymentForVerificationActivity.this, "Permission Deny");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves into the Pictures folder under the app's own external files directory. Android deletes
     * that folder with the app, and the app needs no storage permission to write there.
     */
    public void openCamera(String name) {
        File path = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!path.exists()) {
            path.mkdir();
        }
        // For example, the name "Deposit_Slip" gives <Pictures dir>/Deposit_Slip.jpg.
        this.imageFile = new File(path, name + ".jpg");
        try {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getUriForFile throws when this authority is not declared or its paths do not cover
            // this folder; the catch below reports that.
            Uri uri = FileProvider.getUriForFile(PaymentForVerificationActivity.this, "us.symevo.tasdeeq.fileprovider", this.imageFile);
            // With EXTRA_OUTPUT the camera writes the full image into the file and may return no
            // bitmap, so onActivityResult reads imageFile instead of the result intent.
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(it, 1888);
        } catch (Exception exp) {
            exp.printStackTrace();
            SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "error try again click photo", -1);
        }
    }

    public void openGallery() {
        try {
            // Picks from the shared image collection; onActivityResult receives the chosen item's
            // content URI in data.getData() under code 2000.
            Intent gallerytintent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(gallerytintent, 2000);

        } catch (Exception exp) {
            exp.printStackTrace();
            SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Gallery not open properly", -1);
        }
    }

    /**
     * Offers a shortcut to this app's system settings page after a "never ask again" denial.
     */
    public void dialogForNeverAskAgain(String strDisplayMessage) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage(strDisplayMessage);
            alertDialogBuilder.setPositiveButton("GO", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a package: URI from this app's package name, which is what the
                    // details-settings screen expects.
                    Uri uri = Uri.fromParts("package", getPackageName(), (java.lang.String) null);
                    intent.setData(uri);
                    // onActivityResult handles only codes 1888 and 2000, so coming back from
                    // settings just creates the worker if needed and then reloads the list through
                    // onResume.
                    startActivityForResult(intent, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            });
            alertDialogBuilder.setNegativeButton("Back", (dialogInterface, i) -> dialogInterface.dismiss());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Created before the request code is checked, so even a cancelled pick leaves a
            // non-null worker for the submit check to read.
            if (AppConstant.worker == null) {
                AppConstant.worker = new Worker();
            }
            // A cancelled capture or pick changes nothing, and any slip already set stays
            // attached.
            if (requestCode == 1888) {
                if (resultCode == RESULT_OK) {
                    try {
                        if (imageFile != null) {
                            String filePath = imageFile.getPath();
                            // The path always comes from openCamera(String); the empty check skips
                            // decoding when it is "".
                            if (!filePath.equals("")) {
                                File imgFile = new File(filePath);
                                profileBitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile));
                                // The camera photo goes through ImageUtil.BitmapToFile before it
                                // is wrapped. The multipart part is named "invoiceSlip", and the
                                // submit button sends it from the worker.
                                File file = ImageUtil.BitmapToFile(imgFile, profileBitmap);
                                AppConstant.worker.setInvoiceSlip(ImageUtil.createMultipartBodyForImage(file, "invoiceSlip"));
                                AppConstant.worker.setImage(profileBitmap);
                                tvFileName.setText(imageFile.getName());
                            }
                        } else {
                            SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Please take Picture Again", -1);
                        }
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Photo file can't be created, please try again", -1);
                    }
                }
            } else if (requestCode == 2000) {
                if (resultCode == RESULT_OK) {
                    try {
                        // ImageUtil.getPath turns the content URI into a file path. A null path,
                        // or null data, throws and ends in the "can't be loaded" message.
                        String selectedImagePath = ImageUtil.getPath(this, data.getData());
                        Objects.requireNonNull(selectedImagePath);
                        File f = new File(selectedImagePath);
                        profileBitmap = BitmapFactory.decodeStream(new FileInputStream(f));
                        // Unlike the camera path, the gallery file is wrapped as picked, without
                        // going through BitmapToFile.
                        AppConstant.worker.setInvoiceSlip(ImageUtil.createMultipartBodyForImage(f, "invoiceSlip"));
                        AppConstant.worker.setImage(profileBitmap);
                        tvFileName.setText(f.getName());
                        return;
                    } catch (Exception exp) {
                        SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Photo file can't be loaded, please try again", -1);
                        exp.printStackTrace();
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            SnackBarUtil.orangeSnackBar(PaymentForVerificationActivity.this, "Something Went Wrong, please try again from add worker", -1);
        }
    }

    /**
     * Shows a bitmap with a caption in a large preview. Retake closes the preview and reopens the
     * camera/gallery chooser; hideDialog just closes it.
     */
    public void showImageOn(Bitmap bitmap, String name) {
        try {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            View view = getLayoutInflater().inflate(R.layout.dialog_image_big, null);

            ImageView imageView = view.findViewById(R.id.imagePreview);
            TextView tv_name = view.findViewById(R.id.name);
            ShimmerFrameLayout shimmerFrameLayout = view.findViewById(R.id.shimmer);

            // Hides the shimmer placeholder first, because the bitmap is already in memory and
            // there is nothing to wait for.
            ImageUtil.shimmerHide(shimmerFrameLayout);
            tv_name.setText(name);
            imageView.setImageBitmap(bitmap);
            view.findViewById(R.id.retake).setOnClickListener(v -> {
                alertDialog.dismiss();
                openGalleryCameraDialog();
            });
            view.findViewById(R.id.hideDialog).setOnClickListener(view1 -> alertDialog.dismiss());
            alertDialog.setView(view);
            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the upload dialog at once and sends the invoice id, number and slip part. An HTTP
     * error or an unparsable body shows the dialog again and re-enables Submit, so the user can
     * retry with the slip still held by the worker. A transport failure only re-enables the
     * button.
     */
    public void PostUserInvoiceSlip(Dialog dialogFile, MultipartBody.Part invoiceSlip, String invoiceNumber, int id, Button btnSubmit) {
        LoadingUtil.startAnim(this, binding.bgMain, binding.loadingAnim);
        dialogFile.dismiss();
        Call<JsonObject> call = RestClient.get().UploadInvoiceSlip("Bearer " + ApiConstant.ACCESS_TOKEN, id, invoiceNumber, invoiceSlip);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + jsonObject);
                        if (response.isSuccessful()) {
                            SnackBarUtil.greenSnackBar(PaymentForVerificationActivity.this, "Invoice Generated Successfully", 0);
                            // Uses the dialog field, which is the same instance as dialogFile when
                            // the call comes from the submit button.
                            dialog.dismiss();
                            Dialog SuccessDialog = DialogAfterSlipUploaded();
                            SuccessDialog.show();

                            // The success dialog cannot be cancelled, so this OK handler is its
                            // only way out. It is attached here because it needs to reload the
                            // list.
                            Button btn_ok = SuccessDialog.findViewById(R.id.btnOK);
                            btn_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SuccessDialog.dismiss();
                                    // The slip is cleared here too, after the user confirms. The
                                    // list is then reloaded to show the new state.
                                    AppConstant.worker.setInvoiceSlip(null);
                                    PostUserInvoice();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        dialogFile.show();
                        btnSubmit.setEnabled(true);
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                } else {
                    try {
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        // The two-argument Toasty call uses the library's default duration.
                        Toasty.info(PaymentForVerificationActivity.this, errorJsonObject.getString("message"));
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                    btnSubmit.setEnabled(true);
                    dialogFile.show();
                }
                // Runs after both branches, so the overlay always clears once a response arrives.
                LoadingUtil.stopAnim(PaymentForVerificationActivity.this, binding.bgMain, binding.loadingAnim);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LoadingUtil.stopAnim(PaymentForVerificationActivity.this, binding.bgMain, binding.loadingAnim);
                Log.d("TAG", "onFailure: " + t.getMessage());
                btnSubmit.setEnabled(true);
            }
        });
    }

    /**
     * Deletes by invoice id. A successful reply reloads the list; an error reply shows the
     * server's message and leaves the list unchanged.
     */
    public void DeleteInvoiceSlip(int id) {
        LoadingUtil.startAnim(this, binding.bgMain, binding.loadingAnim);
        Call<JsonObject> call = RestClient.get().DeleteInvoiceSlip("Bearer " + ApiConstant.ACCESS_TOKEN, id);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + jsonObject);
                        if (response.isSuccessful()) {
                            SnackBarUtil.greenSnackBar(PaymentForVerificationActivity.this, "Invoice Deleted Successfully", 0);
                            PostUserInvoice();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }
                } else {
                    try {
                        JSONObject errorJsonObject = new JSONObject(response.errorBody().string());
                        Toasty.info(PaymentForVerificationActivity.this, errorJsonObject.getString("message"));
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                LoadingUtil.stopAnim(PaymentForVerificationActivity.this, binding.bgMain, binding.loadingAnim);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LoadingUtil.stopAnim(PaymentForVerificationActivity.this, binding.bgMain, binding.loadingAnim);
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The layout must contain a btnOK view, because PostUserInvoiceSlip looks it up right after
     * showing the dialog. The local variable hides the field, so the field keeps pointing at the
     * deposit-slip dialog.
     */
    public Dialog DialogAfterSlipUploaded() {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_slip_after_upload);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Copies the response stream into a PDF in the public Downloads folder and returns whether the
     * copy and the closes all succeeded.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // pdfFile is set before any bytes are written, so onPostExecute can open the file by
            // reading this field.
            pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName + ".pdf");
            byte[] fileReader = new byte[4096];
            // contentLength may be -1 when the server sends no length; it is used only in the
            // progress log.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(pdfFile);
            while (true) {
                // Each read returns up to 4096 bytes. A 10000-byte body, for example, may arrive
                // as 4096, 4096 and 1808, until read returns -1 at the end of the stream.
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;
                Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            outputStream.flush();
            Log.d("TAG", "writeResponseBodyToDisk: " + pdfFile.getAbsolutePath());
            // Only an IOException is turned into false; any other exception propagates out of the
            // background task.
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // a failed close reports the whole download as failed
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                return false;
            }
        }

    }
}
