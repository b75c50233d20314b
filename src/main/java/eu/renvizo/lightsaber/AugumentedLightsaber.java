/*
 * Runs a full-screen landscape screen that lays a DrawOnTop overlay and an ad banner over a
 * CameraPreview, driving the overlay from the accelerometer. On first launch it shows
 * WelcomeActivity and builds the views only when that activity returns through onActivityResult;
 * later launches build them straight from onCreate. Each accelerometer reading sets the overlay's
 * scale. Past a threshold, and at most once per 200 ms, a reading also plays a swing or hit sound.
 * The screen wake lock and the sensor listener are taken in onResume and dropped in onPause.
 */
package eu.renvizo.lightsaber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;

public class AugumentedLightsaber extends Activity implements SensorEventListener {
    /**
     * Dialog id tested in onCreateDialog; any other id produces the welcome dialog.
     */
    final int PRIVACY_DIALOG = 666;
    /**
     * Time of the last swing or hit sound, seeded in onCreate so the 200 ms gap in onSensorChanged
     * also holds right after start.
     */
    private long lastSwingTime;
    private PowerManager.WakeLock wakeLock;
    private SensorManager sensorManager;
    Handler handler = new Handler();
    Runnable frameTask = new SetupAudioRunnable(this);
    private String interstitialAdId = "000000";
    DrawOnTop drawView;
    String logTag = "Saber";
    public Float tiltX = 0.0f;
    public Float tiltY = 0.0f;

    /**
     * Called when the activity is first created.
     */
    @ Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        lastSwingTime = System.currentTimeMillis();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen bright; it is acquired in onResume and released in
        // onPause, which keeps the two calls paired.
        wakeLock = powerManager
                .newWakeLock(PowerManager.FULL_WAKE_LOCK,
                        "DoNotDimScreen");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Readings can arrive before setupViews has created drawView, which is why onSensorChanged
        // checks it for null.
        sensorManager.registerListener(this, sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        
        Boolean isShown = checkWelcomeShown();
        
        MMSDK.initialize(this);
        // When the welcome screen was just launched, setupViews waits for onActivityResult instead
        // of running here.
        if (isShown) {
        	setupViews();
        }
        
    }

    /**
     * Reports whether the welcome flag was already stored as true, with a missing key counting as
     * false. When the flag is false, it launches WelcomeActivity and stores true at once, so later
     * launches skip the welcome screen whether or not it was finished.
     */
    private Boolean checkWelcomeShown() {
        SharedPreferences preferences = getSharedPreferences("AugumentedLightsaber", MODE_PRIVATE);
        Boolean isShown = false;
        if (preferences.contains("welcome")) {
            isShown = preferences.getBoolean("welcome", false);
        }
        if (!isShown) {
            // show the welcome screen once, on first launch
            startActivityForResult(new Intent(this, WelcomeActivity.class), 0);

            SharedPreferences.Editor editor  = preferences.edit();
            editor.putBoolean("welcome",true);
            // commit writes synchronously, so the flag is stored before onCreate continues.
            editor.commit();
        }
        return isShown;
    }

    private Boolean startPrivacyActivity() {
	// Request code 0 is shared with the welcome screen, so returning from the privacy screen also
	// runs onActivityResult and rebuilds the views.
	startActivityForResult(new Intent(this, PrivacyActivity.class), 0);
        return true;
    }

    /**
     * The camera preview becomes the content view, and the overlay and then the banner are added
     * above it, so the banner is drawn last. The overlay stays disabled until initAds turns it on
     * at the end of the ad setup.
     */
    private void setupViews() {
    	setVolumeControlStream(AudioManager.STREAM_MUSIC);
		CameraPreview cameraPreview = new CameraPreview(this);
		AudioManager audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		drawView = new DrawOnTop(this, getWindowManager(), audioManager, cameraPreview);
		drawView.enabled = false;
		setContentView(cameraPreview);
		addContentView(drawView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

    	AdView adView = new AdView(this);
    	adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    	adView.setAdSize(AdSize.a);
    	adView.setBackgroundColor(0);
    	drawView.adView = adView;    	addContentView(adView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

    	// the request is built but never loaded into the banner
    	new com.google.android.gms.ads.f().b(com.google.android.gms.ads.d.a).a();
         initAds();
		drawView.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only low, medium and high densities set overlap, for example 17 on a high-density
		// screen; any other density keeps the value DrawOnTop starts with.
		switch(metrics.densityDpi){
		case DisplayMetrics.DENSITY_HIGH:
			drawView.overlap = 17;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			drawView.overlap = 12;
			break;
		case DisplayMetrics.DENSITY_LOW:
			drawView.overlap =5;
			break;
		}


	}


	@ Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from a started activity reapplies full screen and calls setupViews, which
        // builds a new preview, overlay and banner each time.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        setupViews();
    }

    @ Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @ Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When the activity handles a configuration change itself, landscape and full screen are
        // requested again.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @ Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @ Override
    public void onSensorChanged(SensorEvent event) {
        // squared standard gravity, so that resting gives about 1
        float gravitySquared = 96.17039f;
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;
        float x = event.values[0] ;
        float y = event.values[1] ;
        float z = event.values[2] ;
        // alpha is the squared acceleration magnitude over squared gravity; for example, (0, 12,
        // 9.81) gives (144 + 96.24) / 96.17 ≈ 2.50.
        float alpha = x * x + y * y + z * z;
        alpha /= gravitySquared;
        long currentTime = System.currentTimeMillis();

        if (drawView != null) {
            drawView.alpha = alpha;
            drawView.setScale(alpha);
            // A squared ratio of 1.15 is a magnitude of about 1.07 g, and the 200 ms gap keeps one
            // motion from firing repeated sounds. The example's 2.50 plays a swing, while anything
            // above 3, about 1.73 g, plays a hit instead.
            if (alpha >= 1.15f && currentTime - lastSwingTime >= 200){
                if (alpha > 3) {
                    drawView.playHit();
                } else {
                    drawView.playSwing();
                }
                // The time is updated only when a sound plays, so readings below the threshold do
                // not restart the gap.
                lastSwingTime = currentTime;
            }
        }
    }

    @ Override
    protected Dialog onCreateDialog(int messageId) {
        Dialog dialog = null;
        // The privacy dialog loads the policy page into its web view, and its dismiss button's
        // listener receives the activity.
        if (messageId == this.PRIVACY_DIALOG) {
            dialog = new Dialog(AugumentedLightsaber.this);
            dialog.setContentView(R.layout.ads);
            View dismissButton = dialog
                    .findViewById(R.id.closeOptions);
            dismissButton.setOnClickListener(new DismissDialogListener(
                    this));
            WebView myWebView = dialog
                    .findViewById(R.id.myappsView2);
            myWebView.loadUrl("http://legal.example/policy.html");
            dialog.setTitle("Privacy policy");
        } else {
            dialog = new Dialog(AugumentedLightsaber.this);
            dialog.setContentView(R.layout.welcome);
            Button dismissButton = dialog
                    .findViewById(R.id.closewelcom);
            // The welcome dialog's button listener receives both the activity and this dialog.
            dismissButton.setOnClickListener(new CancelDialogListener(this,
                    dialog));
        }
        return dialog;
    }

    @ Override
    protected void onPause() {
        if (drawView != null) {
            // drawView is still null while the welcome screen is open, so sounds are released only
            // once the views exist.
            drawView.releaseSounds();
        }
        wakeLock.release();
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @ Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        // Registers the accelerometer again after onPause removed it, at the same game rate used
        // in onCreate.
        sensorManager.registerListener(this, sensorManager
                        .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showPrivacy() {
        startPrivacyActivity();
    }

    @ Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are handed to the overlay as is, and its return value decides whether the event
        // counts as consumed.
        return drawView.onTouchEvent(event);
    }

    /**
     * Turns on verbose SDK logging, enables the overlay and starts loading an interstitial ad.
     */
    public void initAds() {
        MMLog.setLogLevel(Log.VERBOSE);
        drawView.enabled = true;
        this.loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // createInstance can throw MMException, which is caught and logged under logTag so setup
        // continues without the interstitial.
        try {
            // Create the instance for the interstitial video ad and listen for ad events
            InterstitialAd myInterstitialAd = InterstitialAd.createInstance(interstitialAdId);
            myInterstitialAd.setListener(new InterstitialAdListener(this));
            // Request an ad and download all the data needed to show it.
            if (myInterstitialAd != null) {
                // The load call receives the application rather than the activity.
                myInterstitialAd.load(this.getApplication(), null);
            }
        } catch (MMException e) {
            // Error creating the interstitial ad
            Log.e(logTag, "Error creating interstitial ad", e);
        }
    }

}
