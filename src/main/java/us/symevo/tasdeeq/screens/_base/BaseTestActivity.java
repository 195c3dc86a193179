/*
 * Lighter base for screens that inflate their own binding. init sets that binding as the content
 * view, records the activity as context, then optionally shows a titled toolbar, enables
 * outside-tap keyboard hiding and gives the loading image its animation background. The Up arrow
 * behaves like back.
 */
package us.symevo.tasdeeq.screens._base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.utils.ToolbarUtil;
import us.symevo.tasdeeq.utils.Util;

public abstract class BaseTestActivity extends AppCompatActivity {


    /**
     * Null until init runs.
     */
    protected Activity context;



    /**
     * Sets the content view first because the toolbar lookup searches it. A non-empty title needs
     * the layout to contain the actionbar view, since no exception is caught here.
     */
    public void init(ViewBinding binding, boolean isKeyboardHiderEnable, String screenName, ImageView loadingViewAndImage){
        setContentView(binding.getRoot());
        context =this;
        if(screenName!=null && !screenName.equals(""))
            showToolbar(screenName);

        if (isKeyboardHiderEnable) {
            setOutsideKeyboardHide(binding.getRoot());
        }
        if(loadingViewAndImage!=null){
            loadingViewAndImage.setBackgroundResource(R.drawable.animation_loading);
        }
    }


    private void showToolbar(String ScreenName) {
        Toolbar toolbar = findViewById(R.id.actionbar).findViewById(R.id.toolbar);
        TextView actionBarTitle=findViewById(R.id.actionbar).findViewById(R.id.actionTitleBar);
        ToolbarUtil.setToolbar(this, toolbar,actionBarTitle,ScreenName);
    }
    private void setOutsideKeyboardHide(View parent) {
        Util.setupUI(parent, this);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
