/*
 * Shows the signed-in user's invoices from the server, and lets the user upload a deposit-slip
 * image for an invoice, delete an invoice, download its PDF, or read the reason text stored with
 * it. onResume calls PostUserInvoice, which refills modelArrayList in place and rebinds it through
 * SetAdapter; each adapter callback then looks up that same list by row position. A slip upload is
 * a chain: DialogForDepositSlip builds the form, PopUpPictureSelection starts the camera or
 * gallery, onActivityResult turns the image into a multipart part, and submit sends it with
 * PostUserInvoiceSlip. The calls share state in fields: one progress dialog for every request, and
 * the Slip, tvFileName, dialog, imageFile and pdfFile fields, each set in one method and read in
 * another. Every successful upload or delete ends with PostUserInvoice, so the list is fetched
 * again rather than edited locally.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.VerificationAdapter;
import us.symevo.tasdeeq.Interfaces.VerificationClick;
import us.symevo.tasdeeq.Model.VerificationModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityMyInvoicesBinding;

public class MyInvoicesActivity extends AppCompatActivity {
    /**
     * View binding for the layout; the list is reached through VerificationRV, and onClick
     * compares clicks against ivBack.
     */
    private ActivityMyInvoicesBinding binding;
    private SharedPref pref;
    /**
     * A single progress dialog shared by every request in this activity; each request shows it
     * first and dismisses it in both onResponse and onFailure.
     */
    private Dialog pd;
    /**
     * The list object the adapter holds. It is cleared and refilled in place on each fetch, so a
     * position reported by an adapter callback indexes the most recent fetch.
     */
    private ArrayList<VerificationModel> modelArrayList;
    private VerificationAdapter adapter;
    /**
     * Multipart part built in onActivityResult under the form field name "invoiceSlip"; null means
     * no file has been chosen for the open form.
     */
    MultipartBody.Part Slip;
    /**
     * imageFile is set by openCamera before the camera starts, so onActivityResult can find where
     * the photo was written. pdfFile is set by writeResponseBodyToDisk and read afterwards in
     * onPostExecute.
     */
    private File imageFile, pdfFile;
    /**
     * Working bitmap that onActivityResult decodes, resizes and rotates before writing it back to
     * a file.
     */
    Bitmap bitmap;
    /**
     * The deposit-slip form most recently built by DialogForDepositSlip; the success path in
     * PostUserInvoiceSlip dismisses this field, not its own dialog parameter.
     */
    private Dialog dialog;
    /**
     * File-name label in the most recent form. It is assigned only in DialogForDepositSlip, and
     * onActivityResult writes the chosen file's name into it.
     */
    private TextView tvFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInvoicesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The status bar colour is changed only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(MyInvoicesActivity.this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(MyInvoicesActivity.this);
        // The progress dialog is created once here and reused by every request.
        pd = UtilsDialog.progressDialog(MyInvoicesActivity.this);
        // The list starts empty, and no adapter is attached until the first fetch succeeds, so the
        // RecyclerView stays blank until then.
        modelArrayList = new ArrayList<>();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the list each time the screen returns to
        // the foreground. An exception thrown while starting the request is only printed.
        try {
            PostUserInvoice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Authorization value joins the stored token type and access token directly, with nothing
     * between them; the phone number is sent with it. Retrofit on Android delivers enqueue
     * callbacks on the main thread, so the views are updated directly.
     */
    public void PostUserInvoice() {
        UtilsDialog.showDialog(pd);
        RestClient.get().GetUserInvoiceHistory(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Clearing first makes a refresh replace the entries instead of
                                // appending to them. If parsing throws partway, the list keeps
                                // what was parsed so far and SetAdapter is skipped.
                                modelArrayList.clear();
                                // The Gson body is turned into text and parsed again with
                                // org.json; a missing top-level "data" array throws JSONException,
                                // which the catch below logs.
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                JSONArray jsonArray = object.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    VerificationModel model = new VerificationModel();
                                    model.setInvoiceNumber(jsonArray.getJSONObject(i).getString("invoiceNumber"));
                                    model.setId(jsonArray.getJSONObject(i).getInt("id"));
                                    model.setAmount(jsonArray.getJSONObject(i).getString("amount"));
                                    model.setCountWorker(jsonArray.getJSONObject(i).getString("workerCount"));
                                    // The epoch value is read as a long and stored as text already
                                    // formatted as dd/MM/yyyy.
                                    model.setDate(Utils.getDate(jsonArray.getJSONObject(i).getLong("date"), "dd/MM/yyyy"));
                                    model.setStatus(jsonArray.getJSONObject(i).getString("status"));
                                    model.setPaymentStatus(jsonArray.getJSONObject(i).getString("paymentStatus"));
                                    // A missing "reason" key and an empty string both store "", so
                                    // the model's reason is never null.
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
                                // Each successful fetch builds a new layout manager and adapter
                                // instead of notifying the old adapter.
                                SetAdapter();
                                Log.d("TAG", "onResponse: " + object);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("TAG", "onResponse: " + e.getMessage());
                            }
                        } else {
                            try {
                                // The error body is expected to be JSON with a "message" key. If
                                // it isn't, the exception is logged and the user sees nothing.
                                JSONObject object = new JSONObject(response.errorBody().string());
                                CustomSnackBar.FailedSnackBar(MyInvoicesActivity.this, object.getString("message"));
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            }

                        }
                        // Runs after both the success and error branches, so the progress dialog
                        // always closes once a response arrives.
                        UtilsDialog.dismissDialog(pd);
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // A transport failure is only logged; no message reaches the user.
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        UtilsDialog.dismissDialog(pd);
                    }
                });

    }

    /**
     * Rebinds the RecyclerView to a new adapter over modelArrayList. The callbacks read the list
     * at click time, using the row position the adapter passes in.
     */
    private void SetAdapter() {

        binding.VerificationRV.setLayoutManager(new LinearLayoutManager(MyInvoicesActivity.this));
        adapter = new VerificationAdapter(modelArrayList, MyInvoicesActivity.this,
                new VerificationClick() {
                    @Override
                    public void onDepositButtonClick(int position) {
                        // A new form is built on each tap. The invoice number is both shown and
                        // sent as invoiceId, while the numeric id is sent separately.
                        DialogForDepositSlip(modelArrayList.get(position).getInvoiceNumber(),
                                modelArrayList.get(position).getId(), modelArrayList.get(position).getAmount()).show();
                    }

                    @Override
                    public void onDeleteInvoice(int position) {
                        // The confirmation cannot be cancelled by tapping outside it, so the user
                        // must choose Yes or No.
                        new AlertDialog.Builder(MyInvoicesActivity.this)
                                .setTitle("Delete Invoice")
                                .setMessage("Are you sure, You want to delete this record?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The id is read when Yes is pressed, using the position
                                        // captured when delete was tapped.
                                        DeleteInvoiceSlip(modelArrayList.get(position).getId());
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }

                    @Override
                    public void onGetInvoicePrint(int position) {
                        // Both storage permissions are requested together. If SetPermission
                        // returns false, this tap does not start the download.
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (new PermissionManager(MyInvoicesActivity.this, permission).SetPermission()) {
                            // The invoice number is the filename argument sent to the PDF
                            // endpoint.
                            DownloadPdfFile(modelArrayList.get(position).getInvoiceNumber());
                        }
                    }

                    @Override
                    public void onGetViewReason(int position) {
                        // The text may be "" when the server sent no reason.
                        ReasonMessageDialog(modelArrayList.get(position).getReason());
                    }
                });
        binding.VerificationRV.setAdapter(adapter);
    }

    /**
     * Requests the PDF for an invoice number, writes the body to public Downloads on a background
     * thread, then tries to open it in a viewer app.
     */
    private void DownloadPdfFile(String filename) {
        UtilsDialog.showDialog(pd);
        RestClient.get().GetPDFFile(
                pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                filename).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");
                    // Copying the body to disk runs in doInBackground, off the main thread. The
                    // Boolean result drives onPostExecute back on the main thread.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // A fixed prefix plus the current millisecond count gives every
                            // download its own file, even for the same invoice. The ".pdf" suffix
                            // is added inside writeResponseBodyToDisk.
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "TasdeeqInvoice_" + System.currentTimeMillis());
                            Log.d("TAG", "file download was a success? " + writtenToDisk);
                            return writtenToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean writtenToDisk) {
                            super.onPostExecute(writtenToDisk);
                            if (writtenToDisk) {
                                CustomSnackBar.AccessSnackBar(MyInvoicesActivity.this, "Invoice Generated Successfully");
                                // pdfFile here is the path that writeResponseBodyToDisk just
                                // assigned during this download.
                                if (pdfFile != null) {
                                    try {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            Uri fileUri = FileProvider.getUriForFile(
                                                    MyInvoicesActivity.this,
                                                    getPackageName() + ".provider",
                                                    pdfFile);
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(fileUri);
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                                            Intent intent2 = Intent.createChooser(intent, "Open File");
                                            // The chooser is started with NEW_TASK.
                                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent2);
                                        }
                                    } catch (Exception e) {
                                        Log.d("TAG", "onPostExecute: " + e.getLocalizedMessage());
                                    }
                                    Toast.makeText(MyInvoicesActivity.this, "File Saved in " + pdfFile.getAbsolutePath(),
                                            Toast.LENGTH_LONG).show();
                                }


                            }
                        }
                    }.execute();
                } else {
                    // Any non-2xx status is reported to the user as a connectivity error.
                    CustomSnackBar.FailedSnackBar(MyInvoicesActivity.this, "Network Connectivity Error");
                    Log.d("TAG", "server contact failed");
                }
                // The progress dialog closes as soon as the response arrives, while the file may
                // still be writing in the background.
                UtilsDialog.dismissDialog(pd);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(pd);
            }
        });
    }

    public void onAdditionalVerificationDialog(View view) {
        // Opens VerificationDialog with Constants.PaymentPrice and false; when it reports a
        // generated invoice, the list is fetched again.
        new VerificationDialog(MyInvoicesActivity.this, Constants.PaymentPrice, false, new VerificationDialog.InvoiceGenerated() {
            @Override
            public void onInvoiceGenerated() {
                PostUserInvoice();
            }
        }).DialogPop().show();
    }

    public void onClick(View view) {
        // Only the back icon is handled; clicks from any other view are ignored.
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The activity finishes directly, and its exit uses the
        // slide-right animations.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);

    }

    /**
     * Copies the body to Downloads/<fileName>.pdf in 4096-byte chunks and returns true after the
     * flush. pdfFile is assigned before any writing, so it holds the path even when the write
     * fails. An IOException from close in the finally block also returns false, even after a
     * complete copy, because an exception thrown in finally replaces the pending return.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            pdfFile = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName + ".pdf");
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // OkHttp reports -1 when the length is unknown; the value is used only in the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                while (true) {
                    // read returns -1 at end of stream. For example, a 10000-byte body read in
                    // full buffers gives 4096, 4096, 1808, then -1, and writes 10000 bytes in
                    // total.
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
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // The null checks matter because an exception can happen before a stream is
                // opened, for example when the FileOutputStream constructor fails.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes the invoice with the given numeric id; on success it shows a message and fetches the
     * list again.
     */
    public void DeleteInvoiceSlip(int id) {
        UtilsDialog.showDialog(pd);
        RestClient.get().DeleteInvoiceSlip(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), id)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {

                                // The body is parsed only to log it. If parsing throws, the catch
                                // skips both the success message and the refetch.
                                JSONObject obj = new JSONObject(String.valueOf(response.body()));
                                Log.d("TAG", "onResponse: " + obj);
                                if (response.isSuccessful()) {
                                    CustomSnackBar.AccessSnackBar(MyInvoicesActivity.this, "Invoice Deleted Successfully");
                                    PostUserInvoice();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d("TAG", "onResponse: " + e.getMessage());
                            }

                            UtilsDialog.dismissDialog(pd);
                        } else {
                            try {
                                // Errors are handled as in PostUserInvoice: the server's "message"
                                // is shown, or the failure is logged.
                                JSONObject object = new JSONObject(response.errorBody().string());
                                CustomSnackBar.FailedSnackBar(MyInvoicesActivity.this, object.getString("message"));
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            }
                        }
                        UtilsDialog.dismissDialog(pd);

                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        UtilsDialog.dismissDialog(pd);
                        Log.d("TAG", "onFailure: " + t.getMessage());

                    }
                });
    }

    private void ReasonMessageDialog(String message) {
        // A new dialog is built on each call. It cannot be cancelled, so only the iv_dismiss icon
        // closes it.
        Dialog ReasonDialog = new Dialog(MyInvoicesActivity.this);
        ReasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ReasonDialog.setContentView(R.layout.alert_dialog);
        ReasonDialog.setCancelable(false);
        ReasonDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        // A transparent window background lets the layout's own background define the dialog's
        // shape.
        ReasonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvReason = ReasonDialog.findViewById(R.id.tvReason);
        CircleImageView ivDismiss = ReasonDialog.findViewById(R.id.iv_dismiss);
        tvReason.setText(message);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReasonDialog.dismiss();
            }
        });

        // Full width with wrapped height, centred on screen.
        ReasonDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ReasonDialog.getWindow().setGravity(Gravity.CENTER);
        ReasonDialog.show();
    }

    /**
     * Builds an unshown deposit-slip form for one invoice; the caller shows it. It stores the
     * dialog and its tvFileName label in fields, so a later onActivityResult updates this form.
     * invoiceId is displayed and uploaded, and idd is the numeric id sent to the server.
     */
    public Dialog DialogForDepositSlip(String invoiceId, int idd, String amount) {
        dialog = new Dialog(MyInvoicesActivity.this);
        Slip = null;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment_slip);
        dialog.setCancelable(false);
        ImageView ivCancel = dialog.findViewById(R.id.ivClose);
        TextView InvoiceId = dialog.findViewById(R.id.tvInvoiceID);
        TextView tvCountAmount = dialog.findViewById(R.id.tvCountAmount);
        tvFileName = dialog.findViewById(R.id.tvFileName);
        Button btnChooseFile = dialog.findViewById(R.id.btnChooseFile);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        InvoiceId.setText(invoiceId);
        // The amount is shown as given, after a fixed prefix; for example "1500" becomes "Rs.
        // 1500".
        tvCountAmount.setText("Rs. " + amount);
        btnChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpPictureSelection(MyInvoicesActivity.this);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling at once stops a second tap from sending a duplicate upload. The button
                // is re-enabled on the failure paths, or after five seconds when no slip has been
                // chosen.
                btnSubmit.setEnabled(false);
                // Slip is a field shared by every invoice's dialog. It is cleared when a new form
                // is built and when OK is pressed on the success dialog, so a slip picked for
                // another invoice is never attached here.
                if (Slip != null) {
                    PostUserInvoiceSlip(dialog, Slip, invoiceId, idd, btnSubmit);
                } else {
                    CustomSnackBar.WarningSnackBar(MyInvoicesActivity.this, "Please Upload Deposit Slip");
                    // Handler() with no argument binds to the looper of the current thread, which
                    // here is the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnSubmit.setEnabled(true);
                        }
                    }, 5000);

                }
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Closes the form and uploads the slip. On a parse error or an error status, the form is shown
     * again with submit enabled, so the same slip can be retried. On a transport failure only the
     * button is re-enabled and the form stays closed. The Slip parameter shadows the field of the
     * same name.
     */
    public void PostUserInvoiceSlip(Dialog dialog1, MultipartBody.Part Slip, String invoiceId, int Id, Button btnSubmit) {
        UtilsDialog.showDialog(pd);
        dialog1.dismiss();
        RestClient.get().UploadInvoiceSlip(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), Id, invoiceId, Slip)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Parsed only for the log. A parse failure sends control to the
                                // catch, which reopens the form.
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                Log.d("TAG", "onResponse: " + object);

                                if (response.isSuccessful()) {
                                    CustomSnackBar.AccessSnackBar(MyInvoicesActivity.this, "Invoice Generated Successfully");
                                    // This closes the dialog field, the most recently built form.
                                    dialog.dismiss();
                                    // The success dialog cannot be cancelled, so the OK handler
                                    // wired below is the only way to close it.
                                    Dialog SuccessDialog = DialogAfterSlipUploaded();
                                    SuccessDialog.show();
                                    Button btnOK = SuccessDialog.findViewById(R.id.btnOK);
                                    btnOK.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SuccessDialog.dismiss();
                                            // The chosen slip is cleared here and when a new form is built.
                                            MyInvoicesActivity.this.Slip = null;
                                            PostUserInvoice();
                                        }
                                    });
                                    // The list is fetched now, behind the success dialog, and
                                    // again when OK is pressed.
                                    PostUserInvoice();

                                }
                            } catch (JSONException e) {
                                // The form was dismissed before the request, so it is shown again
                                // for a retry.
                                dialog1.show();
                                btnSubmit.setEnabled(true);
                                e.printStackTrace();
                                Log.d("TAG", "onResponse: " + e.getMessage());
                            }
                        } else {
                            try {
                                JSONObject object = new JSONObject(response.errorBody().string());
                                CustomSnackBar.FailedSnackBar(MyInvoicesActivity.this, object.getString("message"));
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            }
                            btnSubmit.setEnabled(true);
                            dialog1.show();
                        }
                        UtilsDialog.dismissDialog(pd);

                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        UtilsDialog.dismissDialog(pd);
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        // The form is not reopened here. A new form clears Slip, so the file must
                        // be chosen again.
                        btnSubmit.setEnabled(true);

                    }
                });

    }
    /**
     * Returns an unshown success dialog that cannot be cancelled. Its local variable shadows the
     * dialog field, which stays unchanged.
     */
    public Dialog DialogAfterSlipUploaded() {
        Dialog dialog = new Dialog(MyInvoicesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_slip_after_upload);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    public void PopUpPictureSelection(Context activity) {
        try {
            // The choice is found by comparing item text, so changing a label also requires
            // changing the matching comparison below.
            CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select Option");
            builder.setItems(items, (dialog, item) -> {
                if (items[item].equals("Take Photo")) {
                    dialog.dismiss();
                    // The photo file name is a fixed prefix plus the current millisecond count, so
                    // each capture gets a new file.
                    String name = "TApp_" + System.currentTimeMillis();
                    openCamera(name);
                } else if (items[item].equals("Choose From Gallery")) {
                    dialog.dismiss();
                    // Gallery results come back in onActivityResult under
                    // Constants.PICK_IMAGE_GALLERY.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickPhoto.setType("image/*");
                    startActivityForResult(pickPhoto, Constants.PICK_IMAGE_GALLERY);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } catch (Exception e) {
            Toast.makeText(activity, "Camera Permission error", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Creates the target file in the app-specific Pictures directory and makes the directory if it
     * is missing. It stores the file in imageFile before launching the camera, so the result
     * handler can read the photo from it. The camera writes the full-size image to a FileProvider
     * content URI under the given authority.
     */
    public void openCamera(String Name) {

        File strDir = new File(String.valueOf(getExternalFilesDir(Environment.DIRECTORY_PICTURES)));
        if (!strDir.exists()) {
            strDir.mkdir();
        }
        imageFile = new File(strDir, Name + ".jpg");
        Log.d("TAG", "openCamera: " + imageFile.getAbsolutePath());
        try {
            Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final Uri photoUri = FileProvider.getUriForFile(MyInvoicesActivity.this,
                    "us.symevo.tasdeeq.fileprovider", imageFile);
            picture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // If creating the URI or starting the camera throws, a snackbar asks the user to try
            // again.
            startActivityForResult(picture, Constants.PICK_IMAGE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            CustomSnackBar.FailedSnackBar(MyInvoicesActivity.this, "Error try again click photo");
        }

    }

    /**
     * Both branches produce the same output: a resized, possibly rotated bitmap written to a file,
     * that file's name in the form's label, and a new Slip part. A result other than RESULT_OK
     * does nothing, so a previously chosen slip is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.PICK_IMAGE_CAMERA && resultCode == RESULT_OK) {
            try {
                if (imageFile != null) {
                    String selectedPath = imageFile.getPath();
                    if (!selectedPath.equals("")) {
                        final File file = new File(selectedPath);
                        final InputStream imageStream = new FileInputStream(file);
                        Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                        bitmap = selectedImage;
                        // Resized with 500f and true before rotation; if rotateImageIfRequired
                        // throws IOException, the resized bitmap is used as it is.
                        bitmap = ImageUtil.ResizeImage(bitmap, 500f, true);

                        try {
                            bitmap = ImageUtil.rotateImageIfRequired(bitmap, Uri.fromFile(imageFile));
                        } catch (IOException e) {
                            e.printStackTrace();

                        }
                        // The processed bitmap overwrites the camera's file, so the uploaded part
                        // holds the resized image.
                        ImageUtil.BitmapToFile(file, bitmap);
                        tvFileName.setText(file.getName());
                        Slip = ImageUtil.CreateFileToMultiPart(file,"invoiceSlip");
                    }
                } else {
                    CustomSnackBar.WarningSnackBar(MyInvoicesActivity.this, "Please take Picture Again");
                }
            } catch (FileNotFoundException e) {
                Log.e("TAG ERROR", "onActivityResult: while taking photo " + e.getMessage());
                CustomSnackBar.WarningSnackBar(MyInvoicesActivity.this, "Photo file can't be created, please try again");
            }
        } else if (requestCode == Constants.PICK_IMAGE_GALLERY && resultCode == RESULT_OK) {
            // The picked content URI is both decoded into a bitmap and passed to
            // rotateImageIfRequired.
            Uri uri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                bitmap = ImageUtil.ResizeImage(bitmap, 500f, true);
                try {
                    bitmap = ImageUtil.rotateImageIfRequired(bitmap, uri);
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // The picked URI is resolved to a filesystem path, and the processed bitmap is
                // written to a file of the same name in the app's pictures folder, so the part
                // carries the processed image and the original is left untouched.
                String realPath = getRealPathFromURI(uri);
                File newFile = new File(realPath);
                File newFile2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), newFile.getName());
                ImageUtil.BitmapToFile(newFile2, bitmap);
                tvFileName.setText(newFile2.getName());
                Slip = ImageUtil.CreateFileToMultiPart(newFile2,"invoiceSlip");
            } catch (Exception e) {
                Log.e("TAG ERROR", "onActivityResult: while setting photo from gallery " + e.getMessage());
                CustomSnackBar.WarningSnackBar(MyInvoicesActivity.this, "Photo file can't be created, please try again");
            }

        }
    }

    /**
     * Looks up the filesystem path for a content URI through the DATA column and returns the first
     * row's value. MediaStore.Audio.Media.DATA and MediaStore.Images.Media.DATA both name the same
     * MediaColumns.DATA column. managedQuery ties the cursor's lifecycle to this activity.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Audio.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

}
