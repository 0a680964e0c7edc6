/*
 * Drives a game's screens in a loop on avars.my_Activity, replacing the whole content view at each
 * step: the first screen, the instructions with a name field, a PopGame2 game in a fresh
 * AbsoluteLayout, and the high scores, whose Replay returns to the first screen. Each screen's
 * text and images come from the Image_Pass given at construction, and the constructor shows the
 * first screen at once. _game is non-null only between a game's start and its end callback, so
 * onPause and onResume reach only a running game. Close on the first screen leaves through the
 * listener set with _set_onEndGameListener.
 */
package daniel._firefightgame;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import daniel._popgame2.PopGame2;
import daniel.hephaestus.AGolbal_Vars;
import daniel.hephaestus.High_Scores;
import daniel.hephaestus.Player;
import daniel.hephaestus.Score;
import halloween.night.free.R;

/**
 * Runs the screens in avars.my_Activity: the first screen, the instructions with the player's
 * name, the game, and the high scores, whose Replay leads back to the first screen.
 */
public class FFControler {
	private AGolbal_Vars avars = null;
	private Image_Pass ip = null;
	private PopGame2 _game = null;

	public FFControler(AGolbal_Vars tvars, Image_Pass tip) {
		avars = tvars;
		ip = tip;
		_Screen_1();
	}

	private void _Screen_1() {
		avars.my_Activity.setContentView(R.layout.catch_s1splash);
		((TextView) avars.my_Activity.findViewById(R.id.TV_App_Name)).setText(ip.Screen_1_Title);
		((ImageView) avars.my_Activity.findViewById(R.id.IV_Splash_Intro)).setImageResource(ip.Screen_1_Image);
		((TextView) avars.my_Activity.findViewById(R.id.TV_splash_Game_info_Short)).setText(ip.Screen_1_Info);
		// Listeners are set after setContentView because findViewById only finds views of the
		// layout just set.
		avars.my_Activity.findViewById(R.id.BTN_Start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_Screen_2();
			}
		});
		avars.my_Activity.findViewById(R.id.BTN_Close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EndGameListener();
			}
		});
	}

	private void _Screen_2() {
		avars.my_Activity.setContentView(R.layout.catch_s2_game_instructions);
		((TextView) avars.my_Activity.findViewById(R.id.TV_splash_instructions)).setText(ip.Screen_2_gameplay_howto);
		// Player keeps the name between games, so a name saved earlier pre-fills the field.
		final Player player = new Player(avars.my_Current_Context);
		final EditText ET_Name = (EditText) avars.my_Activity.findViewById(R.id.ET_Name);
		ET_Name.setText(player.load_name());
		avars.my_Activity.findViewById(R.id.BTN_Continue).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String Player_Name = ET_Name.getText().toString();
				// High_Scores leaves out a score without a name.
				if (Player_Name.contentEquals("")) {
					avars.Msgbox("Please enter your name.");
				} else {
					player.save_name(Player_Name);
					_Start_Game(Player_Name);
				}
			}
		});
	}

	private void _Start_Game(String Player_Name) {
		// The game gets a new AbsoluteLayout, set as content and registered with avars before
		// PopGame2 is built.
		AbsoluteLayout game_view = new AbsoluteLayout(avars.my_Current_Context);
		avars.my_Activity.setContentView(game_view);
		avars.Set_My_Current_view(game_view);
		_game = new PopGame2(avars, ip, Player_Name);
		_game._set_onEndGameListener(new PopGame2._OnEndGameListener() {
			public void onAvailableChecked(Score score) {
				// Clearing _game before the score screen stops later onPause and onResume calls
				// from reaching the finished game.
				_game = null;
				_Screen_4(score);
			}
		});
		_game._Start_Game(true);
	}

	private void _Screen_4(Score score) {
		avars.my_Activity.setContentView(R.layout.catch_s4_score);
		new High_Scores(avars.my_Current_Context, avars.my_Activity).High_Score(score, (TableLayout) avars.my_Activity.findViewById(R.id.TL_High_Scores), "Kills");
		avars.my_Activity.findViewById(R.id.BTN_replay).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_Screen_1();
			}
		});
	}

	/**
	 * Forwarded only while a game runs; on every other screen this does nothing.
	 */
	public void onPause() {
		if (_game != null) {
			_game.onPause();
		}
	}

	public void onResume() {
		if (_game != null) {
			_game.onResume();
		}
	}

	public void _set_onEndGameListener(_OnEndGameListener listener) {
		_onEndGameListener = listener;
	}
	/**
	 * With no listener set, Close does nothing.
	 */
	private void EndGameListener() {
		if (_onEndGameListener != null) {
			_onEndGameListener.onAvailableChecked();
		}
	}
	/**
	 * Called when the player closes the game from the first screen.
	 */
	public interface _OnEndGameListener {
		public void onAvailableChecked();
	}
	private _OnEndGameListener _onEndGameListener = null;
}
