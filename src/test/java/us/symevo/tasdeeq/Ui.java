package us.symevo.tasdeeq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.function.Function;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.CitySelectionActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.stub.ApiServer;

/** What the tests read off the screen, and the device's apps they answer with. */
final class Ui {

    private Ui() {
    }

    /** Whether the activity's window, or the latest dialog still showing, has a text containing text. */
    static boolean shows(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return has(screen.getWindow().getDecorView(), text)
                || (dialog != null && dialog.isShowing() && has(dialog.getWindow().getDecorView(), text));
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Stores a sign-in as the app keeps it (number and code), so the next start resumes it. */
    static void saveSignIn(String phone, String code) {
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        pref.SharedSetBoolean(Constants.isLogin, true);
        pref.SharedSetString(Constants.PHONE, phone);
        pref.SharedSetString(Constants.OTP_CODE, code);
    }

    /** A user of the stand-in whose saved sign-in the launcher resumes; returns home, once reached. */
    static MainActivity signedIn(Host host, String phone, String name, int cityId) {
        return signedIn(host, host.api.addUser(phone, "2468", name, cityId));
    }

    /** Resumes the saved sign-in of a user already in the stand-in; returns home, once reached. */
    static MainActivity signedIn(Host host, ApiServer.User user) {
        saveSignIn(user.phone, user.code);
        host.launch(SplashActivity.class);
        return host.runUntil(MainActivity.class, 20_000);
    }

    /** Picks the entry of home's drawer with this title. */
    static void drawer(MainActivity main, String title) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title)) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
    }

    /** On city selection, when it comes, taps the chip of the city whose name starts with name. */
    static void pickCity(Host host, String name) {
        CitySelectionActivity cities = host.runUntil(CitySelectionActivity.class, 20_000);
        ViewGroup chips = cities.findViewById(R.id.city_chipgroup);
        host.runUntil(() -> chips.getChildCount() > 0, 20_000);
        for (int i = 0; i < chips.getChildCount(); i++)
            if (((Chip) chips.getChildAt(i)).getText().toString().startsWith(name)) chips.getChildAt(i).performClick();
    }

    /** The camera app: writes a photo (a plain JPEG) where the request's EXTRA_OUTPUT points. */
    static Function<Intent, Intent> camera(int color) {
        return request -> {
            Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new Intent();
        };
    }

    static Function<Intent, Intent> camera() {
        return camera(Color.rgb(90, 140, 200));
    }

    /** Chooses the spinner's entry with this text once the spinner, laid out, lists it; false if it never does. */
    static boolean select(Host host, Spinner spinner, String text) {
        return host.runUntil(() -> {
            if (spinner.isLayoutRequested()) return false;
            if (text.equals(String.valueOf(spinner.getSelectedItem()))) return true;
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
                if (spinner.getAdapter().getItem(i).toString().equals(text)) spinner.setSelection(i, false); // one selection event, as a tap gives
            return false;
        }, 20_000);
    }

    /** Taps a photo button and "Take Photo" in the picker it opens; the camera answers as the test set it. */
    static void takePhoto(Host host, View button) {
        button.performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        host.step();
    }
}
