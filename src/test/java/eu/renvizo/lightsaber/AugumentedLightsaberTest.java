/*
 * Drives AugumentedLightsaber through Robolectric's activity controller and judges the saber
 * screen by what it leaves behind: playbacks recorded by the shadow SoundPool, the text a shadow
 * canvas records for a drawn frame, started intents, dialogs, the wake lock and sensor listeners.
 * launchSaber must run first in each test; it marks the welcome page as seen, sets the activity up
 * and idles the main looper. Taps then go to screen coordinates, and shakes feed accelerometer
 * readings.
 */
package eu.renvizo.lightsaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The saber screen's jobs, through the activity as Android runs it. The screen is 1280 x 720 px:
 * the hilt lies at x 1180-1280, y 310-410, the hilt tray toggle at y 10-80, the lock at y 220-272
 * and the crystal button at x 1206-1270, y 656-720.
 */
@RunWith(RobolectricTestRunner.class)
public class AugumentedLightsaberTest {
	/**
	 * These are the raw sounds that playSwing and playHit choose among; plays sums over a whole
	 * array, so a test need not know which one was picked.
	 */
	static final int[] SWINGS = {R.raw.sabrswg1, R.raw.sabrswg2, R.raw.sabrswg3, R.raw.sabrswg4, R.raw.sabrswg5, R.raw.sabrswg6};
	static final int[] HITS = {R.raw.ltsaberhit01, R.raw.ltsaberhit02, R.raw.ltsaberhit05, R.raw.ltsaberhit15};

	SensorManager sensorManager;
	ActivityController<AugumentedLightsaber> controller;
	AugumentedLightsaber activity;

	@Before
	public void addAccelerometer() {
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// shakeAtOnce builds its events for this sensor, and the activity needs one to register as
		// a listener.
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** A launch after the first one, with the interstitial closed and frameTask run. */
	DrawOnTop launchSaber() {
		// With the flag already true, the launch skips the welcome page that
		// firstLaunchShowsWelcomeThenSaberScreen goes through.
		RuntimeEnvironment.getApplication().getSharedPreferences("AugumentedLightsaber", Context.MODE_PRIVATE)
				.edit().putBoolean("welcome", true).commit();
		controller = Robolectric.buildActivity(AugumentedLightsaber.class).setup();
		activity = controller.get();
		// The main looper is paused, so only posted tasks whose time has come within these 10 ms
		// run.
		idle(10);
		return activity.drawView;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Dispatching through the activity routes the event to the content views as a real touch
		// would; the final 0 is the meta state.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the hilt and lets the blade animation run out. */
	void tapHilt() {
		// (1230, 360) lies inside the hilt box, x 1180-1280, y 310-410.
		tap(1230, 360);
		// One second lets the blade animation finish, so bladeScale reads its end value.
		idle(1000);
	}

	/** Draws a frame of the overlay and returns what the legacy canvas recorded. */
	static String frame(DrawOnTop view) {
		// A Canvas without a bitmap records each draw as text, such as "drawable/hilt1 at
		// (1180,310)", which the tests search.
		Canvas canvas = new Canvas();
		view.draw(canvas);
		return shadowOf(canvas).getDescription();
	}

	static SoundPool pool(DrawOnTop view) {
		// The pool is a private field read by reflection; it is null after a pause.
		return ReflectionHelpers.getField(view, "soundPool");
	}

	static int plays(DrawOnTop view, int... resources) {
		int plays = 0;
		for (int resource : resources) {
			plays += shadowOf(pool(view)).getResourcePlaybacks(resource).size();
		}
		return plays;
	}

	/** Sends an accelerometer reading whose squared g-ratio is alpha, 200 ms after the last. */
	void shake(float alpha) throws InterruptedException {
		// A real sleep, 10 ms over the 200 ms limit, separates this reading from the previous one.
		Thread.sleep(210);
		shakeAtOnce(alpha);
	}

	void shakeAtOnce(float alpha) {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// 96.17039 is the square of SensorManager.GRAVITY_EARTH, 9.80665, so (z/g)² equals alpha;
		// for alpha 2, z is about 13.87.
		float z = (float) Math.sqrt(alpha * 96.17039f);
		shadowOf(sensorManager).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, z}).build());
	}

	@Test
	public void firstLaunchShowsWelcomeThenSaberScreen() {
		// No preference is set here, so this is the first launch.
		controller = Robolectric.buildActivity(AugumentedLightsaber.class).setup();
		activity = controller.get();
		Intent welcome = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
		// The flag is written as soon as the welcome page starts, so a later launch skips it.
		assertTrue(activity.getSharedPreferences("AugumentedLightsaber", Context.MODE_PRIVATE).getBoolean("welcome", false));
		// The saber screen is not built until the welcome page returns.
		assertNull(activity.drawView);

		WelcomeActivity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
		welcomeActivity.findViewById(R.id.closewelcom).performClick();
		assertTrue(welcomeActivity.isFinishing());
		// Handing the page's result back runs onActivityResult, which stacks the preview, the
		// overlay and the ad in that order.
		shadowOf(activity).receiveResult(welcome, shadowOf(welcomeActivity).getResultCode(), null);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof CameraPreview);
		assertSame(activity.drawView, content.getChildAt(1));
		assertTrue(content.getChildAt(2) instanceof AdView);

		// A second launch in the same application sees the flag and builds the screen at once.
		assertNotNull(Robolectric.buildActivity(AugumentedLightsaber.class).setup().get().drawView);
	}

	@Test
	public void interstitialClosesIntoFrameTask() {
		DrawOnTop view = launchSaber();
		assertTrue(ShadowLog.getLogsForTag("Saber").toString().contains("Interstitial Ad shown."));
		assertNotNull(pool(view));
		assertTrue(view.enabled);
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void hiltTapTurnsSaberOnAndOff() {
		DrawOnTop view = launchSaber();
		tapHilt();
		assertEquals(1, plays(view, R.raw.sabr_on));
		// A loop count of -1 makes SoundPool repeat the hum until it is stopped.
		assertEquals(-1, shadowOf(pool(view)).getResourcePlaybacks(R.raw.saber_humm).get(0).loop);
		assertEquals(1.0f, view.bladeScale, 0f);
		assertTrue(view.saberOn);

		tapHilt();
		assertEquals(1, plays(view, R.raw.sabr_off));
		// Turning off sets the hum's stream id back to 0.
		assertEquals(0, ((IntPair) ReflectionHelpers.getField(view, "hummSound")).second);
		// The tolerance absorbs float rounding in the blade's shrink to 0.1.
		assertEquals(0.1f, view.bladeScale, 1e-6f);
		assertFalse(view.saberOn);
	}

	@Test
	public void motionPlaysSwingAndHit() throws InterruptedException {
		DrawOnTop view = launchSaber();
		CameraPreview preview = (CameraPreview) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The fake holder never creates a surface itself, so surfaceCreated is called by hand to
		// open the camera that the hit's torch needs.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		tapHilt();
		shake(1.15f);
		assertEquals(1, plays(view, SWINGS));
		// The hit must add a hit sound without a second swing, switch the flash to torch and
		// vibrate for 300 ms.
		shake(3.2f);
		assertEquals(1, plays(view, HITS));
		assertEquals(1, plays(view, SWINGS));
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, preview.camera.getParameters().getFlashMode());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void motionIsSilentWhileOffOrWithin200ms() throws InterruptedException {
		DrawOnTop view = launchSaber();
		// While the saber is off, even a strong reading is silent.
		shake(2f);
		assertEquals(0, plays(view, SWINGS));
		tapHilt();
		// 1.1 plays no swing while 1.15 does in motionPlaysSwingAndHit, so the tests place the
		// swing threshold between them.
		shake(1.1f);
		assertEquals(0, plays(view, SWINGS));
		shake(2f);
		// The second reading comes within 200 ms of the first, so only one swing counts.
		shakeAtOnce(2f);
		assertEquals(1, plays(view, SWINGS));
	}

	@Test
	public void everySwingAndHitCanPlayAndOffStopsEverySwing() {
		DrawOnTop view = launchSaber();
		tapHilt();
		// Two hundred rounds give whatever choice the view makes room to play every entry of both
		// arrays.
		for (int i = 0; i < 200; i++) {
			view.playSwing();
			view.playHit();
		}
		for (int sound : SWINGS) {
			assertTrue(shadowOf(pool(view)).wasResourcePlayed(sound));
		}
		for (int sound : HITS) {
			assertTrue(shadowOf(pool(view)).wasResourcePlayed(sound));
		}
		tapHilt();
		// Turning off must stop each swing stream, leaving every stored stream id at 0.
		for (IntPair sound : ReflectionHelpers.<List<IntPair>>getField(view, "swingSounds")) {
			assertEquals(0, sound.second);
		}
	}

	@Test
	public void hitAfterPauseAndResumePlays() throws InterruptedException {
		DrawOnTop view = launchSaber();
		tapHilt();
		// A pause drops the sound pool, as pauseReleasesAndResumeTakesAgain shows, so the resume
		// must build it again for the hit to be recorded.
		controller.pause().resume();
		shake(3.2f);
		assertEquals(1, plays(view, HITS));
	}

	@Test
	public void overlayDrawsBladeOnlyWhileOnAndNothingUntilEnabled() {
		DrawOnTop view = launchSaber();
		String frame = frame(view);
		assertTrue(frame.contains("drawable/hilt1 at (1180,310)"));
		assertTrue(frame.contains("drawable/apps_lock_icon at"));
		assertFalse(frame.contains("blade"));
		tapHilt();
		assertTrue(frame(view).contains("drawable/bladeblue at"));
		view.enabled = false;
		// With drawing disabled, a frame records nothing at all.
		assertEquals("", frame(view));
	}

	@Test
	public void crystalTrayPicksBlade() {
		DrawOnTop view = launchSaber();
		tapHilt();
		// (1238, 690) hits the crystal button and opens the tray; (1170, 690) then picks red,
		// which closes the tray and shows the red icon in the button.
		tap(1238, 690);
		assertTrue(frame(view).contains("crystal_green_icon"));
		tap(1170, 690);
		String frame = frame(view);
		assertTrue(frame.contains("drawable/bladered at"));
		assertTrue(frame.contains("drawable/crystal_red_icon at (1206,656)"));
		assertFalse(frame.contains("crystal_green_icon"));
	}

	@Test
	public void hiltTrayPicksHilt() {
		DrawOnTop view = launchSaber();
		// (1230, 40) opens the hilt tray, and (1020, 70) picks hilt2, which also closes the tray.
		tap(1230, 40);
		assertTrue(frame(view).contains("hilt9"));
		tap(1020, 70);
		String frame = frame(view);
		assertTrue(frame.contains("drawable/hilt2 at (1180,310)"));
		assertFalse(frame.contains("hilt9"));
	}

	@Test
	public void dragSlidesControlsAwayAndBack() {
		DrawOnTop view = launchSaber();
		AdView adView = view.adView;
		tap(1238, 690);
		touch(MotionEvent.ACTION_DOWN, 600, 300);
		// A 40 px drag to the right hides the ad and the open tray; the controls then sit 230 px
		// further right, so the crystal icon moves from x 1206 to 1436 and taps at the old places
		// open nothing.
		touch(MotionEvent.ACTION_MOVE, 640, 300);
		assertEquals(View.GONE, adView.getVisibility());
		assertFalse(frame(view).contains("crystal_green_icon"));
		tap(1238, 690);
		tap(1230, 40);
		String frame = frame(view);
		assertTrue(frame.contains("crystal_blue_icon at (1436,656)"));
		assertFalse(frame.contains("crystal_green_icon"));
		assertFalse(frame.contains("hilt9"));

		touch(MotionEvent.ACTION_DOWN, 600, 300);
		// Dragging 40 px back to the left restores the ad and the icon's place.
		touch(MotionEvent.ACTION_MOVE, 560, 300);
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertTrue(frame(view).contains("crystal_blue_icon at (1206,656)"));
	}

	@Test
	public void lockOpensPrivacyPageAndCloseReturns() {
		launchSaber();
		// This point falls inside the lock's band, y 220-272; the lock starts the privacy page for
		// a result.
		tap(1248, 240);
		Intent privacy = shadowOf(activity).getNextStartedActivityForResult().intent;
		PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
		WebView webView = page.findViewById(R.id.myappsView2);
		assertEquals("http://policy.app-publisher.example/policy.html", shadowOf(webView).getLastLoadedUrl());
		page.findViewById(R.id.closeOptions).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void pauseReleasesAndResumeTakesAgain() {
		DrawOnTop view = launchSaber();
		// The activity's wake lock is the latest one created.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		controller.pause();
		assertNull(pool(view));
		assertFalse(wakeLock.isHeld());
		// The activity itself is the sensor listener, so pausing must unregister it and resuming
		// must register it again.
		assertFalse(shadowOf(sensorManager).hasListener(activity));
		controller.resume();
		assertTrue(wakeLock.isHeld());
		assertTrue(shadowOf(sensorManager).hasListener(activity));
	}

	@Test
	public void dialogsCloseWithTheirButtons() {
		launchSaber();
		// Dialog ids 666 and 1 build the privacy and welcome dialogs; each must close with its own
		// button.
		activity.showDialog(666);
		Dialog privacy = ShadowDialog.getLatestDialog();
		WebView webView = privacy.findViewById(R.id.myappsView2);
		assertEquals("http://legal.example/policy.html", shadowOf(webView).getLastLoadedUrl());
		privacy.findViewById(R.id.closeOptions).performClick();
		assertFalse(privacy.isShowing());

		activity.showDialog(1);
		Dialog welcome = ShadowDialog.getLatestDialog();
		welcome.findViewById(R.id.closewelcom).performClick();
		assertFalse(welcome.isShowing());
	}
}
