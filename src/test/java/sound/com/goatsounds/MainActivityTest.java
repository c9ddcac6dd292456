/*
 * Robolectric tests that build MainActivity with setupActivity and check what it shows and does
 * after touches, clicks, main-looper time and a back press. ListeningActivity subclasses it only
 * to record the rewarded video's failure code. The playback test registers ShadowMediaPlayer hooks
 * before building the activity, so each player the activity creates is captured. The touch and
 * label helpers are shared by the tests.
 */
package sound.com.goatsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Subclass whose only change is recording the code passed to onRewardedVideoAdFailedToLoad.
     */
    static class ListeningActivity extends MainActivity {
        /**
         * -1 means the callback never ran, so reading 3 later proves it was called with that code.
         */
        int failedToLoad = -1;

        @Override
        public void onRewardedVideoAdFailedToLoad(int i) {
            failedToLoad = i;
        }
    }

    @Test
    public void start() {
        // setupActivity runs create, start and resume first, so anything those steps trigger has
        // already happened when the asserts run.
        ListeningActivity activity = Robolectric.setupActivity(ListeningActivity.class);
        // As the support action bar, the toolbar shows the activity's title.
        assertEquals("Goat Sounds", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(R.id.button, activity.hornButton.getId());
        assertEquals("TAP AND HOLD THE GOAT TO PLAY ''MEEEEE...''", label(activity).getText().toString());
        assertNotNull(activity.mInterstitialAd);
        // The ads stand-in has no ad to give, so the rewarded video's load fails back to the activity.
        assertEquals(3, activity.failedToLoad);
    }

    @Test
    public void holdingTheGoatPlaysMeeeUntilReleased() {
        // The host's part: Robolectric plays no media it is not told of.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Gives every data source an empty MediaInfo so the shadow player accepts whatever source
        // the activity sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Collects the shadow of each player in creation order, so players.get(0) below is the
        // first player the activity made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView label = label(activity);
        touch(activity.hornButton, MotionEvent.ACTION_DOWN);
        assertEquals(R.raw.meee, players.get(0).getSourceResId());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals(R.drawable.goat_press, shadowOf(activity.hornButton.getBackground()).getCreatedFromResId());
        assertEquals("MEEEEEEEEEEE...", label.getText().toString());
        assertEquals(Color.RED, label.getCurrentTextColor());
        // A move while the finger is still down must leave the pressed drawable in place rather
        // than act as a release.
        touch(activity.hornButton, MotionEvent.ACTION_MOVE);
        assertEquals(R.drawable.goat_press, shadowOf(activity.hornButton.getBackground()).getCreatedFromResId());
        touch(activity.hornButton, MotionEvent.ACTION_UP);
        // END is the state after release(), so letting go must free the player, not only stop it.
        assertEquals(State.END, players.get(0).getState());
        assertEquals(R.drawable.goat_normal, shadowOf(activity.hornButton.getBackground()).getCreatedFromResId());
        assertEquals("TAP AND HOLD THE GOAT TO PLAY ''MEEEEE...''", label.getText().toString());
        assertEquals(Color.BLACK, label.getCurrentTextColor());
        // A release with nothing playing does no harm.
        touch(activity.hornButton, MotionEvent.ACTION_UP);
    }

    @Test
    public void rateAndMoreAppsOpenTheStorePages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.rate).performClick();
        // getNextStartedActivity takes the oldest queued intent, so the next call returns the
        // more-apps intent and not this one again.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=sound.com.goatsounds", rate.getDataString());
        activity.findViewById(R.id.moreApps).performClick();
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", moreApps.getDataString());
    }

    @Test
    public void countdownShowsTheRemainingMillisecondsAndStartsOver() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Starts the countdown that the loop below samples once per millisecond of main-looper
        // time.
        activity.rotiraj();
        String shown = "";
        for (int step = 0; step < 200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            shown += ((TextView) activity.findViewById(R.id.textView)).getText() + " ";
        }
        // The pattern needs 100, then a run of two-digit values, then 100 again, so a sample such
        // as "100 99 ... 10 100" passes. A single-digit value before the restart fails it. The
        // collected text is the failure message.
        assertTrue(shown, shown.matches("(100 )+(\\d\\d )+100 .*"));
    }

    @Test
    public void backFinishesTheActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void touch(Button button, int action) {
        // Arguments are downTime, eventTime, action, x, y and metaState, so every event lands at
        // the view's origin at time zero.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static TextView label(MainActivity activity) {
        return activity.findViewById(R.id.txt);
    }
}
