/*
 * Holds the screen size and density, a set of insulin dose and carb-ratio settings, two tilt
 * adjustments and a user name, and persists the settings as one comma-separated line in a file.
 * The constructor reads display metrics and sets dose defaults, Load_Saved_Vars overwrites them
 * from the file, and Save_Saved_Vars rewrites the file from the fields in the same order.
 * _Setup_SensorManager scales the tilt adjustments by density and registers an accelerometer
 * listener that keeps mSensor_roll and mSensor_pitch updated for other code to read.
 * _UnSetup_SensorManager or finalize unregisters that listener.
 */
package daniel.hephaestus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.widget.AbsoluteLayout;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class AGolbal_Vars extends Activity {
	/**
	 * Pixel width and height and the density factor, filled by the constructor; the density is
	 * later used to scale the tilt adjustments.
	 */
	public int my_width = 0;
	public int my_height = 0;
	public float my_density = 0;
	
	public boolean Fast_Acting = false;
	public String Fast_Acting_Insulin = "Humalog";
	public int Fast_Acting_Breakfast_Insulin = 0;
	public int Fast_Acting_Lunch_Insulin = 0;
	public int Fast_Acting_Supper_Insulin = 0;
	public int Fast_Acting_Bedtime_Insulin = 0;
	public int Fast_Acting_Carb_Ratio = 0;
	public String User_Name = "";
	/**
	 * Extra offsets added to non-zero roll and pitch readings; they are stored as fields 7 and 8
	 * of the saved line and are multiplied by density in _Setup_SensorManager.
	 */
	public int mSensor_roll_adjustment = 7;
	public int mSensor_pitch_adjustment = 7;
	
	public boolean Paid_Version = true;
	private SensorManager mSensorManager = null;// the screen will use the sensor so pass it up here
	/**
	 * Outputs of the accelerometer listener, rewritten at most once every 75 ms.
	 */
	public float mSensor_roll = 0, mSensor_pitch = 0;
	/**
	 * While true, the next accepted reading's pitch is stored in mSensor_pitch_adjustment_zero as
	 * the level baseline.
	 */
	private boolean mSensor_1st_run = true;		
	private float mSensor_pitch_adjustment_zero = 0;
	/**
	 * Time of the last accepted reading, used by the listener to throttle updates.
	 */
	private long  lastUpdate = System.currentTimeMillis();;
	
	public Boolean _Background_async_process_Complete = true;
	public Context my_Current_Context;
	public Activity my_Activity;
	public AbsoluteLayout my_Current_view;
	
	public AGolbal_Vars(Context my_Current_Context_temp,
			            Activity my_activity_temp) {
		my_Current_Context = my_Current_Context_temp;
		my_Activity =my_activity_temp;
		my_width = my_Activity.getResources().getDisplayMetrics().widthPixels;
		my_height = my_Activity.getResources().getDisplayMetrics().heightPixels;
		my_density = my_Activity.getResources().getDisplayMetrics().density;
		Log.d("AGolbal_Vars", "widthPixels="+my_width+ "heightPixels="+ my_height + "densityDpi=" +my_density);
		Fast_Acting = false;
		Fast_Acting_Insulin = "Humalog";
		Fast_Acting_Breakfast_Insulin = 12;
		Fast_Acting_Lunch_Insulin = 14;
		Fast_Acting_Supper_Insulin = 16;
		Fast_Acting_Bedtime_Insulin = 0;
		Fast_Acting_Carb_Ratio = 5;
		User_Name="";
	}
	 /**
	  * When setup was never called, mSensorManager is null, the call throws, and the catch only
	  * logs.
	  */
	 @Override
    protected void finalize() throws Throwable {
		try{
			mSensorManager.unregisterListener(myOrentationChange2);
		}catch(Exception ex){
			Log.d("AGolbal_Vars","mSensorManager.unregisterListener(myOrentationChange);");
			}
    }

	public  void Set_My_Current_view(AbsoluteLayout My_Current_view_temp ){
		my_Current_view = My_Current_view_temp;
		
	}
	
	/**
	 * A null input returns null; String.split drops trailing empty strings, so "a,b,," yields two
	 * elements.
	 */
	public String[] Split_string_comma (String aString) {
		//a null is an aspect of Java  unlike other OOP languages.
		String[] splittArray = null; 
		if (aString == null) 
		  return splittArray;

		  splittArray = aString.split(",");
		 
		  return splittArray;
		}
	public String[] Split_string_space (String aString) {
		//a null is an aspect of Java  unlike other OOP languages.
		String[] splittArray = null; 
		if (aString == null) 
		  return splittArray;

		  splittArray = aString.split(" ");
		 
		  return splittArray;
		}
	/**
	 * True only when the folder is a directory and the file exists; the folder and file names are
	 * joined with no separator added.
	 */
	public boolean File_Exists(){
		boolean  success = false;
		success =  new File(my_Current_Context.getString(R.string.app_Folderloc)).isDirectory();//just check to see that we have the correct path
		if (success){
			File file = new File(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName ));   
			if ( file.exists()){
				return true;
			}
		} 
		return false;	
	}
	/**
	 * The same check as File_Exists, but for the second file name.
	 */
	public boolean _Old_DB_Exists(){
		boolean  success = false;
		success =  new File(my_Current_Context.getString(R.string.app_Folderloc)).isDirectory();//just check to see that we have the correct path
		if (success){
			File file = new File(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName_BS ));   
			if ( file.exists()){
				return true;
			}
		} 
		return false;	
	}
	/**
	 * Creates the folder and file if missing, then reads only the first line; an empty file leaves
	 * every field at its current value. Only IOException is caught, so a line with fewer than nine
	 * fields or a non-numeric number field throws out of this method.
	 */
	public void Load_Saved_Vars( )
	{
		try{
		// It is wise to check to see if the folder in data directory exists, if not create it and the text file.
			boolean  success =  new File(my_Current_Context.getString(R.string.app_Folderloc)).isDirectory();
			if (!success)
		 	{
				success =  new File(my_Current_Context.getString(R.string.app_Folderloc)).mkdir();
				Log.d("Load_Saved_Vars()","success = new File(getString(R.string.app_Folderloc)).mkdir();");
			}
			File file = new File(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName ));   
			if ( !file.exists()) 
			{
 				success = file.createNewFile();
 				Log.d("Load_Saved_Vars()","file.createNewFile();");

			}
			RandomAccessFile temp_file = new  RandomAccessFile(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName ), "rw");
			String Saved_info[] = null;					
			String inp = temp_file.readLine();
			if ( inp != null ){
				Saved_info = Split_string_comma( inp);
				// Any first field containing "true" sets the flag; anything else clears it.
				if (Saved_info[0].contains("true" )){ Fast_Acting = true;}else{Fast_Acting = false;}								
				Log.d("Load_Saved_Vars()",Saved_info[0]);
				Fast_Acting_Insulin = Saved_info[1];
				Fast_Acting_Breakfast_Insulin =Integer.parseInt(Saved_info[2]);
				Fast_Acting_Lunch_Insulin = Integer.parseInt( Saved_info[3]);
				Fast_Acting_Supper_Insulin =Integer.parseInt( Saved_info[4]);
				Fast_Acting_Bedtime_Insulin =Integer.parseInt( Saved_info[5]);
				Fast_Acting_Carb_Ratio = Integer.parseInt(Saved_info[6]);
				mSensor_roll_adjustment = Integer.parseInt(Saved_info[7]);
				mSensor_pitch_adjustment = Integer.parseInt(Saved_info[8]);
				Log.d("Load_Saved_Vars()","test");
				// The name at index 9 is optional. A shorter line leaves User_Name unchanged.
				try{
					User_Name = Saved_info[9];
				}catch  (Exception e){}
				
								
				 Log.d("Load_Saved_Vars()","file loaded"+Fast_Acting_Breakfast_Insulin+Fast_Acting);
				
			} 
			temp_file.close();
		
		}catch (IOException e) {
			Log.d("Load_Saved_Vars()",e.getMessage());
			e.printStackTrace();
		}
		
	}
	/**
	 * Deletes the file and writes a single fresh line whose field order matches the indices read
	 * by Load_Saved_Vars.
	 */
	public void Save_Saved_Vars( ){
		try{
			//It is wise to check to see if the folder in data directory exists, if not create it and the text file.
			boolean  success =  new File(my_Current_Context.getString(R.string.app_Folderloc)).isDirectory();
			if (!success){
				success =  new File( my_Current_Context.getString(R.string.app_Folderloc)).mkdir();
				Log.d("Save_Saved_Vars()","success = new File( getString(R.string.app_Folderloc)).mkdir();");
			}
			File file = new File(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName ));   
			if ( file.exists()) // remove the file so we have fresh new start
			{
 				file.delete();
 				Log.d("Save_Saved_Vars()","file.delete();");
			}
			if ( !file.exists()) {
 				success = file.createNewFile();
 		
				RandomAccessFile temp_file = new  RandomAccessFile(my_Current_Context.getString(R.string.app_Folderloc) + my_Current_Context.getString(R.string.app_FileName ), "rw");
				// With the constructor defaults, untouched adjustments and an empty name this is
				// "false,<insulin>,12,14,16,0,5,7,7,\n". If _Setup_SensorManager has already run,
				// fields 7 and 8 hold the density-scaled values.
				String temp_string = Fast_Acting +
									 "," +  Fast_Acting_Insulin +
						             "," +  Fast_Acting_Breakfast_Insulin +
						             "," +  Fast_Acting_Lunch_Insulin +
						             "," +  Fast_Acting_Supper_Insulin +
						             "," +  Fast_Acting_Bedtime_Insulin+
						             "," +  Fast_Acting_Carb_Ratio +
						             "," +  mSensor_roll_adjustment +
						             "," +  mSensor_pitch_adjustment +
						             "," + User_Name +"\n";
				
				// The file was just created, so its length is 0 and the line is written at the
				// start.
				temp_file.seek(file.length());
				// writeBytes keeps only the low byte of each char.
				temp_file.writeBytes(temp_string);
				
				temp_file.close();
				Log.d("Save_Saved_Vars()","file saved"+Fast_Acting_Breakfast_Insulin+Fast_Acting);

			}
			
		}catch (IOException e) {
			Log.d("Save_Saved_Vars()",e.getMessage());
			e.printStackTrace();
		}
		
	}
	/**
	 * Each call multiplies the adjustments by density again: at density 2, 7 becomes 14, and a
	 * second call makes it 28. The baseline is reset so the next reading sets a new level pitch.
	 */
	public void _Setup_SensorManager(SensorManager t_sensor){
		mSensorManager = t_sensor; 
		mSensorManager.registerListener(myOrentationChange2, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME );
		mSensor_pitch_adjustment = Math.round(mSensor_pitch_adjustment*my_density);
		mSensor_roll_adjustment = Math.round(mSensor_roll_adjustment*my_density);
		mSensor_pitch_adjustment_zero = 0 ;
		mSensor_1st_run = true;
	}
	public void _UnSetup_SensorManager(){// can't do a simple null on this it has a callback referance to the main activity
		if (mSensorManager != null){
		mSensorManager.unregisterListener(myOrentationChange2);
		}
	}

	/**
	 * Converts accelerometer axes 0, 1 and 2 into roll and pitch values with a dead zone and fixed
	 * offsets.
	 */
	public SensorEventListener myOrentationChange2 = new SensorEventListener(){
		public void onAccuracyChanged(Sensor sensor, int accuracy) {;}
		public void onSensorChanged(SensorEvent event){
				if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER){return;}
				long curTime = System.currentTimeMillis();
				// Readings that arrive within 75 ms of the last accepted one are ignored.
				if ((curTime - lastUpdate) > 75){
				    lastUpdate = curTime;
				    int roll = Math.round(event.values[0] );
					int pitch = Math.round(event.values[1] );
					int z = Math.round(event.values[2] );
					if (mSensor_1st_run){mSensor_1st_run = false;mSensor_pitch_adjustment_zero = pitch;}
					// Roll is negated and moved away from zero by the adjustment: with adjustment
					// 7, roll 3 gives -(3+7) = -10, roll -3 gives 10, and roll 0 gives 0.
					if (roll < 0 ){mSensor_roll = -(roll -mSensor_roll_adjustment); }else
					if (roll > 0 ){mSensor_roll = -(roll +mSensor_roll_adjustment); }else
					if (roll ==0) {mSensor_roll = 0;}

					// When the z axis is below -1, its magnitude is added to pitch: z = -5 and
					// pitch 2 give 7.
					if(z <-1){pitch = pitch - z;}

					// Readings within 1 of the baseline give 0; otherwise the adjustment is added
					// away from zero. With baseline 0 and adjustment 7, pitch 4 gives 11, pitch -4
					// gives -11 and pitch 1 gives 0.
					if ( pitch < (mSensor_pitch_adjustment_zero -1)) 	{mSensor_pitch = pitch - mSensor_pitch_adjustment_zero -mSensor_pitch_adjustment;}else
					if ( pitch > (mSensor_pitch_adjustment_zero +1)) 	{mSensor_pitch = pitch - mSensor_pitch_adjustment_zero +mSensor_pitch_adjustment;}else
					{mSensor_pitch = 0;}
				}
		}
	};


	/**
	 * Shows a dialog on my_Activity whose single OK button only closes it.
	 */
	public void Msgbox(String temp_s ){
		AlertDialog alertDialog = new AlertDialog.Builder(my_Activity).create();
    	alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int which) {return;} });
    	alertDialog.setMessage(temp_s);
		alertDialog.show();
	}




}
