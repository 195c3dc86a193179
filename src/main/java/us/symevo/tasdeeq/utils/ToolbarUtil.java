/*
 * Installs a Toolbar as the activity's support action bar, hides the bar's own title and turns on
 * Up; the two setToolbar forms differ only in filling a title TextView or swapping in the drawer
 * arrow icon.
 */
package us.symevo.tasdeeq.utils;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The screen's own toolbar as its action bar, with Up shown: the screens handle Up themselves
 * (going back, or opening the drawer).
 */
public class ToolbarUtil {

    public static void setToolbar(AppCompatActivity activity, Toolbar toolbar, TextView title, String screenName) {
        show(activity, toolbar);
        title.setText(screenName);
    }

    /** Up shows the drawer's icon; the screen opens the drawer on Up. */
    public static void setToolbar(AppCompatActivity activity, Toolbar toolbar, TextView title, DrawerLayout drawer) {
        show(activity, toolbar);
        activity.getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(activity));
    }

    /**
     * setSupportActionBar must run first: until it does, getSupportActionBar does not return this
     * toolbar's bar, and the calls after it would act on another bar or on null.
     */
    private static void show(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
