/*
 * Collects the user's CNIC number, prefilled from SharedPref when a usable value is stored.
 * onCreateView inflates the binding, formats and shows any saved number, hides the keyboard once
 * the field reaches 15 characters, and wires the next button to Validation. Validation checks the
 * field, writes the trimmed value back to SharedPref under Constants.CNIC, and only then calls the
 * ButtonClick callback supplied to the constructor.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.FragmentTCStep3Binding;

public class Fragment_NIC extends Fragment {
    private SharedPref pref;
    FragmentTCStep3Binding binding;
    ButtonClick click;


    public Fragment_NIC() {
    }

    public Fragment_NIC(ButtonClick click) {
        this.click = click;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTCStep3Binding.inflate(inflater);
        FrameLayout view = binding.getRoot();

        pref = new SharedPref(getContext());
        // A stored value is skipped if it is empty, the literal string "null", or
        // Constants.DEFAULT.
        if (!TextUtils.isEmpty(pref.SharedGetString(Constants.CNIC)) && !pref.SharedGetString(Constants.CNIC).equals("null")
                && !pref.SharedGetString(Constants.CNIC).equals(Constants.DEFAULT)) {
            String CNICNumber = pref.SharedGetString(Constants.CNIC);
            // Format a bare 13-digit number as XXXXX-XXXXXXX-X
            if (!CNICNumber.contains("-") && CNICNumber.length() == 13) {
                // The loop bound is read again on each pass, so after the first insert the string
                // is 14 long and index 13 is still reached: 1234512345671 becomes 12345-12345671,
                // then 12345-1234567-1.
                for (int i = 0; i < CNICNumber.length(); i++) {
                    if ((i == 5) || i == 13) {
                        CNICNumber = addChar(CNICNumber, '-', i);
                    }
                }
            }
            binding.tvNIC.setText(CNICNumber);
        }
        binding.tvNIC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 15 is the length of the dashed form, the same length that Validation demands.
                if (s.length() == 15) {
                    Utils.hideKeyboard(getActivity());
                }
                Log.d("TAG", "afterTextChanged: " + s.length());
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Validation();
            }
        });
        return view;
    }

    /**
     * An empty field and any length other than 15 each get a warning and stop there. The value is
     * saved and click is invoked only when both checks pass.
     */
    private void Validation() {
        if (TextUtils.isEmpty(binding.tvNIC.getText().toString().trim()))
            CustomSnackBar.WarningSnackBar(getActivity(), "Please Enter Your NIC number");
        else if (binding.tvNIC.getText().toString().trim().length() != 15)
            CustomSnackBar.WarningSnackBar(getActivity(), "Please Enter Your valid NIC number");
        else {
            pref.SharedSetString(Constants.CNIC, binding.tvNIC.getText().toString().trim());
            click.OnButtonClick();
        }
    }

    /**
     * Inserts ch before the character at position; StringBuilder.insert throws if position is
     * negative or past the end of the string.
     */
    public static String addChar(String str, char ch, int position) {
        StringBuilder sb = new StringBuilder(str);
        sb.insert(position, ch);
        return sb.toString();
    }

}
