package daniel.hephaestus;

import android.app.Activity;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A cloud image that a timer moves across the layout. It removes itself once it leaves the screen
 * bounds.
 */
public class Cloud extends Activity {
	private ImageView cloud = null;
	private Timer cloud_timer;
	private Random Ran_generator = new Random(10);
	private int Loc_X = 0;
	private int Loc_y = 0;
	private int Loc_cloud_movement_amount_x = 0;
	private int Loc_cloud_movement_amount_y = 0;
	public int _Default_Size = 75;
	private int Given_Size = 0;
	private int Scaled_Size = 0;
	public boolean isDestroyed = true;
	
	private AGolbal_Vars avars;
	public Cloud( AGolbal_Vars tvars){

		avars = tvars;
	}
	public void _Create_Object(int x,int y,int cloud_movement_amount_x,int cloud_movement_amount_y ){
		isDestroyed = false;
		cloud = new ImageView(avars.my_Current_Context);
		Date date = new Date();
		long time = date.getTime();
		// The generator is reseeded from the clock on each creation; nanoTime makes clouds created
		// in the same millisecond differ.
		Ran_generator.setSeed(time + System.nanoTime());
		// nextInt(5) returns 0 to 4.
		int  temp = Ran_generator.nextInt(5);
		 
		switch (temp) {
		  case 0: cloud.setBackgroundResource(R.drawable.cloud);
		          break;
		  case 1: cloud.setBackgroundResource(R.drawable.cloud2);
		          break;
		  case 2: cloud.setBackgroundResource(R.drawable.cloud3);
		          break;
		  case 3: cloud.setBackgroundResource(R.drawable.cloud4);
		          break;
		  case 4: cloud.setBackgroundResource(R.drawable.cloud5);
		          break;
		  default: cloud.setBackgroundResource(R.drawable.cloud2);
		  	      	break;
		}
		Loc_X = x;
		Loc_cloud_movement_amount_x = cloud_movement_amount_x ;
		Loc_y = y;
		Loc_cloud_movement_amount_y = cloud_movement_amount_y;
		// Scaled from the size last given, so at density 2, 75 becomes 150 on every call.
		if (_Default_Size != Scaled_Size){ Given_Size = _Default_Size;}
		_Default_Size = Scaled_Size = Math.round(Given_Size* avars.my_Activity.getResources().getDisplayMetrics().density);
		
		avars.my_Current_view.addView(cloud, new AbsoluteLayout.LayoutParams( _Default_Size ,  _Default_Size ,Loc_X , Loc_y));
		
	}
	/**
	 * cloud_timer is set only in _Start_Move, so that has to run first.
	 */
	public void _Destroy_Object(){
		cloud_timer.cancel();
		avars.my_Current_view.removeView(cloud);
		isDestroyed = true;
	}
	
	public void _Move_Object(int x, int y){
		Loc_X = x;
		Loc_y = y;
		cloud.setLayoutParams( new AbsoluteLayout.LayoutParams( _Default_Size,  _Default_Size, Loc_X ,Loc_y));
		
	}
	public void _Start_Move(){
		cloud_timer = new Timer(true);
		// Starts after a 20 ms delay, then ticks every 50 ms. The timer thread is a daemon thread.
		cloud_timer.scheduleAtFixedRate(new Timer_Task(),20,50 );
		
	}
	public void _Stop_Move(){
		cloud_timer.cancel();
	}
	/**
	 * Runs on the UI thread through runOnUiThread, because views can only be changed there.
	 */
	private Runnable timer_Tick = new Runnable() {    
	    public void run() {     
	    
		 	if (isDestroyed)
		 	{
		 		_Destroy_Object();
		 	}else{
		    	_Move_Object(( Loc_X + Loc_cloud_movement_amount_x), ( Loc_y + Loc_cloud_movement_amount_y) );
		    	// Removed once it is past the right edge, or more than its own width past the left
		    	// edge.
		    	if ((Loc_X > avars.my_width ) || 
		    		(Loc_X < ((-1)*_Default_Size)))
		    	{
		      		_Destroy_Object();	
		    	
		    	}
		    	// Vertically it may drift up to a full screen height above the top before removal.
		    	if ((Loc_y > avars.my_height) || 
		    		(Loc_y < ((-1)*avars.my_height)))
		    	{
		      		_Destroy_Object();	
		    
		    	}
		 	}
	 	}
	    };//timer_Tick
	    private void TimerMethod()
	    {     
	    //This method is called directly by the timer    
	    //and runs in the same thread as the timer.     
	    //We call the method that will work with the UI    
	    //through the runOnUiThread method.   
	    runOnUiThread(timer_Tick);    
	    }	
	private class Timer_Task extends TimerTask    
    {          
    //This timer calls the intermediate Method    
    public void run()    
    {     
      
		 TimerMethod();
    }//run   
    }//Timer_Task	
}
