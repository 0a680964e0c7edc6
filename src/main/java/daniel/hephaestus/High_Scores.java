/*
 * Keeps up to ten scores in a file named "highscores" in the app's files directory, one
 * "name,kills,level,score" line each, with the highest first. High_Score reads the file into an
 * array, adds the new score, sorts it, fills a table with the results and deletes the file.
 * Save_Score then writes the sorted array back, but it writes only when the file is absent, so it
 * depends on that earlier delete. The AGolbal_Vars instance serves only as the context source and
 * the comma splitter.
 */
package daniel.hephaestus;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class High_Scores {
	private String File_location ="";
	private String Folder_location ="";
	private AGolbal_Vars _avars = null; 

	public High_Scores(Context c,Activity a ){
		// A separate AGolbal_Vars is built only for its context and split helper; its display
		// metrics are read but unused here.
		_avars = new AGolbal_Vars(c,a);
		Folder_location = _avars.my_Current_Context.getFilesDir().toString(     );
		File_location =   Folder_location + "/" +"highscores";
	}

	/**
	 * Does nothing when the file already exists. Otherwise it writes slots 10 down to 1, so an
	 * ascending-sorted array is stored highest first.
	 */
	public  void Save_Score(Score[] scores) {
		  // It is wise to check to see if the folder in data directory exists, if not create it and the text file.
	  boolean  success = false;
	  try{
		success =  new File(Folder_location).isDirectory();
		if (!success)
	 	{
			success =  new File(Folder_location).mkdir();
		}
		File file = new File(File_location  );   
			if ( !file.exists()) 
			{
 				success = file.createNewFile();
 				 RandomAccessFile temp_file = new  RandomAccessFile(File_location , "rw");
 			
 				 // index 0 holds the lowest score after sorting and is dropped
 				 for (int j=scores.length-1; j>0; j--) {
 					 String temp_string = scores[j].name + "," +
							 			  scores[j].kills+  "," +
							 			  scores[j].level + "," +
							 			  scores[j].score + "\n";
              	     // Seeking to the current length appends each line after the previous one.
              	     temp_file.seek(file.length(  ));
              	     temp_file.writeBytes(temp_string);
  				}
 				temp_file.close();
			} 
		}catch (IOException e) {
			e.printStackTrace();
		}	 
	}
	/**
	 * Ascending sort by score that repeats passes until one makes no swap. The strict comparison
	 * never swaps equal scores, so ties keep their slot order.
	 */
	private static void bubbleSort2(Score[] scores)
	 {
	  boolean doMore = true;
	  while (doMore) 
	  {
	   doMore = false;  // assume this is our last pass over the array
	   for (int i=0; i<scores.length-1; i++) 
	   {
		   if (scores[i].score >scores[i+1].score) 
	       {
	    	   Score temp = scores[i];
	        scores[i] = scores[i+1];
	        scores[i+1] = temp;
	        doMore = true;  // after an exchange, must look again 
	       }
	   }
	  }
	 }	
	/**
	 * Reads up to 10 stored scores into slots 9 down to 0, so empty slots sort below a stored
	 * score they equal, and puts the new score in slot 10. It then sorts, shows the table highest
	 * first and rewrites the file, so 11 candidates become 10 kept.
	 */
	public void High_Score( Score newscore,TableLayout t_high_scores,String CathesOrKills){
		// Slots 0 to 9 take file entries and slot 10 the new score.
		Score[] High_scores = new  Score[11];
		for (int j=0;j<High_scores.length; j++ ) High_scores[j] = new Score();
		try{
			boolean  success =  new File(Folder_location).isDirectory();
			if (!success)
			{ 
				success =  new File(Folder_location).mkdir();
			}
			File file = new File(File_location);   
			if ( !file.exists()) 
			{
 				success = file.createNewFile();
			} 
			RandomAccessFile temp_file = new  RandomAccessFile(File_location , "rw");
			String Score_info[] = null;					
			String inp = temp_file.readLine();
			// The first file line, the highest score, goes to slot 9; lines after the tenth are
			// not read.
			int i = 9;
			while ( inp != null && i>=0){
				Score_info = _avars.Split_string_comma( inp);
				// A line without exactly four fields, such as a name containing a comma, becomes a
				// blank entry with level 1. A non-numeric number field throws
				// NumberFormatException, which the IOException catch does not handle.
				if (Score_info.length == 4){
					High_scores[i].name  = 	Score_info[0];
					High_scores[i].kills = 	Integer.parseInt(Score_info[1]);
					High_scores[i].level = 	Integer.parseInt( Score_info[2]);
					High_scores[i].score =	Integer.parseInt( Score_info[3]);  
				}else 
				{
					High_scores[i].name  = ""; 
					High_scores[i].kills = 0;
					High_scores[i].level = 1;
					High_scores[i].score = 0;
				}
				inp = temp_file.readLine();
				i--;
			}
			temp_file.close();
			// Deleting here lets the later Save_Score call recreate the file.
			file.delete();
		High_scores[10].name = newscore.name;
		High_scores[10].kills = newscore.kills;
		High_scores[10].level = newscore.level;
		High_scores[10].score = newscore.score;
		// Marks the entry whose row is highlighted in the table.
		High_scores[10].the_new_score = true;
		bubbleSort2(High_scores);


		// Header row; the CathesOrKills text labels the kills column.
		TableRow temp_row  = new TableRow(_avars.my_Current_Context ); 
		TextView temp_name = new TextView( _avars.my_Current_Context); 
		temp_name.setText("Player"   );
		temp_name.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
		temp_row.addView(temp_name);
		TextView temp_name1 = new TextView(_avars.my_Current_Context );
		temp_name1.setText("|	" + CathesOrKills  );
		temp_name1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
		temp_row.addView(temp_name1);
		TextView temp_name2 = new TextView(_avars.my_Current_Context );
		temp_name2.setText("|	Level"  );
		temp_name2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
		temp_row.addView(temp_name2);
		TextView temp_name3 = new TextView(_avars.my_Current_Context );
		temp_name3.setText("|	Score"  );
		temp_name3.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
		temp_row.addView(temp_name3);
		temp_row.setBackgroundColor( Color.rgb(69,22,164) );
		t_high_scores.addView(temp_row);
		// Walks from the end because the sort is ascending, so the highest score appears first.
		// Empty names are skipped, and so is slot 0, which Save_Score drops.
		for (int c= High_scores.length-1; c>0;c--){
			if(!High_scores[c].name.contentEquals("")) 
			{
				TableRow temp_row1  = new TableRow(_avars.my_Current_Context);
				TextView temp_name4 = new TextView( _avars.my_Current_Context);
				temp_name4.setText(High_scores[c].name );
				temp_name4.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
				temp_row1.addView(temp_name4);
				TextView temp_name5 = new TextView( _avars.my_Current_Context);
				temp_name5.setText("|	" + High_scores[c].kills );
				temp_name5.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
				temp_row1.addView(temp_name5);
				TextView temp_name6 = new TextView( _avars.my_Current_Context);
				temp_name6.setText("|	" + High_scores[c].level);
				temp_name6.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
				temp_row1.addView(temp_name6);
				TextView temp_name7 = new TextView( _avars.my_Current_Context);
				temp_name7.setText("|	" + High_scores[c].score );
				temp_name7.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,(float).25));
				temp_row1.addView(temp_name7);
				// The new score's row gets a blue background; all other rows stay transparent.
				if (High_scores[c].the_new_score ==true){ 
					temp_row1.setBackgroundColor(Color.rgb(61,116,210));
				}else {
					temp_row1.setBackgroundColor(Color.TRANSPARENT );
				}
				t_high_scores.addView(temp_row1);
			}
		}
		// Slot 0, the lowest of the 11 entries, is not written, so at most ten are kept.
		Save_Score(	High_scores);
		}catch (IOException e) {
			e.printStackTrace();
		}	
	}


}
