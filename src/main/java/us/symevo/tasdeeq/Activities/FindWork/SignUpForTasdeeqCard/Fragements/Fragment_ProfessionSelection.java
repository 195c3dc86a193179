/*
 * Shows a full-height bottom sheet where the user picks one to five professions from a
 * three-column grid. It then hands the chosen profession IDs and the stored phone number to the
 * host activity. The catalogue is kept in the static MainActivity.AllProfessionsList. When that
 * list is empty, it is fetched from the server first and the grid is built from the reply.
 * Selection state is shared through static lists: the adapter's working list is
 * SelectProfessionAdapter.tempList, and the last confirmed choice is kept in
 * FilteredSelectedProfessionList so the sheet can re-mark it when reopened. The host must
 * implement BottomSheetListener.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Adapter.SelectProfessionAdapter;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;

public class Fragment_ProfessionSelection extends BottomSheetDialogFragment {
    private Dialog dialog;
    private SharedPref pref;

    private View v;
    private RelativeLayout btnNext;
    private RecyclerView RV;
    boolean isFromTasdeeqCard = false;
    private SelectProfessionAdapter adapter;

    public Fragment_ProfessionSelection() {

    }


    /**
     * Creates the shared working list when no earlier sheet has done so, because the submit
     * handler clears it without a null check.
     */
    public Fragment_ProfessionSelection(boolean isFromTasdeeqCard) {
        this.isFromTasdeeqCard = isFromTasdeeqCard;
        if (SelectProfessionAdapter.tempList == null)
            SelectProfessionAdapter.tempList = new ArrayList<>();
    }

    /**
     * Profession IDs, as strings, from the last accepted submit; the list is cleared and rebuilt
     * each time, and it is static, so every instance of this sheet shares it.
     */
    public static ArrayList<String> selectedValues = new ArrayList<>();

    /**
     * Receives the phone number read from SharedPref and the deduplicated profession ID strings.
     */
    public interface BottomSheetListener {
        void onButtonClicked(String phoneNumber, ArrayList<String> professions);
    }

    private BottomSheetListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time if the host does not implement BottomSheetListener, rather than
            // later at submit.
            mListener = (BottomSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(e.getLocalizedMessage() + " must implement BottomSheetListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One progress dialog per fragment, shown only while the catalogue is being fetched.
        dialog = UtilsDialog.progressDialog(getContext());
        pref = new SharedPref(getContext());

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // The sheet's container view exists only once the dialog is shown, so the height is
        // adjusted from the show listener.
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;
                setupFullHeight(dialog1);
            }
        });
        return d;
    }

    /**
     * Sets the Material bottom sheet container to the full window height and expands it, so the
     * grid does not open at the collapsed peek height.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The cast requires the host context to be an Activity.
        return displayMetrics.heightPixels;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment__t_c__step2, container, false);

        UInit();
        // Counts the selected items. Zero or more than five selected shows a bilingual message;
        // for example, 3 selected passes, while 6 is rejected. In every branch the button is
        // disabled, and ReEnableButton turns it back on two seconds later, which absorbs repeated
        // taps.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this assignment, AllProfessionsList and tempList name the same list
                // object. Clearing tempList after a successful submit therefore also empties
                // AllProfessionsList, so the next opening of the sheet refetches the catalogue.
                MainActivity.AllProfessionsList = SelectProfessionAdapter.tempList;

                int selectedCount = 0;
                for (int i = 0; i < MainActivity.AllProfessionsList.size(); i++) {
                    if (MainActivity.AllProfessionsList.get(i).isSelected())
                        selectedCount++;
                }
                if (selectedCount <= 0) {
                    btnNext.setEnabled(false);
                    new TasdeeqCardActivity().showDialog(getActivity(), "Please Select your Profession."
                            , "براہ کرم اپنا پیشہ منتخب کریں۔");
                    ReEnableButton();
                } else if (selectedCount > 5) {
                    btnNext.setEnabled(false);
                    new TasdeeqCardActivity().showDialog(getActivity(), "You're not able to select more than 5"
                            , "آپ پانچ سے زیادہ منتخب کرنے کے قابل نہیں ہیں");
                    ReEnableButton();
                } else {
                    btnNext.setEnabled(false);
                    // Both outputs are rebuilt from scratch. FilteredSelectedProfessionList keeps
                    // the model objects that SetAdapter uses to re-mark a later grid, and
                    // selectedValues keeps their IDs as strings.
                    MainActivity.FilteredSelectedProfessionList.clear();
                    selectedValues.clear();
                    for (int i = 0; i < MainActivity.AllProfessionsList.size(); i++) {
                        if (MainActivity.AllProfessionsList.get(i).isSelected()) {
                            MainActivity.FilteredSelectedProfessionList.add(MainActivity.AllProfessionsList.get(i));
                            try {
                                selectedValues.add(String.valueOf(MainActivity.AllProfessionsList.get(i).getProfessionID()));
                            } catch (Exception exception) {
                                Log.d("TAG", "onClick: " + exception.getLocalizedMessage());
                            }
                        }
                    }
                    SelectProfessionAdapter.tempList.clear();
                    // The listener gets the ID strings after they pass through
                    // Utils.removeDuplicates.
                    mListener.onButtonClicked(pref.SharedGetString(Constants.PHONE), Utils.removeDuplicates(selectedValues));
                    ReEnableButton();
                }
            }
        });
        SetAdapter();
        return v;
    }

    /**
     * Clears the working list whenever the sheet detaches, whether or not the user submitted. If
     * tempList was never created, as can happen after the no-arg constructor, the exception is
     * only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("TAG", "onDetach: ");
        try {
            SelectProfessionAdapter.tempList.clear();
        } catch (Exception exception) {
            Log.d("TAG", "onDetach: " + exception.getLocalizedMessage());
        }
    }

    /**
     * The Handler is created on the thread that handles the click, so the re-enable runs there
     * 2000 ms later.
     */
    private void ReEnableButton() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnNext.setEnabled(true);
            }
        }, 2000);
    }

    private void UInit() {
        RV = v.findViewById(R.id.ProfessionRV);
        btnNext = v.findViewById(R.id.btnSubmit);
    }

    /**
     * With a catalogue present, marks as selected every item whose ID matches a non -1 ID in the
     * last confirmed choice. For example, a confirmed choice of IDs 4 and 9 marks those two items.
     * Flags that are already set stay set. With an empty catalogue, it fetches instead, and the
     * fetch calls back here once the list is filled.
     */
    private void SetAdapter() {

        if (!MainActivity.AllProfessionsList.isEmpty()) {
            if (MainActivity.FilteredSelectedProfessionList.size() > 0) {
                for (int i = 0; i < MainActivity.FilteredSelectedProfessionList.size(); i++) {
                    if (MainActivity.FilteredSelectedProfessionList.get(i).getProfessionID() != -1) {
                        for (int j = 0; j < MainActivity.AllProfessionsList.size(); j++) {
                            if (MainActivity.FilteredSelectedProfessionList.get(i).getProfessionID() == MainActivity.AllProfessionsList.get(j).getProfessionID())
                                MainActivity.AllProfessionsList.get(j).setSelected(true);
                        }
                    }
                }
            }
            // A new three-column layout manager and adapter are attached on every call.
            RV.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new SelectProfessionAdapter(MainActivity.AllProfessionsList, getContext());
            RV.setAdapter(adapter);
        } else
            GetProfessionList();
    }

    /**
     * Clears the catalogue and sends the token type and access token, joined, as the authorization
     * value. Each entry of the reply's data array becomes an unselected ProfessionModel built from
     * id, englishTitle, urduTitle and image. An empty array shows an error and builds no grid.
     */
    synchronized void GetProfessionList() {
        UtilsDialog.showDialog(dialog);
        MainActivity.AllProfessionsList.clear();
        RestClient.get().GetAllProfessions(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("Response", "onResponse: Success " + response);
                Log.d("Response", "onResponse: SuccessBody " + response.body());
                try {
                    // For a reply with no body, String.valueOf gives the text null, which makes
                    // JSONObject throw. That path then shows the error snackbar below.
                    JSONArray array = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            // The id arrives as a string and is parsed to an int here.
                            int PID = Integer.parseInt(array.getJSONObject(i).getString("id"));
                            String ProfessionNameEng = array.getJSONObject(i).getString("englishTitle");
                            String ProfessionNameUrdu = array.getJSONObject(i).getString("urduTitle");
                            String ProfessionImage = array.getJSONObject(i).getString("image");
                            MainActivity.AllProfessionsList.add(new ProfessionModel(PID, ProfessionNameEng, ProfessionNameUrdu, ProfessionImage, false));
                        }
                        // Calls back into SetAdapter, which now finds the catalogue non-empty and
                        // builds the grid.
                        SetAdapter();
                    } else {
                        CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
                    }
                } catch (JSONException e) {
                    CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
                    Log.d("Response", "onResponse: Error " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(getActivity(), "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

}
