/*
 * Drives the whole app through MainActivity in Robolectric the way a player would: tapping the
 * screen buttons, typing a name, tapping enemies and specials, pausing and resuming, and reading
 * the high-score table. Game timers run on real time, so play sleeps and then idles the main
 * looper to run what they posted. Helpers find sprites by whether they take clicks and the score
 * board by its text, and read the fighter's life by reflection through the controller the activity
 * holds in cg. shortGames puts a controller with a one-life fighter on the same activity so that
 * games end within a test.
 */
package halloween.night.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import daniel._firefightgame.FFControler;
import daniel._firefightgame.Image_Pass;
import daniel.hephaestus.AGolbal_Vars;
import daniel.hephaestus.Player;
import daniel.hephaestus.Traveler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// The controller is kept so tests can pause and resume the activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Lets the timers run for about ms of real time, running what they post as it comes. */
	private void play(long ms) throws InterruptedException {
		// Time passes in 50 ms steps, so ms is rounded up to a multiple of 50, and posted work
		// runs between the steps.
		for (long t = 0; t < ms; t += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void tap(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private ViewGroup screen() {
		// The first child of the content frame is whatever the controller last passed to
		// setContentView.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private ViewGroup startGame(String name) {
		tap(R.id.BTN_Start);
		((EditText) activity.findViewById(R.id.ET_Name)).setText(name);
		tap(R.id.BTN_Continue);
		return screen();
	}

	/** The sprites that take a tap (enemies, health, bomb), or with false the others (fighter, clouds). */
	private List<View> tappable(ViewGroup game, boolean takes_taps) {
		List<View> sprites = new ArrayList<View>();
		for (int i = 0; i < game.getChildCount(); i++) {
			View v = game.getChildAt(i);
			// The score board is a TextView, not an ImageView, so it lands in neither list.
			if (v instanceof ImageView && v.hasOnClickListeners() == takes_taps) {
				sprites.add(v);
			}
		}
		return sprites;
	}

	private TextView scoreBoard(ViewGroup game) {
		for (int i = 0; i < game.getChildCount(); i++) {
			View v = game.getChildAt(i);
			if (v instanceof TextView && ((TextView) v).getText().toString().startsWith("Level")) {
				return (TextView) v;
			}
		}
		// Null when no child's text starts with Level, as on any screen but the game.
		return null;
	}

	/** Taps an enemy until it flies off; returns the number of taps. */
	private int tapOut(View enemy) {
		int taps = 0;
		// An enemy that flies off gets an animation; the cap of 5 ends the loop if one never does.
		while (enemy.getAnimation() == null && taps < 5) {
			enemy.performClick();
			taps++;
		}
		return taps;
	}

	private int fighterLife() throws Exception {
		// _game is null once a game ends, so this only works mid-game.
		Object game = field(activity.cg, "_game");
		return ((Traveler) field(game, "good_guy"))._traveler_life;
	}

	private static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** A controller of the launched activity whose fighter lasts 20 ticks. */
	private void shortGames() {
		Image_Pass ip = new Image_Pass();
		ip._Setup_Screen_1("Short", R.drawable.first_screen, "");
		ip._traveler_life = 1;
		// This controller replaces the screen but is not stored in activity.cg, so fighterLife
		// cannot reach its game.
		new FFControler(new AGolbal_Vars(activity.getApplicationContext(), activity), ip);
	}

	private List<String> highScores() {
		List<String> rows = new ArrayList<String>();
		TableLayout table = (TableLayout) activity.findViewById(R.id.TL_High_Scores);
		// Row 0 is the header; a new score's row is told by its shaded background.
		for (int i = 1; i < table.getChildCount(); i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			boolean marked = ((ColorDrawable) row.getBackground()).getColor() == Color.rgb(61, 116, 210);
			rows.add(((TextView) row.getChildAt(0)).getText() + (marked ? " (new)" : ""));
		}
		return rows;
	}

	@Test
	public void launch_shows_the_first_screen() {
		assertEquals("Halloween Night Free", text(R.id.TV_App_Name));
		assertTrue(text(R.id.TV_splash_Game_info_Short).startsWith("It\u2019s Halloween"));
		ImageView picture = (ImageView) activity.findViewById(R.id.IV_Splash_Intro);
		assertEquals(R.drawable.first_screen, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals("Start", text(R.id.BTN_Start));
		assertEquals("Close", text(R.id.BTN_Close));
	}

	@Test
	public void close_finishes_the_activity() {
		tap(R.id.BTN_Close);
		assertTrue(activity.isFinishing());
		// Close goes out through the end listener, after which the activity is finishing and has
		// dropped cg.
		assertNull(activity.cg);
	}

	@Test
	public void continue_saves_the_name_and_starts_the_game() throws Exception {
		new Player(activity).save_name("Bob");
		tap(R.id.BTN_Start);
		// The saved Bob pre-fills the field; Continue then saves Ann over it.
		assertEquals("HAHAHAHHAHAHHAHAHAHHAHAHA!", text(R.id.TV_splash_instructions));
		assertEquals("Bob", text(R.id.ET_Name));
		((EditText) activity.findViewById(R.id.ET_Name)).setText("Ann");
		tap(R.id.BTN_Continue);
		assertEquals("Ann", new Player(activity).load_name());

		ViewGroup game = screen();
		assertEquals(R.drawable.background, shadowOf(game.getBackground()).getCreatedFromResId());
		// Ten enemies take taps at the start, and the board starts with nothing caught.
		assertEquals(10, tappable(game, true).size());
		assertTrue(scoreBoard(game).getText().toString().contains("Caught = 0"));
		assertEquals(Color.WHITE, scoreBoard(game).getCurrentTextColor());
		play(300);
		// Within 300 ms the ticks have lowered the fighter's life below 3000.
		assertTrue(fighterLife() < 3000);
		// the fighter and five clouds
		assertEquals(6, tappable(game, false).size());
	}

	@Test
	public void an_empty_name_starts_no_game() {
		tap(R.id.BTN_Start);
		((EditText) activity.findViewById(R.id.ET_Name)).setText("");
		tap(R.id.BTN_Continue);
		// Continue is still found, so the instructions screen stays up.
		assertNotNull(activity.findViewById(R.id.BTN_Continue));
		assertEquals("Please enter your name.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void a_tapped_out_enemy_adds_a_kill_and_its_life_to_the_score() throws Exception {
		ViewGroup game = startGame("Ann");
		View enemy = tappable(game, true).get(0);
		int taps = tapOut(enemy);
		String board = scoreBoard(game).getText().toString();
		assertTrue(board.contains("Kill = 1"));
		// Each tap adds 10 to the score, so the score is ten times the taps it took.
		assertTrue(board.contains("Score = " + taps * 10));
		assertTrue(board.split("\n").length <= scoreBoard(game).getMaxLines());
		play(1500);
		// Once it has flown off it is out of the layout, and a new enemy keeps the count at ten.
		assertNull(enemy.getParent());
		assertEquals(10, tappable(game, true).size());
	}

	@Test
	public void a_level_change_brings_health_and_a_bomb() throws Exception {
		ViewGroup game = startGame("Ann");
		// Ten kills, with their replacements made, leave the next kill to change the level.
		for (View enemy : tappable(game, true)) {
			tapOut(enemy);
		}
		play(1500);
		List<View> before = tappable(game, true);
		// the eleventh kill makes level 2
		tapOut(before.get(0));
		assertTrue(scoreBoard(game).getText().toString().startsWith("Level = 2"));
		List<View> specials = tappable(game, true);
		// Removing the enemies seen before leaves what the level change added: the two specials.
		specials.removeAll(before);
		assertEquals(2, specials.size());

		int life = fighterLife();
		specials.get(0).performClick();
		// The first special adds 200 to the fighter's life and the second leaves it unchanged;
		// each leaves the layout when tapped.
		assertEquals(life + 200, fighterLife());
		assertNull(specials.get(0).getParent());
		specials.get(1).performClick();
		assertEquals(life + 200, fighterLife());
		assertNull(specials.get(1).getParent());
	}

	@Test
	public void when_the_fighters_life_runs_out_the_high_scores_list_the_score() throws Exception {
		shortGames();
		startGame("Ann");
		// Ticks queue up, as on a busy device, and the ones after the end must not end it again.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		// One row, marked new, shows the game ended once despite the queued ticks.
		assertEquals("[Ann (new)]", highScores().toString());
		TableRow row = (TableRow) ((TableLayout) activity.findViewById(R.id.TL_High_Scores)).getChildAt(1);
		float text = Color.luminance(((TextView) row.getChildAt(0)).getCurrentTextColor());
		float back = Color.luminance(((ColorDrawable) row.getBackground()).getColor());
		// The name's text colour and its row's colour must keep a luminance ratio of at least 2,
		// with 0.05 added to each luminance.
		assertTrue((Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 2);
	}

	@Test
	public void replay_shows_the_first_screen_and_the_scores_last() throws Exception {
		shortGames();
		startGame("Ann");
		play(1500);
		tap(R.id.BTN_replay);
		// Replay returns to the first screen of the short-game controller, whose title is Short.
		assertEquals("Short", text(R.id.TV_App_Name));
		startGame("Bob");
		play(1500);
		// Bob's score is listed first and marked new, and Ann's earlier row stays unmarked.
		assertEquals("[Bob (new), Ann]", highScores().toString());
	}

	@Test
	public void the_game_stands_still_while_paused() throws Exception {
		ViewGroup game = startGame("Ann");
		tapOut(tappable(game, true).get(0));
		controller.pause();
		int life = fighterLife();
		play(1500);
		assertEquals(life, fighterLife());
		// While paused the fighter's life holds and the tapped-out enemy is not replaced, so nine
		// remain.
		assertEquals(9, tappable(game, true).size());
		controller.resume();
		play(300);
		// Resuming restarts the ticks, so life falls again and the tenth enemy comes back.
		assertTrue(fighterLife() < life);
		assertEquals(10, tappable(game, true).size());
	}

	@Test
	public void back_leaves_the_activity_running() {
		// Back neither finishes the activity nor leaves the first screen.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals("Halloween Night Free", text(R.id.TV_App_Name));
	}
}
