/*
 * Saves the user's transaction history PDF from the server and opens it. A tap on cvPdf checks
 * storage permission and network, then DownloadPdfFile sends the authorized request with the
 * progress dialog up. A successful body is streamed on a background task to a timestamped file in
 * the public Downloads folder, and the task records that file in pdfFile. OpenPdf then reads
 * pdfFile to start a viewer. The dialog is dismissed on every path.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTransactionHistoryBinding;

/**
 * Downloads the user's transaction history as a PDF into Downloads and opens it in a viewer.
 * The cvPdf card starts the download; ivBack closes the screen.
 */
public class TransactionHistoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityTransactionHistoryBinding binding;
    private SharedPref pref;
    private Dialog dialog;
    /**
     * Set by writeResponseBodyToDisk and read by OpenPdf; it names the latest download and is null
     * until the first write begins.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
        binding.cvPdf.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
        // Not an else-if, but ivBack and cvPdf are different views, so only one branch runs per
        // tap.
        if (view == binding.cvPdf) {
            // As for invoice PDFs, the download starts only once storage permission is granted.
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // When SetPermission returns false, nothing is downloaded on this tap, and nothing in
            // this class retries the download afterwards.
            if (!new PermissionManager(this, permission).SetPermission()) {
                return;
            }
            if (Utils.isNetworkAvailable(this)) {
                DownloadPdfFile();
            } else {
                CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    private void DownloadPdfFile() {
        // The dialog stays up through both the network call and the disk write; only onPostExecute
        // or the error paths dismiss it.
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetPDFTransactionFile(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body counts as a failed download even when the status code is a success.
                if (response.isSuccessful() && response.body() != null) {
                    // The body is copied to disk off the main thread; each download gets its own name.
                    new AsyncTask<Void, Void, Boolean>() {
                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // Epoch millis are the name suffix, so repeated downloads don't
                            // overwrite each other unless two start in the same millisecond;
                            // writeResponseBodyToDisk adds ".pdf".
                            return writeResponseBodyToDisk(response.body(), "TasdeeqTransactionHistory_" + System.currentTimeMillis());
                        }

                        @Override
                        protected void onPostExecute(Boolean written) {
                            UtilsDialog.dismissDialog(dialog);
                            // OpenPdf runs only after a complete write, because it relies on
                            // pdfFile having been set.
                            if (written) {
                                CustomSnackBar.AccessSnackBar(TransactionHistoryActivity.this, "Transaction History Successfully Download");
                                OpenPdf();
                            } else {
                                CustomSnackBar.FailedSnackBar(TransactionHistoryActivity.this, "File can't be saved, please try again");
                            }
                        }
                    }.execute();
                } else {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(TransactionHistoryActivity.this, "Network Connectivity Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);
                CustomSnackBar.FailedSnackBar(TransactionHistoryActivity.this, "Network Connectivity Error");
            }
        });
    }

    /**
     * Opens the saved file through the ".provider" FileProvider (as MyInvoicesActivity does). With
     * no viewer installed, the saved location is shown instead.
     */
    private void OpenPdf() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", pdfFile), "application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
            }
            startActivity(intent);
        } catch (Exception e) {
            Log.d("TAG", "OpenPdf: " + e.getLocalizedMessage());
            Toast.makeText(this, "File Saved in " + pdfFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The return value is ignored because mkdirs returns false when the folder already exists;
        // a real failure shows up as an IOException when the stream opens.
        dir.mkdirs();
        pdfFile = new File(dir, name + ".pdf");
        InputStream in = null;
        OutputStream out = null;
        try {
            // Copies in 4 KB chunks. read returns -1 at end of stream, and only the bytes actually
            // read are written, so a final 1000-byte chunk is written as exactly 1000 bytes.
            byte[] buffer = new byte[4096];
            in = body.byteStream();
            out = new FileOutputStream(pdfFile);
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            // Returns true only once the whole stream has been copied and flushed.
            return true;
        } catch (IOException e) {
            Log.d("TAG", "writeResponseBodyToDisk: " + e.getLocalizedMessage());
            return false;
        } finally {
            // Each stream that was opened is closed; an error on close is only logged and doesn't
            // change the result already returned.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                Log.d("TAG", "writeResponseBodyToDisk: " + e.getLocalizedMessage());
            }
        }
    }
}
