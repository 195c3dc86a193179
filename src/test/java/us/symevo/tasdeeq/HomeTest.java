/*
 * Checks the home screen of a signed-in user, with a stub API server holding users and
 * notifications. The tests sign in through Ui helpers, click home's cards, drawer and bell, and
 * wait for the activity that should follow. Some state is set on the server before sign-in, such
 * as card status and notifications, and home is expected to reflect it. The Play review hook is
 * observed through the list Host.PlayReview.shown, and the notification list is refreshed by
 * calling the pull-to-refresh listener directly.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.JobDashboardActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NotificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.TasdeeqActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/**
 * Home: its cards lead to Nokri and Tasdeeq, its panels follow the user's state, it asks for a review,
 * and its bell counts the unread notifications, which the list reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final long WAIT = 20_000;
    private static final String PHONE = "03211234567";
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theCardsLeadToNokriAndTasdeeq() {
        MainActivity main = Ui.signedIn(host, PHONE, "Bilal Ahmed", 2);
        Ui.nokri(main, R.id.cv_findJob);
        assertNotNull(host.runUntil(JobMainActivity.class, WAIT));
        // Back from each destination must return to MainActivity, which the next click needs as
        // its starting screen.
        host.top().onBackPressed();
        main = host.runUntil(MainActivity.class, WAIT);
        Ui.nokri(main, R.id.cv_findWorker);
        assertNotNull(host.runUntil(JobDashboardActivity.class, WAIT));
        host.top().onBackPressed();
        main = host.runUntil(MainActivity.class, WAIT);
        main.findViewById(R.id.cvTasdeeq).performClick();
        assertNotNull(host.runUntil(TasdeeqActivity.class, WAIT));
    }

    @Test
    public void aRejectedCardOffersResubmitAndACompleteProfileNoCompleting() {
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Bilal Ahmed", 2);
        user.cnic = "3520212345671";
        // A front side of 2 with a back side of 1 is the card state this test treats as rejected,
        // which home shows with Resubmit and the status icon.
        user.cnicFront = 2;
        user.cnicBack = 1;
        MainActivity main = Ui.signedIn(host, user);
        View resubmit = main.findViewById(R.id.btnResubmit);
        assertTrue(host.runUntil(resubmit::isShown, WAIT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivStatus).getVisibility());
        // The Complete Profile panel stays hidden, since the user already has a CNIC and both card
        // sides.
        assertEquals(View.GONE, main.findViewById(R.id.CompleteProfileLL).getVisibility());
        resubmit.performClick();
        assertNotNull(host.runUntil(TasdeeqCardIntroActivity.class, WAIT));
    }

    @Test
    public void aWorkerRegisteredAsksPlayForAReview() {
        MainActivity main = Ui.signedIn(host, PHONE, "Bilal Ahmed", 2);
        // A plain sign-in must not ask for a review, so the list is checked empty after the
        // pending work has run.
        host.step();
        assertTrue(Host.PlayReview.shown.isEmpty());
        // as RegistrationStep4 goes home after a worker's registration
        main.startActivity(new Intent(main, MainActivity.class).putExtra("ShowReview", true)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        host.runUntil(() -> !Host.PlayReview.shown.isEmpty(), WAIT);
        // Only one review request is made, and it is made from MainActivity.
        assertEquals(Collections.singletonList("MainActivity"), Host.PlayReview.shown);
    }

    @Test
    public void theBadgeCountsNewNotificationsAndReadingThemClearsIt() {
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Bilal Ahmed", 2);
        host.api.notify(user, "You are hired", "Ali Traders hired you as a Plumber");
        host.api.notify(user, "Card approved", "Your Tasdeeq card is verified");
        MainActivity main = Ui.signedIn(host, user);
        TextView badge = main.findViewById(R.id.tvNotificationCount);
        // The badge shows the count of unread notifications on the server, here the two added
        // before sign-in.
        assertTrue(host.runUntil(() -> badge.getText().toString().equals("2"), WAIT));
        assertEquals(View.VISIBLE, badge.getVisibility());
        main.findViewById(R.id.notificationRL).performClick();
        NotificationActivity list = host.runUntil(NotificationActivity.class, WAIT);
        // Both notifications are listed, by title and by body.
        assertTrue(host.runUntil(() -> Ui.shows(list, "Card approved"), WAIT));
        assertTrue(Ui.shows(list, "Ali Traders hired you as a Plumber"));
        list.findViewById(R.id.ivBack).performClick();
        // Opening the list marks them read, so after going back home the badge is hidden rather
        // than showing 0.
        assertTrue(host.runUntil(() -> host.top() == main && badge.getVisibility() == View.GONE, WAIT));
    }

    @Test
    public void anEmptyListShowsEmptyAndAPullFetchesWhatCameSince() {
        MainActivity main = Ui.signedIn(host, PHONE, "Bilal Ahmed", 2);
        Ui.drawer(main, "Notifications");
        NotificationActivity list = host.runUntil(NotificationActivity.class, WAIT);
        assertTrue(host.runUntil(() -> Ui.shows(list, "No Notifications Yet"), WAIT));
        // The adapter is empty, not merely hidden behind the empty message.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.NotificationRV)).getAdapter().getItemCount());
        // Added after the list loaded, so only a refresh can bring it in.
        host.api.notify(host.api.user(PHONE), "New job near you", "A Plumber is wanted in Gulberg");
        // the user pulls the list down
        SwipeRefreshLayout swipe = list.findViewById(R.id.SwipeToRefresh);
        // SwipeRefreshLayout keeps its listener in the field mListener; calling onRefresh directly
        // stands in for the drag gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertTrue(host.runUntil(() -> Ui.shows(list, "New job near you"), WAIT));
    }
}
