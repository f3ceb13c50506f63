/*
 * Drives each settings screen through Robolectric and checks what ends up in the shared
 * preferences that the wallpaper engine also reads. It also checks the network test, the Back-key
 * confirmation and when interstitials are shown. Each test opens a screen with open(), acts on its
 * views as a user would, then reads the result back through prefs(), so screens and checks meet
 * only through stored keys. The helpers touch, press and back turn raw input into the events the
 * screens react to, and press drains the main looper so posted work finishes before any assertion.
 * Interstitial is put into a screen's ad field by reflection so that ad display can be counted.
 */
package com.briterix.light.weight.clock.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.briterix.light.weight.clock.lwp.adnetwork.networkstatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Every key the screens and the wallpaper share lives in this one file; Robolectric gives each
	 * test a fresh application, so it starts each test empty.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("clock_position", Context.MODE_PRIVATE);
	}

	/**
	 * setup() runs create, start, postCreate and resume and then makes the window visible, which
	 * touch() relies on for non-zero view sizes.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	@Test
	public void clockShapeTappedInTheGalleryIsSaved() {
		Act_Change_Clocks a = open(Act_Change_Clocks.class);
		Gallery gallery = (Gallery) a.findViewById(R.id.gallery1);
		// The gallery offers one entry per element of Global.clockId; performItemClick is given no
		// view, position 3 and id 3, and after btnwall that position is what must be stored.
		assertEquals(Global.clockId.length, gallery.getAdapter().getCount());
		gallery.performItemClick(null, 3, 3);
		a.findViewById(R.id.btnwall).performClick();
		assertEquals(3, prefs().getInt("clock_position", -1));
	}

	@Test
	public void eachColourScreenSavesThePickedColourUnderItsKey() {
		// Each colour screen is paired with the key it writes; all share the colorPicker and
		// button ids, so one loop covers them, and the key doubles as the failure message.
		Object[][] screens = { { Act_Change_Clocks_colors.class, "clockcolor" },
				{ Act_Change_hour_colors.class, "hourcolor" }, { Act_Change_minute_colors.class, "minutecolor" },
				{ Act_Change_second_colors.class, "secondcolor" }, { Act_Change_Name_Color.class, "namecolor" } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Activity a = open((Class<Activity>) screen[0]);
			ColorPicker picker = (ColorPicker) a.findViewById(R.id.colorPicker);
			// A touch at mid-width on the top edge must give pure white, and a point lower right a
			// different colour; saving after each pick proves the later pick overwrites the
			// earlier stored value.
			touch(picker, 0.5f, 0);
			a.findViewById(R.id.button).performClick();
			assertEquals(screen[1] + "", Color.WHITE, prefs().getInt((String) screen[1], 0));
			touch(picker, 0.7f, 0.9f);
			assertNotEquals(Color.WHITE, picker.getColor());
			a.findViewById(R.id.button).performClick();
			assertEquals(picker.getColor(), prefs().getInt((String) screen[1], 0));
		}
	}

	/**
	 * Coordinates are fractions of the view's size, so the view must already be laid out; only
	 * ACTION_DOWN is sent, with zero times and no meta state, and that is enough for a pick here.
	 */
	static void touch(View v, float x, float y) {
		assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * v.getWidth(), y * v.getHeight(), 0));
	}

	@Test
	public void nameScreenShowsAndSavesTheName() {
		EditText field = (EditText) open(Act_Change_Name.class).findViewById(R.id.editTextname);
		// With nothing stored the field shows MY_NAME; ok is found within the field's parent, and
		// a freshly opened screen proves the stored name, not leftover text, fills the field.
		assertEquals("MY_NAME", field.getText().toString());
		field.setText("Ann");
		((View) field.getParent()).findViewById(R.id.ok).performClick();
		assertEquals("Ann", prefs().getString("myname", null));
		assertEquals("Ann", ((EditText) open(Act_Change_Name.class).findViewById(R.id.editTextname)).getText().toString());
	}

	@Test
	public void nameSizeFollowsTheNameLengthAndIsSaved() {
		prefs().edit().putString("myname", "Ann").commit();
		Act_Change_Name_Size a = open(Act_Change_Name_Size.class);
		SeekBar seek = (SeekBar) a.findViewById(R.id.seekBar_name);
		LinearLayout preview = (LinearLayout) a.findViewById(R.id.rect);
		View before = preview.getChildAt(0);
		// The seek bar runs 0 to 75; moving it to 30 must store 30 under name_size at once, with
		// no save button, and swap the preview's first child for a new view instead of changing it
		// in place.
		assertEquals(75, seek.getMax());
		seek.setProgress(30);
		assertEquals(30, prefs().getInt("name_size", -1));
		assertNotSame(before, preview.getChildAt(0));
	}

	@Test
	public void onlineOnlyOnAConnectedWifiOrMobileNetwork() {
		// Connected Wi-Fi and mobile count as online, connected Ethernet does not, and a
		// disconnected Wi-Fi network or no active network counts as offline; the active network is
		// replaced before each call, so isOnline must read the current state every time.
		Context ctx = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET };
		for (int type : types) {
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					type, 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(type != ConnectivityManager.TYPE_ETHERNET, networkstatus.getInstance(ctx).isOnline(ctx));
		}
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(networkstatus.getInstance(ctx).isOnline(ctx));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(networkstatus.getInstance(ctx).isOnline(ctx));
	}

	@Test
	public void backWithoutSavingAsksAndNoStays() {
		// Each screen is paired with its save button. Back before saving must ask first: negative
		// keeps the screen, positive closes it, and on a new instance that has saved, Back closes
		// at once.
		Object[][] screens = { { Act_Change_Clocks.class, R.id.btnwall }, { Act_Change_Clocks_colors.class, R.id.button },
				{ Act_Change_hour_colors.class, R.id.button }, { Act_Change_minute_colors.class, R.id.button },
				{ Act_Change_second_colors.class, R.id.button }, { Act_Change_Name.class, R.id.ok },
				{ Act_Change_Name_Color.class, R.id.button } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<Activity> c = (Class<Activity>) screen[0];
			Activity a = open(c);
			back(a);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(c.getName(), dialog.isShowing() && !a.isFinishing());
			press(dialog, AlertDialog.BUTTON_NEGATIVE);
			assertFalse(a.isFinishing());
			back(a);
			press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
			assertTrue(a.isFinishing());
			Activity saved = open(c);
			saved.findViewById((Integer) screen[1]).performClick();
			back(saved);
			assertTrue(saved.isFinishing());
		}
	}

	/**
	 * Dialog button clicks are handled through the main looper, so idling it lets the click reach
	 * its listener before the caller asserts.
	 */
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * An activity acts on Back at the key-up that follows a key-down, so both are sent in that
	 * order.
	 */
	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// An ad that arrives a moment after it is asked for; a new request replaces the one that was ready.
	static class Interstitial extends InterstitialAd {
		/**
		 * Set only by the task loadAd posts, so a requested ad is ready once the main looper runs;
		 * cleared by a new request and by show().
		 */
		boolean loaded;
		/**
		 * Number of show() calls, which the test compares per return.
		 */
		int shown;

		Interstitial(Context context) {
			super(context);
		}

		@Override
		public void loadAd(AdRequest request) {
			loaded = false;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					loaded = true;
				}
			});
		}

		@Override
		public boolean isLoaded() {
			return loaded;
		}

		@Override
		public void show() {
			shown++;
			loaded = false;
		}
	}

	@Test
	public void interstitialAskedForOnReturnIsShownOnTheNextReturn() throws Exception {
		Class<?>[] screens = { Act_Change_Clocks.class, Act_Change_Clocks_colors.class, Act_Change_hour_colors.class,
				Act_Change_minute_colors.class, Act_Change_second_colors.class, Act_Change_Name.class,
				Act_Change_Name_Color.class, Act_Change_Name_Size.class };
		for (Class<?> c : screens) {
			@SuppressWarnings("unchecked")
			ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) c).setup();
			Interstitial ad = new Interstitial(screen.get());
			// The screen's own declared field interstitialAds is replaced after setup, so only
			// requests made from the first return onward reach this ad.
			c.getDeclaredField("interstitialAds").set(screen.get(), ad);
			// On the first return the ad is not ready, so nothing shows; the idle then finishes
			// the posted load. On the second return exactly one show is expected, and because
			// loadAd clears loaded, this holds only if the screen shows the ready ad before it
			// asks for the next one.
			screen.pause().stop().restart().resume();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(c.getName(), 0, ad.shown);
			screen.pause().stop().restart().resume();
			assertEquals(c.getName(), 1, ad.shown);
		}
	}
}
