/*
 * Starts the game by setting up a portrait, title-less window and building the shared AGolbal_Vars
 * from the application context and this activity. It then fills an Image_Pass with intro text, the
 * background, sprite frames for the fighter, the health item and ten enemies, and tuning numbers.
 * Both go to a new FFControler, which gets an end-game listener that drops the controller and
 * finishes the activity. The cg field is the state the lifecycle methods share, and onPause and
 * onResume forward to the controller only while it is non-null.
 */
package halloween.night.free;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import daniel._firefightgame.FFControler;
import daniel._firefightgame.Image_Pass;
import daniel.hephaestus.AGolbal_Vars;

public class MainActivity extends Activity {

    /**
     * Null before onCreate reaches the controller construction and again after the end-game
     * listener has fired.
     */
    FFControler cg = null;
    
    
    private AGolbal_Vars avars; 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("MainActivity", "onCreate");
        
        // Window features must be requested before any content is added to the window, so this
        // runs first, right after the base onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
      	// Built before the controller because FFControler takes it as its first argument.
      	avars = new AGolbal_Vars(this.getApplicationContext(), this);
        
        Image_Pass ip = new Image_Pass();
        
        ip._Setup_Screen_1("Halloween Night Free", R.drawable.first_screen, "It\u2019s Halloween and there are many evil things afoot.  Spiders pumpkins bats and other nasty things.  ");
        ip.Screen_2_gameplay_howto = "HAHAHAHHAHAHHAHAHAHHAHAHA!";
        
        ip.Game_Background = R.drawable.background;
        
        
        //G girl setup.        
        ip.Fighter._Still_image = R.drawable.gg_movement_1;        
        // Create and run share the same five gg_movement frames, so both phases play one identical
        // sequence.
        ip.Fighter._Setup_Create(R.drawable.gg_movement_1, R.drawable.gg_movement_2, R.drawable.gg_movement_3, R.drawable.gg_movement_4, R.drawable.gg_movement_5 );
        ip.Fighter._Setup_run(R.drawable.gg_movement_1, R.drawable.gg_movement_2, R.drawable.gg_movement_3, R.drawable.gg_movement_4, R.drawable.gg_movement_5 );
        // Only the flag is set, not _Setup_destroy, so the fighter uses the default destroy_1 to
        // destroy_5 frames from Traveler_Images.
        ip.Fighter._anime_destry = true;
        
      //Health setup.        
        ip.Health._Still_image = R.drawable.medical01;        
        // The five slots alternate medical01, medical02, medical01, medical02, medical01, so the
        // sequence cycles between two images.
        ip.Health._Setup_Create(R.drawable.medical01, R.drawable.medical02, R.drawable.medical01, R.drawable.medical02, R.drawable.medical01 );
        ip.Health._Setup_run(R.drawable.medical01, R.drawable.medical02, R.drawable.medical01, R.drawable.medical02, R.drawable.medical01); 
        
        
        //Enemies setup
        //1        
        ip.Enemies[0]._Still_image = R.drawable.l1_movement_1;
		// Enemies is indexed 0 through 9 here, so the array in Image_Pass needs at least ten
		// entries or this throws ArrayIndexOutOfBoundsException.
		ip.Enemies[0]._Identity ="Pumpkin";
		ip.Enemies[0]._Setup_Create(R.drawable.l1_movement_1, R.drawable.l1_movement_2, R.drawable.l1_movement_3, R.drawable.l1_movement_4, R.drawable.l1_movement_5);
		ip.Enemies[0]._Setup_run(R.drawable.l1_movement_1, R.drawable.l1_movement_2, R.drawable.l1_movement_3, R.drawable.l1_movement_4, R.drawable.l1_movement_5);
		ip.Enemies[0]._anime_destry = true;
		
		//2 
		ip.Enemies[1]._Still_image = R.drawable.l2_movement_1;
		ip.Enemies[1]._Identity ="Rage";
		ip.Enemies[1]._Setup_Create(R.drawable.l2_movement_1, R.drawable.l2_movement_2, R.drawable.l2_movement_3, R.drawable.l2_movement_4, R.drawable.l2_movement_5);
		ip.Enemies[1]._Setup_run(R.drawable.l2_movement_1, R.drawable.l2_movement_2, R.drawable.l2_movement_3, R.drawable.l2_movement_4, R.drawable.l2_movement_5);
		ip.Enemies[1]._anime_destry = true;
		
		//3
		ip.Enemies[2]._Still_image = R.drawable.l3_movement_1;
		ip.Enemies[2]._Identity ="Jack";
		ip.Enemies[2]._Setup_Create(R.drawable.l3_movement_1, R.drawable.l3_movement_2, R.drawable.l3_movement_3, R.drawable.l3_movement_4, R.drawable.l3_movement_5);
		ip.Enemies[2]._Setup_run(R.drawable.l3_movement_1, R.drawable.l3_movement_2, R.drawable.l3_movement_3, R.drawable.l3_movement_4, R.drawable.l3_movement_5);
		ip.Enemies[2]._anime_destry = true;
		
		//4
		ip.Enemies[3]._Still_image = R.drawable.death_skull_m02;
		ip.Enemies[3]._Identity ="Death";
		// Unlike the other enemies, Death uses separate drawables for creation, c01 to c05, and
		// running, m01 to m05. Its still image is the second run frame.
		ip.Enemies[3]._Setup_Create(R.drawable.death_skull_c01, R.drawable.death_skull_c02, R.drawable.death_skull_c03, R.drawable.death_skull_c04, R.drawable.death_skull_c05);
		ip.Enemies[3]._Setup_run(R.drawable.death_skull_m01, R.drawable.death_skull_m02, R.drawable.death_skull_m03, R.drawable.death_skull_m04, R.drawable.death_skull_m05);
		ip.Enemies[3]._anime_destry = true;
		
		//5
		ip.Enemies[4]._Still_image = R.drawable.l5_movement_1;
		ip.Enemies[4]._Identity ="Spidy";
		ip.Enemies[4]._Setup_Create(R.drawable.l5_movement_1, R.drawable.l5_movement_2, R.drawable.l5_movement_3, R.drawable.l5_movement_4, R.drawable.l5_movement_5);
		ip.Enemies[4]._Setup_run(R.drawable.l5_movement_1, R.drawable.l5_movement_2, R.drawable.l5_movement_3, R.drawable.l5_movement_4, R.drawable.l5_movement_5);
		ip.Enemies[4]._anime_destry = true;
		
		//6
		ip.Enemies[5]._Still_image = R.drawable.l6_movement_1;
		ip.Enemies[5]._Identity ="Zombie";
		ip.Enemies[5]._Setup_Create(R.drawable.l6_movement_1, R.drawable.l6_movement_2, R.drawable.l6_movement_3, R.drawable.l6_movement_4, R.drawable.l6_movement_5);
		ip.Enemies[5]._Setup_run(R.drawable.l6_movement_1, R.drawable.l6_movement_2, R.drawable.l6_movement_3, R.drawable.l6_movement_4, R.drawable.l6_movement_5);
		ip.Enemies[5]._anime_destry = true;
		
		//7
		ip.Enemies[6]._Still_image = R.drawable.l7_movement_1;
		ip.Enemies[6]._Identity ="Mad Pumpkin";
		ip.Enemies[6]._Setup_Create(R.drawable.l7_movement_1, R.drawable.l7_movement_2, R.drawable.l7_movement_3, R.drawable.l7_movement_4, R.drawable.l7_movement_5);
		ip.Enemies[6]._Setup_run(R.drawable.l7_movement_1, R.drawable.l7_movement_2, R.drawable.l7_movement_3, R.drawable.l7_movement_4, R.drawable.l7_movement_5);
		ip.Enemies[6]._anime_destry = true;
		
		//8
		ip.Enemies[7]._Still_image = R.drawable.l8_movement_1;
		ip.Enemies[7]._Identity ="White Rage";
		ip.Enemies[7]._Setup_Create(R.drawable.l8_movement_1, R.drawable.l8_movement_2, R.drawable.l8_movement_3, R.drawable.l8_movement_4, R.drawable.l8_movement_5);
		ip.Enemies[7]._Setup_run(R.drawable.l8_movement_1, R.drawable.l8_movement_2, R.drawable.l8_movement_3, R.drawable.l8_movement_4, R.drawable.l8_movement_5);
		ip.Enemies[7]._anime_destry = true;
		
		//9
		ip.Enemies[8]._Still_image = R.drawable.l9_movement_1;
		ip.Enemies[8]._Identity ="Ugggg!";
		ip.Enemies[8]._Setup_Create(R.drawable.l9_movement_1, R.drawable.l9_movement_2, R.drawable.l9_movement_3, R.drawable.l9_movement_4, R.drawable.l9_movement_5);
		ip.Enemies[8]._Setup_run(R.drawable.l9_movement_1, R.drawable.l9_movement_2, R.drawable.l9_movement_3, R.drawable.l9_movement_4, R.drawable.l9_movement_5);
		ip.Enemies[8]._anime_destry = true;
		
		//10
		ip.Enemies[9]._Still_image = R.drawable.l10_movement_1;
		ip.Enemies[9]._Identity ="Jack's Revenge";
		ip.Enemies[9]._Setup_Create(R.drawable.l10_movement_1, R.drawable.l10_movement_2, R.drawable.l10_movement_3, R.drawable.l10_movement_4, R.drawable.l10_movement_5);
		ip.Enemies[9]._Setup_run(R.drawable.l10_movement_1, R.drawable.l10_movement_2, R.drawable.l10_movement_3, R.drawable.l10_movement_4, R.drawable.l10_movement_5);
		ip.Enemies[9]._anime_destry = true;
        
        ip._score_board_color = Color.WHITE;
        ip._num_waves = 5;
        ip._traveler_life = 150;
        ip._MY_ADmob_ID = "YOUR_ADMOB_PUBLISHER_ID";
        
        // Equals the ten Enemies entries filled above.
        ip._Number_Bad_Guys = 10;
        ip._Number_Clouds = 5;
        ip._Number_Weapons = 20;
        
        
        // The controller is created only after every Image_Pass field is filled. cg is assigned
        // before the listener is attached, so the listener's cg = null clears this same instance.
        cg = new FFControler(avars, ip );
        cg._set_onEndGameListener(controller_end);
    }
    
    //end game listener
    private FFControler._OnEndGameListener controller_end = new FFControler._OnEndGameListener() {
		// Runs as the controller's end-game listener. Clearing cg before finish() makes any later
		// onPause or onResume skip the controller while the activity winds down.
		@Override
		public void onAvailableChecked() {
			
			cg = null;
			MainActivity.this.finish();
		}
	}; 
  
    /**
     * Left empty without calling super, so the back key neither finishes the activity nor leaves
     * the game.
     */
    @Override
    public void onBackPressed() {
    	
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Log.d("MainActivity", "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("MainActivity", "onPause");
        // Guards the period after the end-game listener has cleared cg, when the activity can
        // still be paused before it is destroyed.
        if(cg != null) {
        	cg.onPause();
        }
      
    }
    
    @Override
    public void onResume() {
        super.onResume();
        Log.d("MainActivity", "onResume");
        // Same guard as in onPause. A resume after the game has ended does nothing, and no new
        // controller is created here.
        if(cg != null) {
        	cg.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("MainActivity", "onStop");
    }
        
}
