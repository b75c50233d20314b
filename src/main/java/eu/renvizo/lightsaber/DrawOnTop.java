/*
 * Draws a lightsaber over the camera preview and handles its touch controls and sounds. The owner
 * sets enabled, adView and vibrator, and onDraw paints nothing until enabled is true. A tap on the
 * hilt starts an on or off sequence. The sound methods play and stop SoundPool streams, while
 * animationTimer (a BladeAnimationTimer) changes bladeScale on each tick and calls redraw, so
 * onDraw stretches the blade out of the hilt. The timer and this view share saberOn, turningOn,
 * turningOff and bladeScale as the animation state. Horizontal swipes slide the side controls in
 * or out, and taps on two tray icons open rows of hilt and crystal choices that swap the drawn
 * bitmaps.
 */
package eu.renvizo.lightsaber;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DrawOnTop extends View {
	
	private Context context;

	/**
	 * Bitmaps currently drawn. Picking a crystal replaces bladeBitmap and crystalBitmap, and
	 * picking a hilt replaces hiltBitmap.
	 */
	private Bitmap bladeBitmap = null;
	private Bitmap crystalBitmap = null;
	private Bitmap lockBitmap = null;
	private Bitmap hiltTopBitmap = null;
	private Bitmap hiltBitmap = null;
	/**
	 * Touch rectangles for the fixed controls. They are computed once in the constructor with
	 * slideOffset 0 and are not moved when slideOffset changes.
	 */
	private Rect crystalBounds = null;
	private Rect lockBounds = null;
	private Rect hiltBounds = null;
	private Rect hiltToggleBounds = null;
	/**
	 * Boxed flags shared with BladeAnimationTimer. saberOn stays true during the shrink so the
	 * blade keeps drawing, and the timer clears it and turningOff when the blade reaches 0.1. Hilt
	 * taps are ignored while turningOn or turningOff is true.
	 */
	public Boolean saberOn = true;
	public Boolean turningOff = false;
	public Boolean turningOn = false;
	/**
	 * Set by the owner once sounds are ready; onDraw draws nothing while it is false.
	 */
	public boolean enabled;

	public AdView adView;
	
	private SoundPool soundPool;
	public AudioManager audioManager;
	private Random random;
	
	/**
	 * Open or closed state of the hilt and crystal choice rows; swiping the controls away closes
	 * both.
	 */
	private ToggleState crystalTrayState;
	private ToggleState hiltTrayState;
	private List<SaberStyle> crystalStyles;
	private List<HiltStyle> hiltStyles;
	
	/**
	 * Horizontal shift of the crystal, hilt-tray and lock icons. At 0 they are shown, and at 230
	 * they are pushed 230 px to the right.
	 */
	private int slideOffset;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Each IntPair holds a SoundPool sample id in first and the stream id of its latest play in
	 * second; 0 in second means no stream is kept.
	 */
	private List<IntPair> swingSounds = new ArrayList<IntPair>();
	private List<IntPair> hitSounds = new ArrayList<IntPair>();
	private IntPair hummSound = null;
	private IntPair onSound = null;
	private IntPair offSound = null;

	private CameraPreview cameraPreview;

	public Vibrator vibrator;
	
	
	public float alpha = 0x00;
	
	/**
	 * Pixels by which the blade is drawn under the hilt. With overlap 10, the blade's right edge
	 * sits at screenWidth minus the hilt width plus 10.
	 */
	public int overlap = 10;
	
	/**
	 * humRunnable plays the hum and then clears its own pending posts. playOff removes any pending
	 * post so the hum cannot start after the saber is switched off, and playOn removes
	 * invalidateRunnable in the same way.
	 */
	Handler humHandler = new Handler();
	Runnable humRunnable = new PlayHummRunnable(this);
	
	Handler invalidateHandler = new Handler();
	Runnable invalidateRunnable = new InvalidateRunnable(this);
	
	public Float swipeX = 0f;
	public Float downX = 0f;
	public Float downY = 0f;
	
	/**
	 * Ticks every 5 ms for up to 25 s. BladeAnimationTimer cancels itself once bladeScale reaches
	 * its end value, so a full grow from 0.1 takes about six ticks.
	 */
	CountDownTimer animationTimer = new BladeAnimationTimer(this, 25000, 5);
	
	private Paint paint = null;
	/**
	 * Blade width factor: 0.1 is retracted and 1.0 is full length. Only BladeAnimationTimer
	 * changes it, in steps of 0.15.
	 */
	float bladeScale = 0.1f;
	private long startTime = 0;
	long elapsedTime = 0;

	public DrawOnTop(Context context, WindowManager windowManager, AudioManager audioManager, CameraPreview cameraPreview) {
		super(context);
		
		this.context = context;
		this.audioManager = audioManager;
		this.cameraPreview = cameraPreview;
		this.random = new Random();
		this.saberOn = false;
		this.crystalTrayState = ToggleState.Closed;
		this.hiltTrayState = ToggleState.Closed;
		this.crystalStyles = new ArrayList<SaberStyle>();
		this.hiltStyles = new ArrayList<HiltStyle>();
		this.slideOffset = 0;
		
		bladeBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladeblue);
		hiltBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt1);
		hiltTopBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt1);
		crystalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_blue_icon);
		lockBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.apps_lock_icon);
		// Screen size is read once, and the layout below and in onDraw assumes it does not change.
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		
		// The crystal icon sits 10 px from the right edge at the bottom. For a 64x64 icon on a
		// 480x800 screen: left 480-64-10 = 406, top 736, right 470, bottom 800.
		crystalBounds = new Rect(
				(screenWidth-crystalBitmap.getWidth())-10+slideOffset, screenHeight-crystalBitmap.getHeight(), 
				screenWidth-crystalBitmap.getWidth()-10+slideOffset+crystalBitmap.getWidth(), 
				 screenHeight-crystalBitmap.getHeight()+crystalBitmap.getHeight());
		int left = (screenWidth-lockBitmap.getWidth());int top = 220;
		// Here and in hiltToggleBounds the right edge reduces to screenWidth, because the height
		// is subtracted and then added back.
		int right = screenWidth-lockBitmap.getHeight()+lockBitmap.getHeight();
		int bottom = (230 - (lockBitmap.getWidth()/2) +lockBitmap.getWidth()+10);
		lockBounds = new Rect(left, top, right, bottom);
		// The hilt rectangle is flush right and vertically centred, matching where onDraw paints
		// hiltBitmap.
		hiltBounds = new Rect(
				screenWidth-hiltBitmap.getWidth(), (screenHeight/2)-(hiltBitmap.getHeight()/2), 
				(screenWidth-hiltBitmap.getWidth())+hiltBitmap.getWidth(), (screenHeight/2)-(hiltBitmap.getHeight()/2)+hiltBitmap.getHeight());
		hiltToggleBounds = new Rect(
				screenWidth-hiltTopBitmap.getWidth(), 10, 
				screenWidth-hiltTopBitmap.getHeight()+hiltTopBitmap.getHeight(), 
				(20 - (hiltTopBitmap.getWidth()/2) +hiltTopBitmap.getWidth()+10));
		
		// Styles are loaded after the fixed bitmaps. Their list order is the order in which the
		// trays draw them, leftward from each tray icon.
		this.loadBladeStyles();
		this.loadHiltStyles();
	}

	private void loadBladeStyles() {
		SaberStyle red = new SaberStyle();
		red.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_red_icon);
		red.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladered);
		crystalStyles.add(red);
		
		SaberStyle green = new SaberStyle();
		green.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_green_icon);
		green.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladegreen);
		crystalStyles.add(green);
		
		SaberStyle blue = new SaberStyle();
		blue.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_blue_icon);
		blue.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladeblue);
		crystalStyles.add(blue);
		
		SaberStyle yellow = new SaberStyle();
		yellow.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_yellow_icon);
		yellow.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladeyellow);
		crystalStyles.add(yellow);
		
		SaberStyle purple = new SaberStyle();
		purple.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_violet_icon);
		purple.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladeviolet);
		crystalStyles.add(purple);
		
		SaberStyle darkBlue = new SaberStyle();
		darkBlue.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_darkblue_icon);
		darkBlue.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladedarkblue);
		crystalStyles.add(darkBlue);
		
		SaberStyle orange = new SaberStyle();
		orange.crystal = BitmapFactory.decodeResource(this.getResources(), R.drawable.crystal_orange_icon);
		orange.blade = BitmapFactory.decodeResource(this.getResources(), R.drawable.bladeorange);
		crystalStyles.add(orange);
	}
	
	/**
	 * Each hilt keeps its original image for the main hilt and a 90° rotated copy, made by rotate,
	 * for the tray row. rotate must run after image is set.
	 */
	private void loadHiltStyles() {
		HiltStyle hilt1 = new HiltStyle();
		hilt1.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt1);
		hilt1.rotate();
		hiltStyles.add(hilt1);
		
		HiltStyle hilt2 = new HiltStyle();
		hilt2.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt2);
		hilt2.rotate();
		hiltStyles.add(hilt2);
		
		HiltStyle hilt3 = new HiltStyle();
		hilt3.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt3);
		hilt3.rotate();
		hiltStyles.add(hilt3);
		
		HiltStyle hilt4 = new HiltStyle();
		hilt4.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt4);
		hilt4.rotate();
		hiltStyles.add(hilt4);
		
		HiltStyle hilt5 = new HiltStyle();
		hilt5.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt5);
		hilt5.rotate();
		hiltStyles.add(hilt5);
		
		HiltStyle hilt6 = new HiltStyle();
		hilt6.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt6);
		hilt6.rotate();
		hiltStyles.add(hilt6);
		
		HiltStyle hilt7 = new HiltStyle();
		hilt7.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt7);
		hilt7.rotate();
		hiltStyles.add(hilt7);
		
		HiltStyle hilt8 = new HiltStyle();
		hilt8.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt8);
		hilt8.rotate();
		hiltStyles.add(hilt8);
		
		HiltStyle hilt9 = new HiltStyle();
		hilt9.image = BitmapFactory.decodeResource(this.getResources(), R.drawable.hilt9);
		hilt9.rotate();
		hiltStyles.add(hilt9);
	}
	
	/**
	 * Creates the pool lazily, for 20 streams on the music stream, and loads all samples. Every
	 * play method calls this when the pool is null, so sounds come back after releaseSounds.
	 */
	public void initSounds() {
		if (this.soundPool == null) {
			soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
			this.loadSounds();
		}	
	}
	
	public void setScale(Float f){
		
	}
	
	public void loadSounds() {		
		// The lists are cleared first so that a reload does not add duplicate entries.
		swingSounds.clear();
		hitSounds.clear();
		
		hummSound = new IntPair("Humm",0);
		hummSound.first = soundPool.load(context, R.raw.saber_humm, 1);
		
		onSound = new IntPair("On",0);
		onSound.first = soundPool.load(context, R.raw.sabr_on, 2);
		
		offSound = new IntPair("Off",0);
		offSound.first = soundPool.load(context, R.raw.sabr_off, 3);
		
		IntPair swing1 = new IntPair("Swing1",0);
		swing1.first = soundPool.load(context, R.raw.sabrswg1, 4);
		swingSounds.add(swing1);
		
		IntPair swing2 = new IntPair("Swing2",0);
		swing2.first = soundPool.load(context, R.raw.sabrswg2, 5);
		swingSounds.add(swing2);
		
		IntPair swing3 = new IntPair("Swing3",0);
		swing3.first = soundPool.load(context, R.raw.sabrswg3, 6);
		swingSounds.add(swing3);
		
		IntPair swing4 = new IntPair("Swing4",0);
		swing4.first = soundPool.load(context, R.raw.sabrswg4, 7);
		swingSounds.add(swing4);
		
		IntPair swing5 = new IntPair("Swing5",0);
		swing5.first = soundPool.load(context, R.raw.sabrswg5, 8);
		swingSounds.add(swing5);
		
		IntPair swing6 = new IntPair("Swing6",0);
		swing6.first = soundPool.load(context, R.raw.sabrswg6, 9);
		swingSounds.add(swing6);

		IntPair hit1 = new IntPair("hit1",0);
		hit1.first = soundPool.load(context, R.raw.ltsaberhit01, 10);
		hitSounds.add(hit1);
		
		IntPair hit2 = new IntPair("hit2",0);
		hit2.first = soundPool.load(context, R.raw.ltsaberhit02, 11);
		hitSounds.add(hit2);
		
		IntPair hit3 = new IntPair("hit3",0);
		hit3.first = soundPool.load(context, R.raw.ltsaberhit05, 12);
		hitSounds.add(hit3);
		
		IntPair hit4 = new IntPair("hit4",0);
		hit4.first = soundPool.load(context, R.raw.ltsaberhit15, 13);
		hitSounds.add(hit4);

	}
	
	final void playHumm() {		
		if (soundPool == null) {
			this.initSounds();
		}
		
		// Volume is the music stream's current level divided by its maximum. The level is cast to
		// float first so integer division does not give 0; for example, 7 of 15 gives about 0.47
		// on both channels.
		float leftVolumn = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float rightVolumn = leftVolumn;
		// A loop value of -1 repeats the hum until playOff or releaseSounds stops its stream id.
		hummSound.second = soundPool.play(hummSound.first, leftVolumn, rightVolumn, 1, -1, 1);
	}
	
	private void playOn() {
		if (soundPool == null) {
			this.initSounds();
		}
		
		// Drops a pending invalidateRunnable post before the on sound plays.
		invalidateHandler.removeCallbacks(invalidateRunnable);
		float leftVolumn = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float rightVolumn = leftVolumn;
		onSound.second = soundPool.play(onSound.first, leftVolumn, rightVolumn, 1, 0, 1);
	}
	
	private void playOff() {
		if (soundPool == null) {
			this.initSounds();
		}
		
		// The queued hum post is removed before the hum stream is stopped, so the hum cannot
		// restart after the saber is off.
		humHandler.removeCallbacks(humRunnable);
		float leftVolumn = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		float rightVolumn = leftVolumn;
		offSound.second = soundPool.play(offSound.first, leftVolumn, rightVolumn, 1, 0, 1);
		
		// Stops the on, hum and swing streams by their stored ids, and zeroes the hum and swing
		// ids.
		soundPool.stop(onSound.second);
		soundPool.stop(hummSound.second);
		hummSound.second = 0;
		
		for(int i=0; i<swingSounds.size();i++) {
			IntPair sound = swingSounds.get(i);
			soundPool.stop(sound.second);
			sound.second = 0;
		}
		
		// Marks the shrink and starts the timer, which steps bladeScale down to 0.1 and then
		// clears saberOn.
		turningOff = true;
		animationTimer.start();
		
	}
	
	public void releaseSounds() {
		if (soundPool != null) {
			// The hum loops, so it is stopped before the pool is released. Setting the pool to
			// null makes the next play call rebuild it.
			soundPool.stop(hummSound.second);
			soundPool.release();
			soundPool = null;
		}
	}
	
	/**
	 * Invalidate wrapper called by BladeAnimationTimer and InvalidateRunnable after they change
	 * the animation state.
	 */
	public void redraw() {
		this.invalidate();
	}
	
	/**
	 * Plays only while the saber is on. nextInt throws if swingSounds is empty.
	 */
	public void playSwing() {
		if (soundPool == null) {
			this.initSounds();
		}
		
		if (saberOn) {
			int soundIndex = random.nextInt(swingSounds.size());
			IntPair sound = swingSounds.get(soundIndex);
			float leftVolumn = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float rightVolumn = leftVolumn;
			sound.second = soundPool.play(sound.first, leftVolumn, rightVolumn, 1, 0, 1);
		}
	}
	
	/**
	 * cameraPreview and vibrator must already be set.
	 */
	public void playHit() {
		if (soundPool == null) {
			this.initSounds();
		}
		
		if (saberOn) {
			// Each hit turns the torch on and vibrates for 300 ms before a random hit sound plays.
			cameraPreview.enableTorch();
			vibrator.vibrate(300);
			int soundIndex = random.nextInt(hitSounds.size());
			IntPair sound = hitSounds.get(soundIndex);
			float leftVolumn = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float rightVolumn = leftVolumn;
			sound.second = soundPool.play(sound.first, leftVolumn, rightVolumn, 1, 0, 1);
		}
	}
	
	protected void finalize () throws Throwable {
		super.finalize();
    }
	
	
	@Override
    protected void onDraw(Canvas canvas) {
		elapsedTime = System.currentTimeMillis() + elapsedTime;
		
		if (this.enabled) {
			// The Paint is created on the first enabled draw and reused after that.
			if (paint == null) {
				paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.BLACK);
			    paint.setStrokeWidth(5.0f);
			}
		
			if (saberOn) {
				// Draw the blade
				if (bladeScale!=1.0f) {
					
					float bladex = bladeBitmap.getWidth() * (1.0f-bladeScale);
					int width = bladeBitmap.getWidth();
					int height = bladeBitmap.getHeight();
					// At partial scale the blade is scaled in width only, since scaleHeight is 1.
					// For example, width 400 and bladeScale 0.55 give newWidth 220 and scaleWidth
					// 0.55.
					int newWidth = (int)(width * bladeScale);
					float scaleWidth = (((float) newWidth) / width);
					float scaleHeight = (((float) height) / height);
					
					Matrix matrix = new Matrix();
					// resize the bit map
					matrix.postScale(scaleWidth, scaleHeight);
					// recreate the new Bitmap
					Bitmap resizedBitmap = Bitmap.createBitmap(bladeBitmap, 0, 0,
					width, height, matrix, true);
					// x = screenWidth - scaled width - (hilt width - overlap), which keeps the
					// blade's right end fixed under the hilt, so the blade grows and shrinks from
					// the hilt outward.
					canvas.drawBitmap(resizedBitmap, (this.screenWidth-resizedBitmap.getWidth()-(hiltBitmap.getWidth()-overlap)), ((this.screenHeight/2)-(bladeBitmap.getHeight()/2)), paint);
					// A new copy is made on every animated frame, so it is recycled right after
					// drawing.
					resizedBitmap.recycle();
				} else {
					// At full scale the source bitmap is drawn directly, without a copy.
					canvas.drawBitmap(bladeBitmap, (this.screenWidth-bladeBitmap.getWidth()-(hiltBitmap.getWidth()-overlap)), ((this.screenHeight/2)-(bladeBitmap.getHeight()/2)), paint);
				}
				
			}
			
			// Draw the hilt
			canvas.drawBitmap(hiltBitmap, (this.screenWidth-hiltBitmap.getWidth()), ((this.screenHeight/2)-(hiltBitmap.getHeight()/2)), paint);
			
			// The icons move right with slideOffset, but their touch bounds stay where the
			// constructor put them.
			canvas.drawBitmap(crystalBitmap, ((this.screenWidth-crystalBitmap.getWidth())-10+slideOffset), this.screenHeight-crystalBitmap.getHeight(), paint);
			canvas.drawBitmap(hiltTopBitmap, (this.screenWidth-hiltTopBitmap.getWidth()+slideOffset), 20f, paint);
			canvas.drawBitmap(lockBitmap, (this.screenWidth-lockBitmap.getWidth()+slideOffset), 220f, paint);
			
			int trayOffset;
			// Hilt tray items are laid out right to left, starting one tray-icon height left of
			// the icon, 10 px in from the right and 20 px from the top. Each item is shifted by
			// its rotated width.
			if (this.hiltTrayState==ToggleState.Opened) {
				trayOffset = hiltTopBitmap.getHeight();
				for (int i=0; i < this.hiltStyles.size();i++) {
					HiltStyle it = this.hiltStyles.get(i);
					canvas.drawBitmap(it.rotatedImage, (this.screenWidth-it.rotatedImage.getWidth())-10-trayOffset, 20, paint);
					// Bounds are recorded on the first draw only. onTouchEvent skips items whose
					// bounds are still null, so an item that was never drawn cannot be picked.
					if (it.bounds==null) {
						it.bounds = new Rect(
								(screenWidth-it.rotatedImage.getWidth())-10-trayOffset, 20, 
								((screenWidth-it.rotatedImage.getWidth())-10-trayOffset)+(it.rotatedImage.getWidth()), 
								 it.rotatedImage.getHeight()+20);
					}
					// Move past this image
					trayOffset = trayOffset + it.rotatedImage.getWidth();
				}
			}

			// Crystal tray items sit along the bottom, each one icon width further left. With a 64
			// px icon on a 480 px screen, the first item is at 480-64-10-64 = 342 and the next at
			// 278. Their bounds use the current crystalBitmap size, not the item's own size.
			if (this.crystalTrayState==ToggleState.Opened) {
				trayOffset = crystalBitmap.getWidth();
				for (int i=0; i < this.crystalStyles.size();i++) {
					SaberStyle it = this.crystalStyles.get(i);
					canvas.drawBitmap(it.crystal, (this.screenWidth-it.crystal.getWidth())-10-trayOffset, this.screenHeight-it.crystal.getHeight(), paint);
					if (it.bounds==null) {
						it.bounds = new Rect(
								(screenWidth-crystalBitmap.getWidth())-10-trayOffset, screenHeight-crystalBitmap.getHeight(), 
								((screenWidth-crystalBitmap.getWidth())-10-trayOffset)+(crystalBitmap.getWidth()), 
								 screenHeight-crystalBitmap.getHeight()+crystalBitmap.getHeight());
					}
					// Move past this image
					trayOffset = crystalBitmap.getWidth() + trayOffset;
				}
			}
		}
		
		super.onDraw(canvas);
	}

	
	
	/**
	 * A rightward drag of more than 30 px slides the controls away, closes both trays and hides
	 * adView. A leftward drag of more than 30 px brings them back. adView must be set before any
	 * move event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: 
        	// The press position is kept and swipeX is reset, so a press with no move counts as a
        	// tap on release.
        	downX = event.getX();
        	downY = event.getY();
        	swipeX = 0f;
        	break;
        case MotionEvent.ACTION_MOVE: 
        	// swipeX is positive for a leftward drag and negative for a rightward one.
        	swipeX = downX - event.getX();
        	if (swipeX<-30) {
             	slideOffset = 230;
             	this.crystalTrayState = ToggleState.Closed;
             	this.hiltTrayState = ToggleState.Closed;
             	adView.setVisibility(View.GONE);
             }
        	if (swipeX>30) {
            	slideOffset = 0;
            	adView.setVisibility(View.VISIBLE);
            }
            break;
        case MotionEvent.ACTION_UP: 
         	// If physical distance is less than small move limit
        	// Consider this a touch event
        	if (Math.abs(swipeX) < 5) {
	        	// A release after less than 5 px of horizontal drag is a tap. Every control test
	        	// below then runs in turn against the release point.
	        	if (lockBounds.contains((int)event.getX(), (int)event.getY())) {
	        		// The context must be the AugumentedLightsaber activity for this cast to
	        		// succeed.
	        		AugumentedLightsaber theActivity = (AugumentedLightsaber)this.context;
	        		theActivity.showPrivacy();
	        	}
	            
	            if (hiltBounds.contains((int)event.getX(), (int)event.getY())) {
	            	// Taps on the hilt are ignored while an on or off animation is still running.
	            	if (turningOff==true || turningOn==true) return false;
	            	saberOn = !saberOn;
	            	if (saberOn) {
	            		// Turning on: the flags are set before playOn and the timer start, because
	            		// a tick grows the blade only while turningOn is true.
	            		turningOn = true;
	            		turningOff = false;
	            		playOn();
	            		playHumm();
	            		animationTimer.start();
	            	} else {
	            		// Turning off: playOff starts the shrink. saberOn is then set back to true
	            		// so the blade keeps drawing and the timer's shrink branch runs, and the
	            		// timer clears saberOn at the end.
	            		playOff();
	            		saberOn = true;
	            		turningOn = false;
	            		turningOff = true;
	            	}    		
	            }
	            
	            // The tray icons toggle only while the controls are shown, that is, when
	            // slideOffset is 0.
	            if (hiltToggleBounds.contains((int)event.getX(), (int)event.getY()) && slideOffset==0) {
	            	if (this.hiltTrayState==ToggleState.Closed) {
	            		this.hiltTrayState = ToggleState.Opened;
	            	} else {
	            		this.hiltTrayState = ToggleState.Closed;
	            	}
	            }
	            
	            if (crystalBounds.contains((int)event.getX(), (int)event.getY()) && slideOffset==0) {
	            	if (this.crystalTrayState==ToggleState.Closed) {
	            		this.crystalTrayState = ToggleState.Opened;
            		} else {
            			this.crystalTrayState = ToggleState.Closed;
            		}
	            }
	            
	            // These item checks run after the toggles above, during the same tap.
	            if (this.hiltTrayState==ToggleState.Opened) {
	            	// Process the hilts
		            for (int i = 0; i<this.hiltStyles.size(); i++) {
		            	HiltStyle hilt = this.hiltStyles.get(i);
		            	if (hilt.bounds==null) {
		            		continue;
		            	}
						// A picked hilt closes the tray, which is Opened at this point, and
						// becomes the main hilt.
						if (hilt.bounds.contains((int)event.getX(), (int)event.getY())) {
		            		// Deal with this touch
	            			// If we are in one state revert to the other
	  	            		if (this.hiltTrayState==ToggleState.Closed) {
	  	            			this.hiltTrayState = ToggleState.Opened;
	  	            		} else {
	  	            			this.hiltTrayState = ToggleState.Closed;
	  	            		}
		            		this.hiltBitmap = hilt.image;
		            		this.invalidate();
		            	}
		            }
	            }
	            
	            if (this.crystalTrayState==ToggleState.Opened) {
	            	// Process the crystals
		            for (int i = 0; i<this.crystalStyles.size();i++) {
		            	SaberStyle crystal = this.crystalStyles.get(i);
		            	if (crystal.bounds==null) {
		            		continue;
		            	}
						// A picked crystal closes the tray and sets both the crystal icon and the
						// blade bitmap.
						if (crystal.bounds.contains((int)event.getX(), (int)event.getY())) {
		            		// Deal with this touch
	            			// If we are in one state revert to the other
	  	            		if (this.crystalTrayState==ToggleState.Closed) {
	  	            			this.crystalTrayState = ToggleState.Opened;
	  	            		} else {
	  	            			this.crystalTrayState = ToggleState.Closed;
	  	            		}
		            		this.crystalBitmap = crystal.crystal;
		            		this.bladeBitmap = crystal.blade;
		            		this.invalidate();
		            	}
		            }
	            }
            }
            
            break;
        }
        // Every event triggers a redraw, so slide and tray changes appear at once.
        invalidate();

        return false;
    }
	
}
