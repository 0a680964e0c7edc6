/*
 * Exercises the hephaestus engine directly inside a MainActivity that Robolectric creates, starts
 * and resumes before each test: saving and loading settings, accelerometer tilt, the message box,
 * a Traveler sprite's taps, hit tests, movement and removal, cloud images and sizing, and the
 * high-score list. Each test builds a fresh AGolbal_Vars on that activity, and the sprite tests
 * hand it a layout with Set_My_Current_view before any sprite is created. Work the engine posts to
 * the main looper runs only when a test idles the looper, so timed behaviour needs a real sleep
 * first.
 */
package daniel.hephaestus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import halloween.night.free.MainActivity;
import halloween.night.free.R;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The engine's own calls, in an activity that Robolectric starts. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	private MainActivity activity;
	private AGolbal_Vars vars;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		vars = new AGolbal_Vars(activity.getApplicationContext(), activity);
	}

	/**
	 * FileWriter overwrites the file, so each call replaces what was there.
	 */
	private static void write(File file, String text) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
	}

	@Test
	public void settings_saved_come_back_when_loaded() throws Exception {
		File folder = new File(activity.getString(R.string.app_Folderloc));
		folder.mkdirs();
		// Both files are deleted first so the existence checks start false whatever an earlier run
		// left behind.
		new File(folder, activity.getString(R.string.app_FileName)).delete();
		new File(folder, activity.getString(R.string.app_FileName_BS)).delete();
		assertFalse(vars.File_Exists());
		assertFalse(vars._Old_DB_Exists());

		vars.Fast_Acting = true;
		vars.Fast_Acting_Insulin = "Novolog";
		vars.Fast_Acting_Breakfast_Insulin = 1;
		vars.Fast_Acting_Lunch_Insulin = 2;
		vars.Fast_Acting_Supper_Insulin = 3;
		vars.Fast_Acting_Bedtime_Insulin = 4;
		vars.Fast_Acting_Carb_Ratio = 9;
		vars.mSensor_roll_adjustment = 3;
		vars.mSensor_pitch_adjustment = 4;
		vars.User_Name = "Ann";
		vars.Save_Saved_Vars();
		assertTrue(vars.File_Exists());

		// Loading into a second instance reads the values back from the file rather than from the
		// object that saved them.
		AGolbal_Vars loaded = new AGolbal_Vars(activity.getApplicationContext(), activity);
		loaded.Load_Saved_Vars();
		assertTrue(loaded.Fast_Acting);
		assertEquals("Novolog", loaded.Fast_Acting_Insulin);
		assertEquals("1 2 3 4 9", loaded.Fast_Acting_Breakfast_Insulin + " " + loaded.Fast_Acting_Lunch_Insulin + " "
				+ loaded.Fast_Acting_Supper_Insulin + " " + loaded.Fast_Acting_Bedtime_Insulin + " " + loaded.Fast_Acting_Carb_Ratio);
		assertEquals(3, loaded.mSensor_roll_adjustment);
		assertEquals(4, loaded.mSensor_pitch_adjustment);
		assertEquals("Ann", loaded.User_Name);

		// a line without a name leaves the name as it was
		vars.User_Name = "";
		vars.Save_Saved_Vars();
		// Bob is set before loading so the assert can tell a name left unchanged from one read
		// back as empty.
		loaded.User_Name = "Bob";
		loaded.Load_Saved_Vars();
		assertEquals("Bob", loaded.User_Name);

		// An empty file is enough for _Old_DB_Exists, which goes by the file being there.
		write(new File(folder, activity.getString(R.string.app_FileName_BS)), "");
		assertTrue(vars._Old_DB_Exists());
	}

	@Test
	public void tilt_follows_the_accelerometer_until_unset() throws Exception {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadow = shadowOf(sensors);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadow.addSensor(accelerometer);
		// The accelerometer is added to the shadow manager before setup so the manager has one to
		// offer.
		vars._Setup_SensorManager(sensors);

		// the first reading sets the pitch zero, 4; the adjustments are 7
		tilt(shadow, accelerometer, 3, 4, 0);
		// An x of 3 gives roll -10 and a y equal to the pitch zero gives pitch 0; an x of -3 then
		// flips roll to 10.
		assertEquals("-10.0 0.0", vars.mSensor_roll + " " + vars.mSensor_pitch);
		tilt(shadow, accelerometer, -3, 5, 0);
		assertEquals("10.0 0.0", vars.mSensor_roll + " " + vars.mSensor_pitch);
		// A y 3 above the zero gives pitch 10 and 3 below gives -10; the same y of 1 with a z of
		// -5 gives 9, so z enters the pitch too.
		tilt(shadow, accelerometer, 0, 7, 0);
		assertEquals("0.0 10.0", vars.mSensor_roll + " " + vars.mSensor_pitch);
		tilt(shadow, accelerometer, 0, 1, 0);
		assertEquals("0.0 -10.0", vars.mSensor_roll + " " + vars.mSensor_pitch);
		tilt(shadow, accelerometer, 0, 1, -5);
		assertEquals("0.0 9.0", vars.mSensor_roll + " " + vars.mSensor_pitch);

		vars._UnSetup_SensorManager();
		// After _UnSetup_SensorManager this reading reaches no listener, so both values stay at
		// their last.
		tilt(shadow, accelerometer, 5, 9, 0);
		assertEquals("0.0 9.0", vars.mSensor_roll + " " + vars.mSensor_pitch);
	}

	/** Readings closer than 75 ms are dropped, so each waits. */
	private static void tilt(ShadowSensorManager shadow, Sensor sensor, float x, float y, float z) throws Exception {
		Thread.sleep(80);
		shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build());
	}

	@Test
	public void msgbox_shows_its_text_with_ok() {
		vars.Msgbox("Hello");
		// Msgbox shows the dialog at once, so the shadow's latest dialog is this one.
		AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(box.isShowing());
		assertEquals("Hello", shadowOf(box).getMessage());
		assertEquals("OK", box.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void a_sprite_moves_reports_taps_hits_and_goes() throws Exception {
		AbsoluteLayout view = new AbsoluteLayout(activity);
		activity.setContentView(view);
		// The sprite's view is added to the layout given here, which is why the test reads it back
		// as child 0.
		vars.Set_My_Current_view(view);
		final Traveler[] tapped = new Traveler[1];
		Traveler sprite = new Traveler(vars);
		// 75 becomes 47 on this 320-pixel-wide screen
		sprite._Create_Object(100, 100, 2, 0, R.drawable.forgotten, true, 10);
		assertEquals(47, sprite._Default_Size);
		sprite._set_onClickListener(new Traveler._OnClickListener() {
			public void onAvailableChecked(Traveler traveler, View AvlView) {
				tapped[0] = traveler;
			}
		});
		// a finger's down and up, as a device sends them
		view.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// The click from ACTION_UP is posted to the main looper, so the looper is idled before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(sprite, tapped[0]);

		// Only the first argument differs between these two calls; moving it from 90 to 70 turns a
		// hit into a miss.
		assertTrue(sprite._Hit_test(90, 90, 20, 0));
		assertFalse(sprite._Hit_test(70, 90, 20, 0));
		assertTrue(sprite._Hit_test_Line(90, 90, 20, 0));
		// _Hit_test and _Hit_test_Line can disagree: with 110, 120, 10, 0 the first hits and the
		// line test misses.
		assertTrue(sprite._Hit_test(110, 120, 10, 0));
		assertFalse(sprite._Hit_test_Line(110, 120, 10, 0));

		// After 200 ms of real time and an idle, the posted moves have carried the sprite right of
		// its start at 100.
		sprite._Start_Move();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sprite._Loc_X > 100);
		// Destroying marks the sprite and takes its view out of the layout.
		sprite._Destroy_Object();
		assertTrue(sprite.isDestroyed);
		assertEquals(0, view.getChildCount());

		// made again, it keeps its size
		sprite._Create_Object(100, 100, 2, 0, R.drawable.forgotten, true, 10);
		assertEquals(47, sprite._Default_Size);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void clouds_take_each_of_the_five_images() throws Exception {
		AbsoluteLayout view = new AbsoluteLayout(activity);
		vars.Set_My_Current_view(view);
		Set<Integer> seen = new HashSet<Integer>();
		// Up to 100 clouds are made until five different background resources have been seen; each
		// adds one child, so child i is the cloud made in round i.
		for (int i = 0; i < 100 && seen.size() < 5; i++) {
			new Cloud(vars)._Create_Object(0, 0, 0, 1);
			seen.add(shadowOf(view.getChildAt(i).getBackground()).getCreatedFromResId());
			Thread.sleep(1);
		}
		assertEquals(5, seen.size());

		// 75 is doubled at density 2, once, when a cloud is made again
		Cloud cloud = new Cloud(vars);
		cloud._Create_Object(0, 0, 0, 1);
		cloud._Create_Object(0, 0, 0, 1);
		assertEquals(150, cloud._Default_Size);
	}

	/**
	 * Column 0 holds the name and column 3 the score; row 0 of the table is a header, so scores
	 * start at row 1.
	 */
	private static String row(TableLayout table, int i) {
		TableRow row = (TableRow) table.getChildAt(i);
		return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(3)).getText();
	}

	@Test
	public void high_scores_keep_the_best_ten_highest_first() throws Exception {
		// Ten saved lines of name, kills, level and score, with P1 at 10 up to P10 at 100, fill
		// the list.
		String lines = "";
		for (int i = 1; i <= 10; i++) {
			lines += "P" + i + "," + i + ",1," + i * 10 + "\n";
		}
		write(new File(activity.getFilesDir(), "highscores"), lines);
		Score score = new Score();
		score.name = "New";
		score.score = 55;
		TableLayout table = new TableLayout(activity);
		// The new 55 falls between P6's 60 and P5's 50, so it lands in row 6, after the header and
		// P10 to P6.
		new High_Scores(activity.getApplicationContext(), activity).High_Score(score, table, "Kills");
		assertEquals("P10 |\t100", row(table, 1));
		assertEquals("New |\t55", row(table, 6));
		// Only the new score's row is shaded; the others stay transparent.
		assertEquals(Color.rgb(61, 116, 210), ((ColorDrawable) table.getChildAt(6).getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) table.getChildAt(5).getBackground()).getColor());
		// The file is rewritten best first with the new line inside; with eleven scores and ten
		// kept, P1's line is the one dropped.
		String kept = new String(Files.readAllBytes(new File(activity.getFilesDir(), "highscores").toPath()));
		assertTrue(kept.startsWith("P10,10,1,100\nP9,9,1,90\n"));
		assertTrue(kept.contains("\nNew,0,1,55\n"));
		assertTrue(kept.endsWith("\nP2,2,1,20\n"));
		assertEquals(10, kept.split("\n").length);

		// the kept list is read back, and a line that is not four fields is left out
		write(new File(activity.getFilesDir(), "highscores"), "Bad,1,1\nOld,2,1,20\n");
		table = new TableLayout(activity);
		// A new Score has an empty name, so it adds no row and the table holds only the header and
		// Old.
		new High_Scores(activity.getApplicationContext(), activity).High_Score(new Score(), table, "Kills");
		assertEquals(2, table.getChildCount());
		assertEquals("Old |\t20", row(table, 1));
	}
}
