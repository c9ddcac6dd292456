/*
 * Shows a goat button that plays a sound only while it is held, along with banner, interstitial
 * and rewarded-video ads and two links to the app store. onCreate sets up the toolbar, requests
 * all three ad types, then attaches a touch listener to the button. On each press the listener
 * releases any previous MediaPlayer through stopPlaying, then creates and starts a new one.
 * Lifting the finger, or a cancelled gesture, stops playback and restores the idle image and
 * prompt. The mediaPlayer field is the playback state shared by the listener and stopPlaying.
 */
package sound.com.goatsounds;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainActivity extends AppCompatActivity  implements RewardedVideoAdListener {
    /**
     * Holds at most one live player and is null whenever nothing is playing, which stopPlaying
     * depends on.
     */
    private MediaPlayer mediaPlayer;
    Button hornButton, circular;
    /**
     * Step value used by rotiraj's countdown, kept below 10 by its reset.
     */
    int x = 0;
    private MenuItem menuItem;
    InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Picks which clip a press creates; it starts at 1 and nothing in this class assigns it.
     */
    int selected_horn = 1;
    /**
     * Incremented once for each press in the touch listener.
     */
    int adsCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        hornButton = findViewById(R.id.button);
        setBaner();
        dodajInterstitisal();
        // onDestroy calls destroy on mRewardedVideoAd with no null check, so this setup must run
        // during creation.
        dodajVideo();



        hornButton.setOnTouchListener(new View.OnTouchListener() {
            // This lookup runs once, when the listener is built, so setContentView must already
            // have been called.
            final TextView txt = findViewById(R.id.txt);


            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        adsCount += 1;
                        // Releasing the old player first means repeated presses never leave two
                        // players running at once.
                        stopPlaying();
                        if(selected_horn == 1) {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.meee);
                        } else {
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.meee);
                        }

                        mediaPlayer.start();
                        hornButton.setBackgroundResource(R.drawable.goat_press);
                        txt.setText("MEEEEEEEEEEE...");
                        txt.setTextColor(Color.RED);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        hornButton.setBackgroundResource(R.drawable.goat_press);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // Cancel falls through to the up case, so a gesture interrupted by the system
                    // also stops the sound and resets the button.
                    case MotionEvent.ACTION_UP:
                        txt.setText("TAP AND HOLD THE GOAT TO PLAY ''MEEEEE...''");
                        txt.setTextColor(Color.BLACK);
                        hornButton.setBackgroundResource(R.drawable.goat_normal);
                        stopPlaying();
                        // Only up and cancel consume the event; down and move fall out of the
                        // switch and return false.
                        return true;
                }
                return false;
            }

        });


    }

    public void rate(View v) {
        String url = "https://play.google.com/store/apps/details?id=sound.com.goatsounds";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * This can be called repeatedly, because after the first call the null check makes it do
     * nothing.
     */
    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void bb(int index) {



    }


    public void setBaner(){
        // This initializes the ads SDK with the app id from resources before the layout's banner
        // view requests its first ad.
        MobileAds.initialize(this, getString(R.string.google_ads_app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



    public void rotiraj(){
        final Handler handler1 = new Handler();
        final Runnable stopHandlerTask1 = new Runnable() {
            @Override
            public void run() {
                handler1.removeCallbacks(this);
            }
        };
        final Handler handler2 = new Handler();
        final Runnable stopHandlerTask2 = new Runnable() {
            @Override
            public void run() {
                handler2.removeCallbacks(this);
            }
        };
        handler1.postDelayed(stopHandlerTask1, 100);
        handler2.postDelayed(stopHandlerTask2, 200);


        // Each tick with an even remaining time adds 2 to x. For example, starting from 0, bb
        // receives 2, 4, 6 and 8; the next step reaches 10 and resets x to 0 without calling bb.
        new CountDownTimer(100, 10) {
            public void onTick(long millisUntilFinished) {
                TextView textView = findViewById(R.id.textView);
                textView.setText(String.valueOf(millisUntilFinished ));
                if(millisUntilFinished % 2 == 0){
                    x = x + 2;
                    if(x<10){
                        bb(x);
                    }else x=0;
                }
            }

            public void onFinish() {
                // Calling start again from onFinish makes the 100 ms countdown repeat
                // indefinitely.
                start();
            }
        }.start();
    }

    public void dodajInterstitisal(){
        // The interstitial is only loaded here; it is not shown anywhere in this class.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.google_ads_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    public void dodajVideo(){
        MobileAds.initialize(this,getString(R.string.google_ads_app_id));
        // The activity registers itself as listener before loading, so load and reward events
        // reach the empty callbacks below.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.rewarded_video_ads_id) , new AdRequest.Builder().build());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // This releases the rewarded-video instance that dodajVideo created.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    public void moreApps(View v) {
        String url = "https://play.google.com/store/apps/developer?id=Example+Developer";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
