/*
 * Shows one hired worker's profile, rating, police-check status and a work-history list, all built
 * from a WorkerApplicantModel that arrives as JSON in the "data" intent extra. Ending employment
 * chains three steps: a confirmation dialog, then the end-employment request, then a feedback
 * dialog whose submitted map goes to the rating request, after which the screen finishes or resets
 * to the posted-jobs screen. Re-verifying first fetches the user's verification allowance, which
 * is stored in static Constants fields; a positive total opens a count dialog whose Proceed button
 * runs the given callback. All three network calls and the list setup share the single progress
 * dialog held in a field.
 */
package us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.MyJobPostedActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.VerificationDialog;
import us.symevo.tasdeeq.Adapter.HistoryAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Interfaces.FeedBackSubmit;
import us.symevo.tasdeeq.Model.HistoryModel;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityWorkerDetailBinding;

public class WorkerDetailActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * View binding for the layout; every screen widget is reached through it rather than
	 * findViewById.
	 */
	private ActivityWorkerDetailBinding binding;
	/**
	 * Parsed from the "data" extra in onCreate; stays null if parsing fails, in which case
	 * SetIntent fills nothing.
	 */
	private WorkerApplicantModel model;
	private SharedPref pref;
	/**
	 * Shared progress dialog: each request shows it before enqueueing and each callback path
	 * dismisses it.
	 */
	private Dialog dialog;
	/**
	 * Filled only in SetEndEmployment, from the "JobID" extra or the model.
	 */
	String jobId;
	String jobType;
	/**
	 * One-element array holding the applicant id parsed in SetIntent; the array itself, not its
	 * element, is put into the re-verify request map, and it holds 0 until SetIntent runs with a
	 * non-null model.
	 */
	private long workerID[];

	/**
	 * Builds the binding and progress dialog before anything else, because SetIntent and
	 * SetAdapter use both.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityWorkerDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		dialog = UtilsDialog.progressDialog(this);
		workerID=new long[1];
		pref = new SharedPref(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
		}
		try {
			// Gson returns null for a missing extra, so a screen opened without "data" ends with a
			// null model and no exception.
			model = new Gson().fromJson(getIntent().getStringExtra("data"), WorkerApplicantModel.class);
			Log.d("TAG", "onCreate: " + getIntent().getStringExtra("data"));
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e, this));
			Log.d("TAG", "onCreate: " + e.getLocalizedMessage());
		}
		// Must run after the model is parsed; it reads the model to fill every view.
		SetIntent();
	}

	/**
	 * Dispatches by comparing the clicked view against the bound widgets; the call button dials
	 * the model's phone number.
	 */
	@Override
	public void onClick(View view) {
		if (view == binding.btnPhoneCall) {
			Utils.MakeACall(this, model.getPhoneNumber());
		}
		if (view == binding.btnEndEmployment) {
			ShowEndEmploymentDialog();
		}
		if (view == binding.ivBack) {
			onBackPressed();
		}
	}

	/**
	 * Copies the model onto the screen, chooses the police-record badge and sets up the history
	 * list; it does nothing when the model is null.
	 */
	private void SetIntent() {
		if (model != null) {
			// Falls back to the phone number when the name is the literal text "null", equals
			// Constants.DEFAULT, or is empty.
			if (!model.getUserName().equals("null") && !model.getUserName().equals(Constants.DEFAULT) && !TextUtils.isEmpty(model.getUserName())) {
				binding.tvName.setText(model.getUserName());
			} else {
				binding.tvName.setText(model.getPhoneNumber());
			}
			// Rating count is shown in parentheses, for example a count of 12 reads "( 12 )".
			binding.tvCountRated.setText("( " + model.getRatingCount() + " )");
			binding.ratingBar.setRating((float) model.getRating());
			binding.tvRating.setText(String.valueOf(model.getRating()));
			Glide.with(this)
			     .load(model.getUserImage())
			     .placeholder(ContextCompat.getDrawable(this, R.drawable.profile_dummy))
			     .into(binding.ivProfile);
			// A job status of 2 hides the end-employment button, so that dialog cannot be opened
			// for such a job.
			if (model.getJobStatus() == 2) {
				binding.btnEndEmployment.setVisibility(View.GONE);
			}
			// The verification date label shows the device's current date in day-month-year form,
			// not a date taken from the model.
			binding.tvVerificationDate.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(System.currentTimeMillis()));
			// The parsed id is kept for onReVerify, which sends it as workerID.
			workerID[0] =Integer.valueOf(model.getApplicantId());
			// The three badge checks run in order and each can overwrite the last, so pending
			// beats rejected and rejected beats approved; for example, CPLC approved with Sindh
			// police pending ends as amber "Under Process". If none match, the layout's default
			// badge stays.
			if (model.getCPLCVerificationStatus().equalsIgnoreCase("approved")
					|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("approved")
					|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("approved")) {
				binding.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_green_);
				binding.policeLayout.setBackgroundResource(R.drawable.custom_btn_green_);
				binding.tvPoliceRecord.setText("No Police Record ");
			}
			if (model.getCPLCVerificationStatus().equalsIgnoreCase("rejected")
					|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("rejected")
					|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("rejected")) {
				binding.tvPoliceRecord.setBackgroundResource(R.drawable.custom_btn_red);
				binding.policeLayout.setBackgroundResource(R.drawable.custom_btn_red);
				binding.tvPoliceRecord.setText("Police Record Found");
			}
			if (model.getCPLCVerificationStatus().equalsIgnoreCase("pending")
					|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("pending")
					|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("pending")) {
				binding.policeLayout.setBackgroundResource(R.drawable.custom_layout_amber);
				binding.tvPoliceRecord.setBackgroundResource(R.drawable.custom_layout_amber);
				binding.tvPoliceRecord.setText("Under Process");
			}
			// Only reached with a non-null model, so the progress dialog is dismissed inside
			// SetAdapter only on this path.
			SetAdapter();
		}
	}

	/**
	 * Builds 15 fixed history rows for the list; the first row's end date is "Current" and the
	 * rest use a fixed month.
	 */
	private ArrayList<HistoryModel> DummyData() {
		ArrayList<HistoryModel> arrayList = new ArrayList<>();
		for (int i = 0; i < 15; i++) {
			HistoryModel historyModel = new HistoryModel();
			historyModel.setLocationName("Karachi, Pakistan");
			// Integer division groups the ratings: i from 0 to 4 gives 0, 5 to 9 gives 1, and 10
			// to 14 gives 2.
			historyModel.setRating(i / 5);
			historyModel.setStartDate("May-2021");
			if (i == 0) {
				historyModel.setEndDate("Current");
			} else {
				historyModel.setEndDate("August-2021");
			}
			arrayList.add(historyModel);
		}
		return arrayList;
	}

	private void SetAdapter() {
		binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		HistoryAdapter adapter = new HistoryAdapter(DummyData(), this);
		// Dismisses the shared progress dialog before the list is attached.
		UtilsDialog.dismissDialog(dialog);
		binding.rv.setAdapter(adapter);

		//Collapse the header when scrolling down, expand it when scrolling up
		binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				Log.d("TAG", "onScrolled: " + dy);
				// Movements between -1 and 1 pixels fall through both branches, so small jitter
				// while scrolling never toggles the header; the isExpanded checks keep repeated
				// scroll events from re-running the animation.
				if (dy >= 2) {
					if (binding.expandable.isExpanded()) {
						binding.expandable.collapse(true);
						binding.expandable.collapse();
					}
				} else if (dy <= -2) {
					if (!binding.expandable.isExpanded()) {
						binding.expandable.expand();
						binding.expandable.expand(true);
					}
				}
			}
		});
	}

	/**
	 * Builds and shows a confirmation dialog with the worker's photo, profession and police badge;
	 * Yes starts the end-employment request.
	 */
	private void ShowEndEmploymentDialog() {
		final Dialog ConfirmationDialog = new Dialog(this);
		ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ConfirmationDialog.setContentView(R.layout.dialog_end_employment);
		// Not cancelable, so only the Cancel or Yes button closes it.
		ConfirmationDialog.setCancelable(false);

		WindowManager.LayoutParams wmlp = ConfirmationDialog.getWindow().getAttributes();
		wmlp.windowAnimations = R.style.MyAlertDialogStyle;

		ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		CircleImageView userImage = ConfirmationDialog.findViewById(R.id.userImage);
		CircleImageView ivProfession = ConfirmationDialog.findViewById(R.id.ivProfession);
		LinearLayout policeLayout = ConfirmationDialog.findViewById(R.id.policeLayout);
		TextView tvPoliceRecord = ConfirmationDialog.findViewById(R.id.tvPoliceRecord);
		TextView tvUserName = ConfirmationDialog.findViewById(R.id.tvUserName);
		TextView tvProfession = ConfirmationDialog.findViewById(R.id.tvProfession);
		RelativeLayout btnDialogCancel = ConfirmationDialog.findViewById(R.id.btnDialogCancel);
		RelativeLayout btnDialogYes = ConfirmationDialog.findViewById(R.id.btnDialogYes);

		Glide.with(this).load(model.getUserImage()).placeholder(R.drawable.profile_dummy).into(userImage);
		Glide.with(this)
		     .load(model.getProfessionModel().getProfessionImage())
		     .placeholder(R.drawable.profile_dummy)
		     .into(ivProfession);
		tvUserName.setText(model.getUserName());
		tvProfession.setText(model.getProfessionModel().getProfessionTitleEn());

		// Same ordered badge checks as SetIntent, so pending wins over rejected and rejected over
		// approved here too.
		if (model.getCPLCVerificationStatus().equalsIgnoreCase("approved")
				|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("approved")
				|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("approved")) {
			policeLayout.setBackgroundResource(R.drawable.custom_btn_green_);
			tvPoliceRecord.setText("No Police Record");
		}
		if (model.getCPLCVerificationStatus().equalsIgnoreCase("rejected")
				|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("rejected")
				|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("rejected")) {
			policeLayout.setBackgroundResource(R.drawable.custom_btn_red);
			tvPoliceRecord.setText("Police Record Found");
		}
		if (model.getCPLCVerificationStatus().equalsIgnoreCase("pending")
				|| model.getSindhPoliceVerificationStatus().equalsIgnoreCase("pending")
				|| model.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("pending")) {
			policeLayout.setBackgroundResource(R.drawable.custom_layout_amber);
			tvPoliceRecord.setText("Under Process");
		}
		btnDialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmationDialog.dismiss();
			}
		});
		btnDialogYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request is only enqueued here, so the confirmation dialog closes right away;
				// the success path in SetEndEmployment dismisses it again, which has no further
				// effect.
				SetEndEmployment(ConfirmationDialog);
				if (ConfirmationDialog.isShowing()) {
					ConfirmationDialog.dismiss();
				}
			}
		});
		ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
		ConfirmationDialog.show();

	}

	/**
	 * Resolves the job id and type, then posts the end-employment request for this applicant; on
	 * success it opens the feedback dialog that leads to SetWorkerRating.
	 */
	private void SetEndEmployment(Dialog ConfirmationDialog) {
		// An absent "JobID" extra reads as 0, which becomes "0" and triggers the fallback to the
		// model's job id; an extra of 57 becomes "57" and is used as is.
		jobId = String.valueOf(getIntent().getIntExtra("JobID", 0));
		jobId = jobId.equals("0") ? model.getJobId() : jobId;
		// String.valueOf on a missing extra yields the text "null", so both the empty and "null"
		// checks route a missing "JobType" to the model's job type.
		jobType = !TextUtils.isEmpty(String.valueOf(getIntent().getStringExtra("JobType"))) && !String.valueOf(
				getIntent().getStringExtra("JobType")).equalsIgnoreCase("null") ? String.valueOf(
				getIntent().getStringExtra("JobType")) : model.getJobType();
		UtilsDialog.showDialog(dialog);
		// The authorization value is the stored token type and access token joined with no
		// separator added here.
		RestClient.get()
		          .SetEndEmployment(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
		                            jobId,
		                            jobType,
		                            model.getApplicantId())
		          .enqueue(new Callback<JsonObject>() {
			          @Override
			          public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
				          Log.d("TAG", "onResponse: " + response);
				          Log.d("TAG", "onResponse:1 " + response.body());
				          try {
					          // The body is parsed before the status check, so a null body becomes
					          // "null", which org.json rejects with a JSONException and sends to
					          // the catch branch.
					          JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
					          // HTTP 200 alone is not enough: the body's own status must also be
					          // 200 before feedback is requested. An HTTP 200 with any other body
					          // status shows nothing, and any other HTTP code shows the warning.
					          if (response.code() == 200) {
						          if (jsonObject.getInt("status") == 200) {
							          ConfirmationDialog.dismiss();
							          Dialog dialog1 = Utils.FeedbackDialog(WorkerDetailActivity.this,
							                                                model.getApplicantId(),
							                                                new FeedBackSubmit() {
								                                                @Override
								                                                public void OnFeedBackSubmit(
										                                                HashMap hashMap) {
									                                                // The map built by the feedback dialog is passed to
									                                                // the rating request unchanged.
									                                                SetWorkerRating(hashMap);
								                                                }
							                                                });
							          dialog1.show();
						          }
					          } else {
						          CustomSnackBar.WarningSnackBar(WorkerDetailActivity.this, "No Worker Hired");
					          }
				          } catch (JSONException e) {
					          e.printStackTrace();
					          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connectivity Error");
					          Log.d("Response", "onResponse: " + e.getMessage());
					          e.printStackTrace();
				          }
				          // Runs after both the success and the JSON-error paths, so the progress
				          // dialog closes either way.
				          UtilsDialog.dismissDialog(dialog);
			          }

			          @Override
			          public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
				          Log.d("Response", "onFailure: " + t.getMessage());
				          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connection Error");
				          UtilsDialog.dismissDialog(dialog);
			          }
		          });
	}

	/**
	 * Posts the feedback map; on HTTP 200 it either resets the task to the posted-jobs screen or
	 * simply finishes this one.
	 */
	private void SetWorkerRating(HashMap hashMap) {
		RestClient.get()
		          .SetWorkerRating(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), hashMap)
		          .enqueue(new Callback<JsonObject>() {
			          @Override
			          public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
				          Log.d("TAG", "onResponse: " + response);
				          Log.d("TAG", "onResponse:1 " + response.body());
				          try {
					          JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
					          if (response.code() == 200) {
						          // "isFromDetails" chooses the exit: true clears the whole task
						          // and starts MyJobPostedActivity as its root, false returns to
						          // whatever screen opened this one.
						          if (getIntent().getBooleanExtra("isFromDetails", false)) {
							          startActivity(new Intent(WorkerDetailActivity.this,
							                                   MyJobPostedActivity.class).setFlags(
									          Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
						          } else {
							          finish();
						          }
						          overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
					          }
				          } catch (JSONException e) {
					          e.printStackTrace();
					          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connectivity Error");
					          Log.d("Response", "onResponse: " + e.getMessage());
					          e.printStackTrace();
				          }
				          // Dismisses the progress dialog even though this method never showed it.
				          UtilsDialog.dismissDialog(dialog);
			          }

			          @Override
			          public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
				          Log.d("Response", "onFailure: " + t.getMessage());
				          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connection Error");
				          UtilsDialog.dismissDialog(dialog);
			          }
		          });
	}

	/**
	 * The slide-right transition follows finish so the exit animates the same way from the back
	 * button and from SetWorkerRating's finish path.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}

	/**
	 * Returns without any message when there is no network; otherwise the re-verify request is
	 * sent only after the user presses Proceed in the count dialog.
	 */
	public void onReVerify(View view) {
		if (!Utils.isNetworkAvailable(this)) return;
		GetVerificationCount(new ButtonClick() {
			@Override
			public void OnButtonClick() {
				HashMap<String, Object> hashMap = new HashMap<>();
				hashMap.put("userPhoneNumber", pref.SharedGetString(Constants.PHONE));
				// Relies on SetIntent having stored the applicant id; the whole one-element array
				// is sent.
				hashMap.put("workerID", workerID);
				ReVerifyWorker(hashMap);
			}
		});
	}


	/**
	 * Fetches the user's verification allowance by phone number and stores it in static Constants
	 * fields that DialogCount and ReVerifyWorker read; a positive total shows the count dialog
	 * wired to the given callback, zero shows the payment dialog.
	 */
	public void GetVerificationCount(ButtonClick buttonClick) {
		UtilsDialog.showDialog(dialog);
		RestClient.get()
		          .GetUserVerificationDetails(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
		                                      pref.SharedGetString(Constants.PHONE))
		          .enqueue(new Callback<JsonObject>() {
			          @Override
			          public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
				          try {
					          if (response.isSuccessful()) {
						          String responseValue = String.valueOf(response.body());
						          JSONObject jsonObject = new JSONObject(responseValue);
						          Log.d("TAG", "onResponse: " + jsonObject);
						          JSONObject jsonObject1 = jsonObject.getJSONObject("data");
						          int paidAvailableVerifications = jsonObject1.getInt("paidAvailableVerifications");
						          int freeVerifications = jsonObject1.getInt("freeVerifications");
						          // The per-worker price is kept globally so the payment dialog
						          // below, and other screens reading Constants, use the latest
						          // value.
						          Constants.PaymentPrice = jsonObject1.getInt("perWorkerAmount");
						          // Paid and free verifications are added; for example 2 paid and
						          // 1 free gives 3, which DialogCount then displays.
						          Constants.TotalCount=  paidAvailableVerifications + freeVerifications;
						          // The progress dialog is dismissed before either follow-up
						          // dialog is shown, in both branches.
						          if (Constants.TotalCount > 0) {
							          UtilsDialog.dismissDialog(dialog);
							          DialogCount(WorkerDetailActivity.this, buttonClick).show();
						          } else {
							          // The progress dialog goes first; the local dialog below
							          // shadows its field.
							          UtilsDialog.dismissDialog(dialog);
							          Dialog dialog = new VerificationDialog(WorkerDetailActivity.this,
							                                                 Constants.PaymentPrice,
							                                                 true,null).DialogPop();
							          dialog.show();
						          }
					          } else {
						          UtilsDialog.dismissDialog(dialog);
						          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connectivity Error");
					          }
				          } catch (JSONException e) {
					          e.printStackTrace();
					          Log.d("TAG", "onResponse: " + e.getMessage());
					          UtilsDialog.dismissDialog(dialog);
					          CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this, "Network Connectivity Error");
				          }
			          }

			          @Override
			          public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable t) {
				          // Network failure here uses the warning snackbar rather than the failure
				          // snackbar used in onResponse.
				          CustomSnackBar.WarningSnackBar(WorkerDetailActivity.this, "Network Connectivity Error");
				          Log.d("TAG", "onFailure: " + t.getMessage());
				          UtilsDialog.dismissDialog(dialog);
			          }
		          });
		// Set as soon as the request is enqueued, before any response arrives and whatever the
		// outcome.
		Constants.isCountAvailable = true;
	}

	/**
	 * Builds, but does not show, a non-cancelable dialog showing Constants.TotalCount; the close
	 * icon only dismisses, while Proceed dismisses and then runs the callback.
	 */
	public Dialog DialogCount(Context context, ButtonClick buttonClick) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_verification_worker);
		dialog.setCancelable(false);
		TextView tvMainLine = dialog.findViewById(R.id.tvMainLine);
		TextView tvCountWorker = dialog.findViewById(R.id.tvCountWorker);
		Button btnProceed = dialog.findViewById(R.id.btnProceed);
		ImageView ivClose = dialog.findViewById(R.id.ivClose);
		tvMainLine.setVisibility(View.GONE);
		btnProceed.setText("Proceed to Verify worker");
		btnProceed.setAllCaps(false);
		// Reads the static total at build time, so it reflects the most recent
		// GetVerificationCount or ReVerifyWorker update.
		tvCountWorker.setText(Constants.TotalCount + "");
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btnProceed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				buttonClick.OnButtonClick();
			}
		});
		// Transparent window background so the layout's own shape is what shows, stretched to full
		// width.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		return dialog;
	}
	/**
	 * Sends the re-verify map; on success it lowers the cached verification total by one and
	 * confirms with a snackbar, otherwise it shows the server's error message.
	 */
	public void ReVerifyWorker(HashMap hashMap) {
		UtilsDialog.showDialog(dialog);
		RestClient.get()
				  .ReVerifyWorker(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), hashMap)
				  .enqueue(new Callback<JsonObject>() {
					  @Override
					  public void onResponse(@NotNull Call<JsonObject> call, @NotNull Response<JsonObject> response) {
						  if (response.isSuccessful()) {
							  UtilsDialog.dismissDialog(dialog);
							  try {
								  JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
								  Log.d("TAG", "onResponse: " + jsonObject);
								  if (response.isSuccessful()) {
									  // Updates the local count without refetching, for example 3
									  // becomes 2; the next GetVerificationCount overwrites it
									  // with the server's value.
									  Constants.TotalCount = Constants.TotalCount - 1;
									  CustomSnackBar.AccessSnackBar(WorkerDetailActivity.this,
											  "Worker Details Sent for Verification Successfully");
								  }
							  } catch (JSONException e) {
								  e.printStackTrace();
								  Log.d("TAG", "onResponse: " + e.getMessage());
							  }
						  } else {
							  UtilsDialog.dismissDialog(dialog);
							  try {
								  // Error responses are expected to carry a JSON body with a
								  // "message" field; any failure to read or parse it is only
								  // logged and no snackbar appears.
								  JSONObject jsonObject = new JSONObject(response.errorBody().string());
								  CustomSnackBar.FailedSnackBar(WorkerDetailActivity.this,
										  jsonObject.getString("message"));
							  } catch (Exception e) {
								  Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
							  }
						  }
					  }

					  @Override
					  public void onFailure(Call<JsonObject> call, Throwable t) {
						  // A network failure here only closes the progress dialog and logs; the
						  // user sees no message.
						  UtilsDialog.dismissDialog(dialog);
						  Log.d("TAG", "onFailure: " + t.getMessage());
					  }
				  });
	}

	/**
	 * Uses the same allowance check as onReVerify, but Proceed opens the level-two verification
	 * screen instead of sending a request.
	 */
	public void onClickCompleteVerification(View view) {
		GetVerificationCount(new ButtonClick() {
			@Override
			public void OnButtonClick() {
				// The progress dialog was already dismissed before the count dialog appeared; this
				// call repeats that dismissal before navigating.
				UtilsDialog.dismissDialog(dialog);
				startActivity(new Intent(WorkerDetailActivity.this,LevelTwoVerificationActivity.class));
				overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
			}
		});

	}
}
