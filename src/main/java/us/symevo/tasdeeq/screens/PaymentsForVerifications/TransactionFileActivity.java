/*
 * Downloads the user's transaction history as a PDF, saves it in the public Downloads folder and
 * tries to open it in a viewer. downloadPDF starts DownloadPdfFile, which requests the file for
 * the phone number stored in the "Info" preferences. On a successful response an AsyncTask copies
 * the body to disk through writeResponseBodyToDisk and then, back on the main thread, opens the
 * saved file. The pdfFile field is set during the background write and read in onPostExecute, so
 * it links the two steps. Back navigation is routed through IntentUtil to HomeActivity.
 */
package us.symevo.tasdeeq.screens.PaymentsForVerifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityTransactionFileBinding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class TransactionFileActivity extends BaseActivity<ActivityTransactionFileBinding> {

    /**
     * Set in onCreate after initIDs; DownloadPdfFile reads the phone number from it, so a download
     * must not start before onCreate finishes.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Path of the last write attempt. It is assigned before any bytes are written, so it is
     * non-null even when the copy fails.
     */
    private File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init receives the root and loading-animation views from the binding so the base class's
        // progress helpers work on this screen.
        super.init(false, "Transaction History",binding.bgMain,binding.loadingAnim);

        initIDs();
        sharedPreferences = getSharedPreferences("Info", MODE_PRIVATE);

    }

    private void initIDs() {

        // Passes false to the review flag in shared preferences each time the screen is created.
        SPUtil.WriteReviewInSp(activityContext, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only a hint to the runtime; stopProgress then clears any indicator still running when
        // the user returns to the screen.
        System.gc();
        stopProgress();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 0);
    }

    public void downloadPDF(View view) {

        DownloadPdfFile();

    }

    private void DownloadPdfFile() {
        startProgress();

        // The phone number defaults to an empty string when none is stored.
        RestClient.get().GetPDFTransactionFile("Bearer " + ApiConstant.ACCESS_TOKEN, sharedPreferences.getString("Mobile","")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");

                    // Writing to disk runs off the main thread; onPostExecute runs back on the
                    // main thread, where the snack bars and the activity start are allowed.
                    new AsyncTask<Void,Void,Boolean>(){

                        @Override
                        protected Boolean doInBackground(Void... voids) {
                            // The millisecond timestamp gives each download a distinct file name,
                            // so earlier downloads are not overwritten.
                            boolean writtenToDisk = writeResponseBodyToDisk(response.body(), "TasdeeqTransactionHistory_"+System.currentTimeMillis());

                            Log.d("TAG", "file download was a success? " + writtenToDisk);
                            return writtenToDisk;
                        }

                        @Override
                        protected void onPostExecute(Boolean aBoolean) {
                            super.onPostExecute(aBoolean);

                            if (aBoolean){

                                SnackBarUtil.greenSnackBar(TransactionFileActivity.this,"Transaction History Successfully Download",0);
                                SnackBarUtil.greenSnackBar(TransactionFileActivity.this,"Invoice Generated Successfully",0);

                                if (pdfFile != null){
                                    try {
                                        Intent intent;
                                        // From API 24, a file URI handed to another app throws, so
                                        // a FileProvider content URI with authority packageName +
                                        // ".provider" is used with a read grant. Older versions
                                        // pass the plain file URI through a chooser.
                                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                            Uri pdfPath = FileProvider.getUriForFile(TransactionFileActivity.this, getPackageName() + ".provider", pdfFile);
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(pdfPath);
                                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        } else {
                                            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                                            intentUrl.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
                                            intent = Intent.createChooser(intentUrl, "Open File");
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }

                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Log.d("TAG", "onPostExecute: " + e.getLocalizedMessage());

                                        // If no app can open the file or the URI cannot be built,
                                        // the user is still told where the file was saved.
                                        Toasty.info(TransactionFileActivity.this,"File Saved in " + pdfFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }.execute();
                } else {
                    SnackBarUtil.redSnackBar(TransactionFileActivity.this,"Network Connectivity Error",0);
                    Log.d("TAG", "server contact failed");
                }
                // Called right after the task starts, so the indicator stops before the write to
                // disk finishes.
                stopProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures are only logged; the user sees no message.
                Log.d("TAG", "onFailure: " + t.getMessage());
                stopProgress();
            }
        });
    }

    /**
     * Copies the stream in chunks of at most 4096 bytes until read returns -1, and returns true
     * only after the whole body is written and flushed. The size from contentLength is used only
     * for logging and is -1 when the server sends no length. For example, a 10000-byte body read
     * in full chunks logs 4096, 8192 and then 10000 of 10000.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String name) {
        try {
            pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + name + ".pdf");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(pdfFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();



                Log.d("TAG", "writeResponseBodyToDisk: "+pdfFile.getAbsolutePath());

                return true;
            } catch (IOException e) {
                // An IOException while copying returns false; the finally block still closes both
                // streams.
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Catches an IOException thrown while closing a stream; this also turns an otherwise
            // completed copy into false.
            return false;
        }
    }
}
