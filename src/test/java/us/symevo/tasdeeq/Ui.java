/*
 * Helpers for Robolectric screen tests of the app. They find and tap visible text in the current
 * activity, or in the latest dialog still showing. They sign a user in by writing the app's
 * SharedPref keys and launching SplashActivity, and they poll Host.runUntil, with a 20,000 ms
 * limit, for activities, list rows, chips, spinners and dialogs. camera and gallery build
 * Function<Intent, Intent> answers for outside apps. gallery shares static state with
 * MediaStoreApp, whose photos list turns content Uri ids into files, and with lastPhotoMade, which
 * lastPhotoKept checks against the file. viewedPdf reads the last intent in host.leftToSystem.
 */
package us.symevo.tasdeeq;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.CitySelectionActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqHomeActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.TasdeeqActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** What the tests read off the screen, and the device's apps they answer with. */
final class Ui {

    private Ui() {
    }

    /** Whether the activity's window, or the latest dialog still showing, has a text containing text. */
    static boolean shows(Activity screen, String text) {
        // The activity's window is searched first. The dialog counts only while isShowing is true,
        // so a dismissed latest dialog never supplies a match.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return has(screen.getWindow().getDecorView(), text)
                || (dialog != null && dialog.isShowing() && has(dialog.getWindow().getDecorView(), text));
    }

    /** Whether no progress dialog (the app's wait) is showing. */
    static boolean waitIsOver() {
        // A dialog counts as the wait only when it is showing and holds R.id.loading_anim, so with
        // no dialog shown at all the result is true.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.loading_anim) != null);
    }

    /** Taps the shown view whose text is text: on the latest dialog still showing, else on the screen. */
    static void tap(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is searched first because it sits over the screen; if it lacks the text, the
        // screen is searched. For example, with "OK" on both, the dialog's view is clicked.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(screen.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("Nothing shows " + text);
        view.performClick();
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose whole text
     * equals text; buttons qualify because they extend TextView.
     */
    private static View find(View view, String text) {
        // isShown needs the view and all its ancestors to be visible, so hidden views with the
        // same text are passed over.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Same walk as find, but it matches a substring, so "Verify" matches a view reading "Verify
     * now", and it stops at the first hit.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Stores a sign-in as the app keeps it (number and code), so the next start resumes it. */
    static void saveSignIn(String phone, String code) {
        // Sets isLogin to true together with the phone and code; signedIn and verificationHome
        // write these before launching SplashActivity.
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        pref.SharedSetBoolean(Constants.isLogin, true);
        pref.SharedSetString(Constants.PHONE, phone);
        pref.SharedSetString(Constants.OTP_CODE, code);
    }

    /** A user of the stand-in whose saved sign-in the launcher resumes; returns home, once reached. */
    static MainActivity signedIn(Host host, String phone, String name, int cityId) {
        // Adds the user to the host's api with a fixed code, then delegates; the returned User
        // carries the phone and code that saveSignIn stores.
        return signedIn(host, host.api.addUser(phone, "2468", name, cityId));
    }

    /** Resumes the saved sign-in of a user already in the stand-in; returns home, once reached. */
    static MainActivity signedIn(Host host, ApiServer.User user) {
        saveSignIn(user.phone, user.code);
        // The prefs are written before the launch so they are in place when SplashActivity starts;
        // olderHome treats a null result from runUntil as failing to reach home.
        host.launch(SplashActivity.class);
        return host.runUntil(MainActivity.class, 20_000);
    }

    /** Picks the entry of home's drawer with this title. */
    static void drawer(MainActivity main, String title) {
        // Runs the menu action directly without opening the drawer; every item whose title matches
        // is acted on, and no match does nothing.
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title)) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
    }

    /** Taps the Nokri card on home, then the dialog's side (R.id.cv_findJob or R.id.cv_findWorker). */
    static void nokri(MainActivity main, int side) {
        main.findViewById(R.id.cvNokri).performClick();
        // The side is looked up on the latest dialog right after the card's click, with no wait,
        // so the click has to show the dialog at once.
        ShadowDialog.getLatestDialog().findViewById(side).performClick();
    }

    /** Taps the row at this position of a list, once the list shows it. */
    static void tapRow(Host host, RecyclerView list, int position) {
        row(host, list, position).performClick();
    }

    /** The row at this position of a list, scrolled to once the list holds it. */
    static View row(Host host, RecyclerView list, int position) {
        // First wait: the adapter must hold position + 1 items, so position 3 needs getItemCount()
        // of at least 4. Second wait: after scrolling, a ViewHolder must be bound at that
        // position, since scrollToPosition lays rows out only on a later pass.
        if (!host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 20_000))
            throw new AssertionError("No row " + position);
        list.scrollToPosition(position);
        if (!host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 20_000))
            throw new AssertionError("Row " + position + " not shown");
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On city selection, when it comes, taps the chip of the city whose name starts with name. */
    static void pickCity(Host host, String name) {
        // Waits for the activity, then for the chip group to have children, because the chips may
        // be added after the activity appears; each chip whose text starts with name is clicked.
        CitySelectionActivity cities = host.runUntil(CitySelectionActivity.class, 20_000);
        ViewGroup chips = cities.findViewById(R.id.city_chipgroup);
        host.runUntil(() -> chips.getChildCount() > 0, 20_000);
        for (int i = 0; i < chips.getChildCount(); i++)
            if (((Chip) chips.getChildAt(i)).getText().toString().startsWith(name)) chips.getChildAt(i).performClick();
    }

    /** The camera app: writes a photo (a plain JPEG) where the request's EXTRA_OUTPUT points. */
    static Function<Intent, Intent> camera(int color) {
        return request -> {
            // The app chooses where the photo goes: the Uri in EXTRA_OUTPUT is opened through the
            // content resolver, and the result is an empty Intent.
            Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A 320×240 bitmap filled with one colour and compressed as JPEG at quality 90; the
            // colour lets tests tell photos apart.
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
        // Default colour for tests that don't care which photo is which.
        return camera(Color.rgb(90, 140, 200));
    }
    /** A user with email, CNIC and an approved card (what the Tasdeeq tiles ask for), signed in, at the verification home. */
    static TasdeeqHomeActivity verificationHome(Host host, String phone) {
        // The email, CNIC and card fields are set on the api's user before sign-in. Then the path
        // runs Splash → MainActivity → tap cvTasdeeq → TasdeeqActivity → tap ivTasdeeq →
        // TasdeeqHomeActivity.
        ApiServer.User user = host.api.addUser(phone, "2468", "Imran Qureshi", 2);
        user.email = "imran@example.com";
        user.cnic = "3520212345671";
        user.cnicFront = user.cnicBack = 1; // an approved employer card
        saveSignIn(phone, "2468");
        host.launch(SplashActivity.class);
        host.runUntil(MainActivity.class, 20_000).findViewById(R.id.cvTasdeeq).performClick();
        host.runUntil(TasdeeqActivity.class, 20_000).findViewById(R.id.ivTasdeeq).performClick();
        return host.runUntil(TasdeeqHomeActivity.class, 20_000);
    }

    /**
     * The gallery app: keeps a photo (a plain JPEG) in the device's media store and returns its
     * content Uri, which the store resolves to the file (its _data column) and opens.
     */
    static Function<Intent, Intent> gallery(int color) {
        return request -> {
            // System.nanoTime in the name keeps each call's file distinct; mkdirs creates the
            // Pictures directory when the test file system lacks it.
            File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "IMG_" + System.nanoTime() + ".jpg");
            photo.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The exact bytes are kept so that lastPhotoKept can later compare the file with them
            // byte for byte.
            lastPhotoMade = jpeg.toByteArray();
            try (OutputStream os = new FileOutputStream(photo)) {
                os.write(lastPhotoMade);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The new file's id is the list size after the add: the first photo gets id 1 and the
            // third gets id 3, matching photo(uri), which subtracts 1. The provider is registered
            // again on each pick under MediaStore.AUTHORITY; photos is static, so earlier picks
            // stay resolvable.
            MediaStoreApp.photos.add(photo);
            Robolectric.setupContentProvider(MediaStoreApp.class, MediaStore.AUTHORITY);
            return new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStoreApp.photos.size()));
        };
    }

    /**
     * Bytes of the most recent gallery photo; null until gallery has answered once.
     */
    private static byte[] lastPhotoMade;

    /** Whether the gallery's last photo still holds what the gallery wrote (a pick only reads it). */
    static boolean lastPhotoKept() {
        try {
            // Compares against the file of the last entry in photos; if gallery never ran, photos
            // is empty and get(-1) throws IndexOutOfBoundsException.
            return Arrays.equals(lastPhotoMade, Files.readAllBytes(MediaStoreApp.photos.get(MediaStoreApp.photos.size() - 1).toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The device's media store, holding the photos the gallery keeps (ids from 1). */
    public static class MediaStoreApp extends ContentProvider {
        /**
         * Index i holds the file for id i + 1. It is static so that gallery and every registered
         * provider instance see the same list, and nothing here clears it.
         */
        static final List<File> photos = new ArrayList<>();

        private File photo(Uri uri) {
            // parseId reads the trailing number of the Uri, so …/media/2 gives index 1; an id past
            // the list throws IndexOutOfBoundsException.
            return photos.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any projection gets one row with only the _data column, holding the file's path;
            // selection, args and order are ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{photo(uri).getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file itself, with the mode string converted by parseMode (for example "r"
            // becomes read-only).
            return ParcelFileDescriptor.open(photo(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports image/jpeg, matching what gallery writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The store takes no writes: insert gives null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Chooses the spinner's entry with this text once the spinner, laid out, lists it; false if it never does. */
    static boolean select(Host host, Spinner spinner, String text) {
        // The check is polled until it returns true or 20,000 ms pass. While a layout is pending
        // it waits. A matching selected entry ends the wait; otherwise it selects the matching
        // index and returns false, so a later poll confirms the selection. Entries are compared by
        // toString.
        return host.runUntil(() -> {
            if (spinner.isLayoutRequested()) return false;
            if (text.equals(String.valueOf(spinner.getSelectedItem()))) return true;
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
                if (spinner.getAdapter().getItem(i).toString().equals(text)) spinner.setSelection(i, false); // one selection event, as a tap gives
            return false;
        }, 20_000);
    }

    /**
     * On the feedback form, once it shows: the stars of each bar (efficiency, honesty, politeness,
     * responsibility, trustworthiness, hygiene), the comment, then submit.
     */
    static void feedback(Host host, String comment, float... stars) {
        // The form counts as up once the latest dialog holds the submit button. stars must have at
        // least six values, filled in the bars' fixed order; fewer throws
        // ArrayIndexOutOfBoundsException and any extra are ignored.
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitFeedback) != null, 20_000);
        Dialog form = ShadowDialog.getLatestDialog();
        int[] bars = {R.id.EfficiencyRatingBar, R.id.HonestRatingBar, R.id.PolitenessRatingBar,
                R.id.ResponsibilityRatingBar, R.id.TrustRatingBar, R.id.hygineRatingBar};
        for (int i = 0; i < bars.length; i++) ((RatingBar) form.findViewById(bars[i])).setRating(stars[i]);
        ((EditText) form.findViewById(R.id.etComments)).setText(comment);
        // The comment text and ratings are set before the click, so submit reads all of them.
        form.findViewById(R.id.btnSubmitFeedback).performClick();
    }

    /** Taps a photo button and "Take Photo" in the picker it opens; the camera answers as the test set it. */
    static void takePhoto(Host host, View button) {
        button.performClick();
        // Waits for a showing AlertDialog, then clicks its list's first item (position 0) with a
        // null view and id 0.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 20_000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        host.step();
    }

    /** The older home (screens.*) of a user signed in through this version's sign-in, once its credits and price are in. */
    static HomeActivity olderHome(Host host, ApiServer.User user) {
        // A null from signedIn means MainActivity was never reached; the second home is then
        // launched directly.
        if (signedIn(host, user) == null) throw new AssertionError("Not signed in");
        HomeActivity home = host.launch(HomeActivity.class);
        // With 3 free and 2 paid, the wait needs Constants.TotalCount == 5 and
        // Constants.PaymentPrice equal to ApiServer.PRICE_PER_VERIFICATION; both are static
        // fields, read on each poll.
        int credits = user.freeVerifications + user.paidVerifications;
        if (!host.runUntil(() -> Constants.TotalCount == credits && Constants.PaymentPrice == ApiServer.PRICE_PER_VERIFICATION, 20_000))
            throw new AssertionError("No credits on the older home");
        return home;
    }

    /**
     * Opens the older home's drawer with the toolbar's button and taps its entry. The drawer slides
     * in as frames are drawn, which Robolectric doesn't do itself: the device's frames are drawn here.
     */
    static void olderDrawer(Host host, HomeActivity home, String entry) {
        Toolbar bar = home.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; every ImageButton in the
        // toolbar is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        View screen = home.getWindow().getDecorView();
        // One bitmap the size of the window; each poll draws the whole decor view onto it until
        // the START drawer reports open.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        host.runUntil(() -> {
            screen.draw(frame);
            return ((DrawerLayout) home.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
        }, 20_000);
        // tap looks for the entry's exact text, in a showing dialog first and then on the screen.
        tap(home, entry);
    }

    /** The PDF the app left to the device's viewer: its text, read through the Uri it was given. */
    static String viewedPdf(Host host) throws IOException {
        // Waits for any intent handed to the system and uses the last one, which must be
        // ACTION_VIEW; its data Uri is opened through the content resolver.
        if (!host.runUntil(() -> !host.leftToSystem.isEmpty(), 20_000)) throw new AssertionError("No PDF viewed");
        Intent view = host.leftToSystem.get(host.leftToSystem.size() - 1);
        if (!Intent.ACTION_VIEW.equals(view.getAction())) throw new AssertionError("Not viewed: " + view);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // ISO-8859-1 maps every byte to one char, so binary streams in the PDF decode without
            // errors and keep one char per byte.
            String pdf = out.toString(StandardCharsets.ISO_8859_1.name());
            // Checks the "%PDF-" header, and the "%%EOF" trailer after trimming any trailing
            // whitespace, such as a final newline.
            if (!pdf.startsWith("%PDF-") || !pdf.trim().endsWith("%%EOF")) throw new AssertionError("Not a PDF");
            return pdf;
        }
    }
}
