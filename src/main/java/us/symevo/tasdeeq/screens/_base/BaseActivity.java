/*
 * Gives screens a common setup: onCreate inflates the binding class named as the type argument by
 * reflection, makes it the content view and records the activity as activityContext. init then
 * optionally adds outside-tap keyboard hiding, a titled toolbar and loading views. startProgress
 * and stopProgress animate those views through activityContext. The helpers show server error
 * messages as alerts, and report network failures with a red snack bar and a Firestore event that
 * carries the stored phone number. onCreate must run before init, and loading views must be set
 * through init or initProgress before startProgress.
 */
package us.symevo.tasdeeq.screens._base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.firebase.FirestoreEvents;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.LoadingUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.ToolbarUtil;
import us.symevo.tasdeeq.utils.Util;

/**
 * The direct subclass must name a concrete binding class with a static inflate(LayoutInflater) as
 * its type argument, since onCreate reads it from the generic superclass.
 */
public abstract class BaseActivity<MyViewBinding extends ViewBinding> extends AppCompatActivity {

    public MyViewBinding binding;
    /**
     * Set to this only when inflation succeeds; instances made with new set it themselves so the
     * helpers work against another activity.
     */
    public Activity activityContext;
    protected View loadingViewGroup, loadingImage;
    /**
     * Sent with every failure log; subclasses change it to tag which path was taken.
     */
    protected String isGoingIntoSuccess = "";
    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type superClassType = getClass().getGenericSuperclass();
        if (superClassType != null) {
            Type type = ((ParameterizedType) superClassType).getActualTypeArguments()[0];
            Class<MyViewBinding> myViewBindingClass = (Class<MyViewBinding>) type;
            try {
                // Any reflection failure is only printed, which leaves binding null, sets no
                // content view and leaves activityContext unset.
                Method inflateMethod = myViewBindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
                MyViewBinding invoke = (MyViewBinding) inflateMethod.invoke(null, getLayoutInflater());
                binding = invoke;
                if(binding!=null) {
                    setContentView(binding.getRoot());
                    activityContext=this;
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every step is inside one try whose exceptions are ignored, so a failure in an earlier step
     * silently skips the later ones. The views come in order: container first, then the animated
     * image.
     */
    public void init(boolean isKeyboardHiderEnable, String screenName, View... loadingViewGroupAndImage) {
        try {
            if (isKeyboardHiderEnable) {
                setOutsideKeyboardHide(binding.getRoot());
            }
            if (screenName != null && !screenName.equals(""))
                showToolbar(screenName);

            if(loadingViewGroupAndImage!=null && loadingViewGroupAndImage.length>0) {
                loadingViewGroup = loadingViewGroupAndImage[0];
                loadingImage = loadingViewGroupAndImage[1];
                loadingImage.setBackgroundResource(R.drawable.animation_loading);
            }
        }
        catch (Exception ignored){

        }
    }

    /**
     * The layout must include a view with id actionbar holding both the toolbar and the title
     * text.
     */
    private void showToolbar(String ScreenName) {
        Toolbar toolbar = findViewById(R.id.actionbar).findViewById(R.id.toolbar);
        TextView actionBarTitle=findViewById(R.id.actionbar).findViewById(R.id.actionTitleBar);
        ToolbarUtil.setToolbar(this, toolbar,actionBarTitle,ScreenName);

    }
    private void setOutsideKeyboardHide(View parent) {
        Util.setupUI(parent, this);
    }

    /**
     * Makes the toolbar's Up arrow act like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    /**
     * Alternative to passing loading views to init: finds them by the fixed ids bg_main and
     * loading_anim.
     */
    public void initProgress(){
        loadingViewGroup=findViewById(R.id.bg_main);
        loadingImage=findViewById(R.id.loading_anim);
    }
    public void startProgress() {
        LoadingUtil.startAnim(activityContext,loadingViewGroup, loadingImage);
    }

    public void stopProgress() {
        LoadingUtil.stopAnim(activityContext,loadingViewGroup, loadingImage);
    }

    /**
     * Shows a warning alert only when the response and its message are non-null; any exception is
     * ignored.
     */
    public void apiMessageAlert(MyResponse myResponse){
        try {
            if (myResponse !=null && myResponse.getMessage() !=null){
                AlertUtil.alertNoteWithOkButton(activityContext,"Warning", myResponse.getMessage(), Gravity.CENTER,R.color.Tasdeeq_Orange, R.color.TasdeeqBlue,false,false,null);
            }
        }
        catch (Exception ignored){

        }
    }


    /**
     * Parses the error body into MyResponse with Gson. It returns the parsed object only when a
     * message exists and the alert was shown; otherwise, or on any parse error, it returns null.
     */
    public MyResponse apiNotSuccessAlert(Response<?> response) {
        try {
            if (response != null && response.errorBody() != null) {
                Gson gson = new Gson();
                MyResponse myResponse = gson.fromJson(response.errorBody().charStream(), MyResponse.class);

                if (myResponse != null && myResponse.getMessage() != null) {
                    AlertUtil.alertNoteWithOkButton(activityContext, "Warning", myResponse.getMessage(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                    return myResponse;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * With no argument or true, progress stops and the red snack bar shows; with false, only the
     * progress stops.
     */
    public void apiOnFailureSetup(boolean... isSnackBarVisible ){
        try {
            stopProgress();
            if(isSnackBarVisible==null || isSnackBarVisible.length==0 || isSnackBarVisible[0]) {
                SnackBarUtil.redSnackBar(activityContext, "No Internet OR Out of Service!", Snackbar.LENGTH_SHORT);
            }
        }
        catch (Exception ignored){

        }
    }

    /**
     * Logs with the stored mobile number and the current `isGoingIntoSuccess` value. The number is
     * read through `activityContext`, which the dialogs made with `new` point at their caller.
     */
    public void apiOnFailureLog(String screenName,Throwable t){
        String mobile=activityContext.getSharedPreferences("Info", MODE_PRIVATE).getString("Mobile","");
        FirestoreEvents.firestoreGenericModel(screenName, Util.createErrorMessage(t),mobile,isGoingIntoSuccess);
    }


}
