/*
 * Shows a fixed CNIC verification layout: onCreateView inflates it and returns the root, also kept
 * in v, and adds no listeners or data of its own.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import us.symevo.tasdeeq.R;

public class Fragment_CNIC_Verification  extends Fragment {

    private View v;

    public Fragment_CNIC_Verification() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        v = inflater.inflate(R.layout.fragment_cnic_verification, container, false);


        return v;
    }
}
