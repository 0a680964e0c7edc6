/*
 * Runs a tap-to-destroy game on an absolute-layout view. The constructor sizes the enemy and cloud
 * arrays from Image_Pass, and _Start_Game creates the player Traveler, a score board and a full
 * set of enemies, then starts a daemon Timer. Each 50 ms tick is posted to the UI thread. There it
 * takes one life from the player, refills empty enemy and cloud slots, and ends the game once the
 * player reports destroyed. Clicking an enemy lowers its life, adds kills and score, and works the
 * level out again from kills; a level change spawns a health and a bomb pickup. Pausing only makes
 * ticks return early.
 */
package daniel._popgame2;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import daniel._firefightgame.Image_Pass;
import daniel.hephaestus.AGolbal_Vars;
import daniel.hephaestus.Cloud;
import daniel.hephaestus.Score;
import daniel.hephaestus.Traveler;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PopGame2 extends Activity  {
 
	
	/* Constructor:
	 * Image_Pass supplies the images and counts for the game 
	 * Score holds the player name and the stats 
	 */
	public String _tag = "Game Not Started";
	public boolean _Game_Paused = false;
	private AGolbal_Vars _avars =null;
	private Image_Pass _ip = null;
	private Score _score = null;
	private Timer _bucket_timer = null; 
	private int _bucket_timer_delay_period = 100;
	private Traveler good_guy = null;
	/**
	 * Default only; the constructor replaces it with _traveler_life * 20.
	 */
	private int _good_guy_life= 1200;
	private TextView _score_board = null;
	
	
	private Cloud[] myClouds = new Cloud[5];
	/**
	 * The fixed seed matters little, since the tick and both spawn methods reseed from the clock.
	 */
	private Random Ran_generator = new Random(10);
	private Traveler[] myEnemy = new Traveler[10];	
	private int num_waves_counter = 0;
	/**
	 * Stops a tick already queued on the UI thread from running _Destroy_Game a second time after
	 * the timer is cancelled.
	 */
	private boolean isDestroying = false;
	public PopGame2 (AGolbal_Vars tvars,Image_Pass tip, String Player_Name) {
		_avars = tvars;
		_ip = tip;
		_score = new Score ();
		_score.name = Player_Name;
		_avars.my_Current_view.setBackgroundColor(Color.BLACK);
		// The initial array lengths of 5 and 10 set at the fields are replaced below by the counts
		// from Image_Pass.
		_avars.my_Current_view.setBackgroundResource(_ip.Game_Background);
		
		//This creates the initial array size each enemy will grab a location in the array and the array will fill itself when each place is filled
		// this also allows me to verify when my enemies need to be created or removed
		myEnemy = new Traveler [_ip._Number_Bad_Guys];
		myClouds = new Cloud [_ip._Number_Clouds];
		// give the good guy its life
		_good_guy_life= _ip._traveler_life *20;
	}
	
		
		// this is the main method that starts the game and the timer that drives it 
	public void _Start_Game (boolean IsThisaTouchGame) {
		_avars.my_Activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	
		
		good_guy = new Traveler (_avars,_ip.Fighter);
		good_guy._Create_Object(0, 0, 0, 0,_ip.Fighter._Still_image, true, _good_guy_life);
		good_guy._Start_Move();
		// place score board on map
		_score_board = new TextView (_avars.my_Current_Context);
		_avars.my_Current_view.addView(_score_board);
		// The board is 250 by 100 pixels, placed at x equal to the player's default size and y 0.
		_score_board.setLayoutParams(new AbsoluteLayout.LayoutParams(250, 100, good_guy._Default_Size, 0));
		_score_board.setLines(4);
		_score_board.setTextColor(_ip._score_board_color);
		// This first text has no attack-wave line; post_score adds one on the first kill or level
		// change.
		_score_board.setText("Level = " + _score.level + System.getProperty("line.separator") +
				"Score = " + _score.score+System.getProperty("line.separator") + 
				"Caught = "+_score.kills);
		
		// fill the enemy array 
		for (int i = 0; i < myEnemy.length; i++){
			myEnemy[i] = Create_Traveler ("Enemy");
			
		}
		// game loop ticks every 50 ms 
		_bucket_timer = new Timer(true);
		// Timer(true) runs on a daemon thread: first run after 20 ms, then every 50 ms at a fixed
		// rate, so late runs are caught up in bursts.
		_bucket_timer.scheduleAtFixedRate(new Timer_Task(), 20, 50);
		
	
		
	}
	
		
	private class Timer_Task extends TimerTask {
		@Override
		public void run () {
			TimerMethod();	
		}			
	}
	

	private void TimerMethod () {
		// TimerTask runs off the UI thread, and views may only be changed on the UI thread.
		_avars.my_Activity.runOnUiThread(timer_Tick);
	}

	// what is to be executed 
	public Runnable timer_Tick = new Runnable () {
		
		public void run() {
			// While paused the loop stands still: no life lost, no sprite made.
			if (_Game_Paused == true) {
				return;
			}
			good_guy._traveler_life--;
			// Cancelling stops future ticks, but one already posted can still run, which is why
			// isDestroying is also checked.
			if (good_guy.isDestroyed == true & isDestroying ==false) {
				if (_bucket_timer != null) {
					_bucket_timer.cancel();
					_bucket_timer = null;
				}
				isDestroying = true;
				_Destroy_Game();
			} else {
				Date date = new Date();
				long time = date.getTime();
				Ran_generator.setSeed(time); 
				//things to do per timer event 
				items_to_catch_monitor();
				}
			}
		};

			
	public void _Destroy_Game () {
		// fire off on end game, then destroy all enemies 
		if (_onEndGameListener != null) 
			EndGameListener();
		
		// Slots can be null because destroyed enemies are cleared in items_to_catch_monitor.
		for (int i = 0 ; i < myEnemy.length; i++) {
			if (myEnemy[i]!= null)
			myEnemy[i]._Destroy_Object();
		}
	}

	private void create_clouds () {
		for (int i =0 ; i < myClouds.length; i++) {
			if (myClouds [i] == null) {
				myClouds[i] = new Cloud (_avars);
				
				myClouds[i]._Default_Size = _ip._Default_Size;
				// nextInt needs a positive bound, so the width must exceed the cloud size plus 10.
				// The negative y starts the cloud above the screen.
				int x_Start = Ran_generator.nextInt(_avars.my_width-myClouds[i]._Default_Size-10);
				int y_Start = Ran_generator.nextInt(_avars.my_height/2)*-1;
				
				// Example: t_rand 9900 at level 1 gives t = 3 and speed 5. At level 4, t_rand 300
				// gives t = 2 and speed 4. Values above 9800 are about 2 percent and 9001 to 9800
				// about 8 percent.
				int t_rand = Ran_generator.nextInt(10000) ;
				int t ;
				if (t_rand > 9800) { t=_score.level+2; }
				else{if (t_rand > 9000) { t=_score.level+1; }
				else {if (t_rand < 500 & _score.level > 3) { t=_score.level-2; }
				else {if (t_rand < 1000 & _score.level > 2) { t=_score.level-1; }
				else {
					t=_score.level; } }}}
				int y_Speed =  t+2;
				
				myClouds[i]._Create_Object(x_Start,y_Start,0,y_Speed);
				myClouds[i]._Start_Move();
			
			}else {		
				if (myClouds[i] != null ) {
					// A destroyed cloud's slot is freed here and refilled on the next call.
					if (myClouds[i].isDestroyed == true) {
						myClouds[i] = null;
					}			
				}
			}
		}
	}
	
/*
 * CREATES ENEMY 
 * the enemy type is the current level, occasionally one or two above or below it 
 * it is placed at a random location on screen and moves randomly from level 3 on 
 */ 
	private Traveler Create_Traveler (String Traveler_Type) {
		// Same level spread as the clouds. t chooses the enemy image Enemies[t-1] and sets its
		// life.
		int t_rand = Ran_generator.nextInt(10000) ;
		int t ;
		if (t_rand > 9800) { t=_score.level+2; }
		else{if (t_rand > 9000) { t=_score.level+1; }
		else {if (t_rand < 500 & _score.level > 3) { t=_score.level-2; }
		else {if (t_rand < 1000 & _score.level > 2) { t=_score.level-1; }
		else { t=_score.level; } }}}
		long currentTime = System.nanoTime()*10+ 122192928000000000L;
		// Reseeding from nanoTime makes enemies created in the same tick land at different places.
		Ran_generator.setSeed(currentTime); 
		
		int x_Start = Ran_generator.nextInt(_avars.my_width-_ip._Default_Size);
		int y_Start = Ran_generator.nextInt(_avars.my_height- _ip._Default_Size);
		int y_Speed=0 ;
		int x_speed= 0;
		
		if (_score.level > 2) { 
			// nextInt(4) - 2 yields -2, -1, 0 or 1 pixels of drift per axis.
			y_Speed = Ran_generator.nextInt(4)-2;
			x_speed = Ran_generator.nextInt(4)-2;
		}
	
		// Passed as the life argument. A click removes 10, so a type-3 enemy with life 30 needs
		// three clicks.
		int value = t*10;
		Traveler temp = null;
		
		// The click handler caps the level at 6, so t stays at most 8 there and indexes
		// Enemies[0..7].
		if (t <= 10) {
			temp = new Traveler (_avars,_ip.Enemies[t-1]);
			temp._Default_Size = _ip._Default_Size;
			temp._tag = Traveler_Type;
			x_Start = Ran_generator.nextInt(_avars.my_width-temp._Default_Size);
			y_Start = Ran_generator.nextInt(_avars.my_height- temp._Default_Size);
			temp._Create_Object(x_Start, y_Start, x_speed, y_Speed, _ip.Enemies[t-1]._Still_image, true, value);
		} else {
			// if greater then 10 then pick a random one of the first 10 types 
			int RND = Ran_generator.nextInt(10);
			temp = new Traveler(_avars,_ip.Enemies[RND]);
			temp._Default_Size = _ip._Default_Size;
			temp._tag = Traveler_Type;
			x_Start = Ran_generator.nextInt(_avars.my_width-temp._Default_Size);
			y_Start = Ran_generator.nextInt(_avars.my_height- temp._Default_Size);
			temp._Create_Object(x_Start, y_Start, x_speed, y_Speed, _ip.Enemies[RND]._Still_image, true, value);	
		}
		// Every enemy shares one listener, which receives the clicked Traveler as an argument.
		temp._set_onClickListener(_Baddy_Click);
		temp._Start_Move();
		return temp;
	}
	
/*
 * CREATES Special
 * health adds 200 life points to the good guy, bomb is only removed on click 
*/
	
	private Traveler Create_Special_Traveler (String Traveler_Type) {
		long currentTime = System.nanoTime()*10+ 122192928000000000L;
		Ran_generator.setSeed(currentTime); 
		int x_Start = Ran_generator.nextInt(_avars.my_width-_ip._Default_Size-10);
		int y_Start = Ran_generator.nextInt(_avars.my_height- _ip._Default_Size-10);
		int y_Speed =0 ;
		int x_speed= 0;
		
		if (_score.level > 2) { 
			y_Speed = Ran_generator.nextInt(4)-2;
			x_speed = Ran_generator.nextInt(4)-2;
		}
		
		Traveler temp = null;
		// Compares references; the literals passed from Level_Increase are interned constants, so
		// they match. Only "Health" or "Bomb" fill temp.
		if (Traveler_Type == "Health") {
			 temp = new Traveler (_avars,_ip.Health);
			 temp._tag = Traveler_Type;
			 temp._Create_Object(x_Start, y_Start, x_speed, y_Speed, _ip.Health._Still_image, true, 10);
		}
		if (Traveler_Type == "Bomb") {
			 temp = new Traveler (_avars,_ip.Bomb);
			 temp._tag = Traveler_Type;
			 temp._Create_Object(x_Start, y_Start, x_speed, y_Speed, _ip.Bomb._Still_image, true, 10);
		}
		
		// Pickups use the goody handler instead of the enemy one.
		temp._set_onClickListener(_Goody_Click);
		temp._Start_Move();
		
		return temp;
	}
	 
	private void Level_Increase () {
		// The pickups are not kept in any array, so they are neither refilled nor destroyed by
		// _Destroy_Game.
		Create_Special_Traveler ("Health");
		Create_Special_Traveler ("Bomb");
	}
	
	private Traveler._OnClickListener _Baddy_Click = new Traveler._OnClickListener() { 
		public void onAvailableChecked (Traveler this_tra, View _view) {
			if (this_tra.isDestroying == false) {
				Log.d("POPGame2","_Baddy_Click");
				// Each click costs 10 life, and from level 3 on it also sends the enemy in a new
				// random direction.
				this_tra._traveler_life = this_tra._traveler_life - 10 ;
				if (_score.level > 2) { 
					int y_Speed = Ran_generator.nextInt(4)-2;
					int x_speed = Ran_generator.nextInt(4)-2;
					this_tra._Change_Direction(x_speed, y_Speed);
				}
				if (this_tra._traveler_life <=0) {
					// Awards score from _traveler_life_max, because the current life is already at
					// or below zero.
					this_tra._Set_destroy_animation_move_to_Piont(0, 0);
					this_tra._Destroy_Object();
					_score.kills++;
					_score.score = _score.score + this_tra._traveler_life_max; 
					post_score();
				}
				int Current_Level = _score.level;
				// With _Number_Bad_Guys 10: kills 0 to 10 give level 1, 11 to 20 level 2, 21 to 40
				// level 3, 41 to 80 level 4, 81 to 100 level 5, and anything higher level 6.
				if (_score.kills <= _ip._Number_Bad_Guys) {
					_score.level=1;					
				}else{
					if (_score.kills <= _ip._Number_Bad_Guys*2) {
						_score.level=2;					
					}else{
						if (_score.kills <= _ip._Number_Bad_Guys*4) {
							_score.level=3;					
						}else{
							if (_score.kills <= _ip._Number_Bad_Guys*8) {
								_score.level=4;					
							}else{
								if (_score.kills <= _ip._Number_Bad_Guys*10) {
									_score.level=5;					
								}else{
									if (_score.kills <= _ip._Number_Bad_Guys*12) {
										_score.level=6;					
									}else{
										_score.level=6;
									}
								}
							}
						}
					}
				}
				
				// The level is worked out again on every click of a live enemy, but pickups appear
				// only when the value changes.
				if (Current_Level !=_score.level) {
					Log.d("POPGame2","Level up" );
					post_score();
					Level_Increase ();
					
				}
				
			}
		}
	};
	
	
	private Traveler._OnClickListener _Goody_Click = new Traveler._OnClickListener() { 
		public void onAvailableChecked (Traveler this_tra, View _view) {
			// A bomb click only removes the bomb. A health click adds 200 life, which is 10
			// seconds of ticks.
			if (this_tra._tag == "Health") {
				Log.d("POPGame2","_Goody_Click");
				good_guy._traveler_life = good_guy._traveler_life + 200;
			}
			this_tra._Destroy_Object ();
		}
	};
	
	/**
	 * Holds a single listener; setting a new one replaces the last.
	 */
	public void _set_onEndGameListener(_OnEndGameListener listener) {
		_onEndGameListener = listener;
	}
	private void EndGameListener () {
		if (_onEndGameListener != null) {
			_onEndGameListener.onAvailableChecked (_score) ;
		}
	}
	public interface _OnEndGameListener {
		public void onAvailableChecked (Score score);
	}
	private _OnEndGameListener _onEndGameListener = null;
	
	
	
	
	
	// display score
	private void post_score() {
		// The wave shown is num_waves_counter + 1, out of _num_waves.
		_score_board.setText("Level = " + _score.level + System.getProperty("line.separator") +
				"Attack Wave = ("+(num_waves_counter+1)+"/"+_ip._num_waves+")" + System.getProperty("line.separator") +
				"Score = " + _score.score+System.getProperty("line.separator") + 	"Kill = "+_score.kills);
		
		
	}
	
	/**
	 * Prevents a tick from re-entering the refill pass while it is already running.
	 */
	private boolean items_to_catch_monitor_in = false;
	private void items_to_catch_monitor () {
		if (items_to_catch_monitor_in== false) {
			items_to_catch_monitor_in = true;
			
			
			for (int i= 0; i < myEnemy.length;i++){
				if (myEnemy [i] == null) {
					// A slot cleared this tick for a destroyed enemy is refilled on the following
					// tick.
					myEnemy[i]= Create_Traveler ("Enemy");
				}if (myEnemy[i] != null ) {
					if (myEnemy[i].isDestroyed == true) {
						myEnemy[i] = null;
					}			
				}
			}
			create_clouds ();

			items_to_catch_monitor_in=false;
		
		}

	}
	
	
	private boolean resume_dialog_open = false ;
	
	@Override
	public void onPause ()	{
		// The timer keeps firing; each tick checks this flag and returns at once.
		if (_Game_Paused !=true) {
			_Game_Paused = true;
		}
		
	}
	@Override
	public void onResume () {
		// Ticks resume draining life and spawning from where they stopped.
		if (_Game_Paused ==true) {
			_Game_Paused = false;
		}
		
	}


}
