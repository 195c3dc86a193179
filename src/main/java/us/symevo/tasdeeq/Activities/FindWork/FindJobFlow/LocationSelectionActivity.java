/*
 * Asks how the user's location should be set. The other-location button opens
 * CitySelectionActivity. The current-location button, once location is enabled and permissions are
 * granted, starts the shared location fetch, waits 1.5 s, and resolves a place name from the
 * Constants coordinates. Both paths finish with RESULT_OK only when the isFromProfile extra is
 * true; otherwise they finish without setting a result. The intro text is replaced unless
 * Constants.isFromFindWorker is set, in which case a top layout is shown.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityLocationSelectorBinding;

public class LocationSelectionActivity extends AppCompatActivity implements View.OnClickListener {
	private ActivityLocationSelectorBinding binding;
	private PermissionManager manager;
	private Dialog pd;
	SharedPref pref;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflation fails, the screen restarts itself with the same intent and no animation.
		// The return keeps setContentView from running with a null binding.
		try {
			binding = ActivityLocationSelectorBinding.inflate(getLayoutInflater());
		} catch (Exception e) {
			Log.d("TAG", "onCreate: " + e.getLocalizedMessage());
			finish();
			startActivity(getIntent()); // restart this screen with the same intent
			overridePendingTransition(0, 0);
			return;
		}
		setContentView(binding.getRoot());
		pref = new SharedPref(this);
		pd = UtilsDialog.progressDialog(this);
		manager = new PermissionManager(this, Utils.Permissions);
		if (Constants.isFromFindWorker){
			binding.topLay.setVisibility(View.VISIBLE);
		}else{
			binding.tvIntroTitleEn.setText("We use your location to show you the nearest jobs");
			binding.tvIntroTitleUr.setText("\u06c1\u0645 \u0622\u067e \u06a9\u0648 \u0642\u0631\u06cc\u0628 \u062a\u0631\u06cc\u0646 \u0646\u0648\u06a9\u0631\u06cc\u0627\u06ba \u062f\u06a9\u06be\u0627\u0646\u06d2 \u06a9\u06d2 \u0644\u06cc\u06d2 \u0622\u067e \u06a9\u06d2 \u0645\u0642\u0627\u0645 \u06a9\u0627 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4");
		}

	}
	
	@Override
	public void onClick(View view) {
			if (view == binding.btnOtherLocation) {
				startActivityForResult(new Intent(this, CitySelectionActivity.class), Constants.LOCATION_CHANGE_REQUEST_CODE);
				overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
			}
			if (view == binding.btnCurrentLocation) {
				if (Utils.LocationEnableStatus(this)) {
					PermissionManager manager = new PermissionManager(this, Utils.Permissions);
					// The fetch proceeds only when SetPermission returns true; otherwise the
					// screen stays as it is.
					if (manager.SetPermission()) {
						UtilsDialog.showDialog(pd);
						// Starts the fetch only if one is not already running, so a second fetch
						// is never started on top of it.
						if (!Constants.isLocationFetch){
							Constants.StartGettingLocation();
						}
						// Both buttons are disabled so that a second tap cannot queue another
						// delayed finish or open the city picker during the wait.
						binding.btnCurrentLocation.setEnabled(false);
						binding.btnOtherLocation.setEnabled(false);
						// After a fixed 1500 ms, the name is resolved from whatever coordinates
						// Constants holds at that moment.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								UtilsDialog.dismissDialog(pd);
								Constants.getLocationName = Utils.GetLocation(LocationSelectionActivity.this, Constants.getLatitude, Constants.getLongitude);
								if (getIntent().getBooleanExtra("isFromProfile", false)) {
									Intent intent = new Intent();
									setResult(RESULT_OK, intent);
								}
								finish();
								overridePendingTransition(R.anim.anim_slide_in_right,
										R.anim.anim_slide_out_right);
							}
						}, 1500);
					}
				}
			}

	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A city picked in CitySelectionActivity has already updated Constants, so this screen
		// only passes the result on and closes.
		if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE && resultCode == RESULT_OK) {
			if (getIntent().getBooleanExtra("isFromProfile", false)) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
			}
			finish();
			overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
		}
	}
}
