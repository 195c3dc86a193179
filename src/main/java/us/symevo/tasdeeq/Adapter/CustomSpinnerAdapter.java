/*
 * Spinner adapter that draws each profession as a row with English and Urdu titles and an image
 * loaded by Glide. getView and getDropDownView both delegate to getCustomView, so the closed
 * spinner and its drop-down show identical rows.
 */
package us.symevo.tasdeeq.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private ArrayList data;
    public Resources res;
    ProfessionModel tempValues = null;
    LayoutInflater inflater;

    private Context activity;
    int textViewResourceId;

    /**
     * textViewResourceId is the row layout inflated for each item. objects must hold
     * ProfessionModel instances, because getCustomView casts each element to that type.
     */
    public CustomSpinnerAdapter(Context activitySpinner, int textViewResourceId, ArrayList objects) {
        super(activitySpinner, textViewResourceId, objects);
        this.textViewResourceId = textViewResourceId;
        activity = activitySpinner;
        data = objects;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Builds the row view for the given position
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call from the constructor's layout, which must contain the
        // ids looked up below.
        View row = inflater.inflate(textViewResourceId, parent, false);
        TextView tvEnglishTitle = (TextView) row.findViewById(R.id.tvProfessionEnglishTitle);
        TextView tv_letter = (TextView) row.findViewById(R.id.tv_);
        TextView tvUrduTitle = (TextView) row.findViewById(R.id.tvProfessionUrduTitle);
        ImageView ivProfession = (ImageView) row.findViewById(R.id.ivProfession);

        tempValues = null;
        // This throws ClassCastException if the element at this position is not a ProfessionModel.
        tempValues = (ProfessionModel) data.get(position);

        tvEnglishTitle.setText(tempValues.getProfessionTitleEn());
        tvUrduTitle.setText(tempValues.getProfessionTitleUr());

        // profile_dummy shows while the profession image loads.
        Glide.with(this.getContext()).load(tempValues.getProfessionImage()).placeholder(R.drawable.profile_dummy).into(ivProfession);


        return row;
    }

}
