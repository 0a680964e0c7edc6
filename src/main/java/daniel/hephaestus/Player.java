/*
 * Stores a single player name as the first line of a file named "Name_Keeper" in the app's files
 * directory. load_name creates the folder and file if needed and returns that line, or "" when the
 * file is empty or an IOException occurs. save_name deletes the file and writes the name again,
 * followed by a newline.
 */
package daniel.hephaestus;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Player { 

	private String File_name = "Name_Keeper";
	private String Folder_location ="";
	private Context context = null;

	public Player(Context c){
		context = c;
		Folder_location = context.getFilesDir().toString(     );
	}


public String load_name() {	
	  boolean  success = false;
	  String name = null;
	  try{
		success =  new File(Folder_location).isDirectory();
		if (!success)
	 	{
			Log.i(this.toString(),"no success");
			success =  new File(Folder_location).mkdir();
		}
		File file = new File( Folder_location + "/" + File_name);   
		if ( !file.exists()) 
		{
			Log.d("Player","Create File");
 			success = file.createNewFile();
		} 
 		RandomAccessFile temp_file = new  RandomAccessFile(Folder_location + "/"+File_name, "rw");
 		// Only the first line is read; a new file yields null, which becomes "".
 		name= temp_file.readLine();
 		temp_file.close();
 		if(name == null )
 			name = "";
	}catch (IOException e) {
		Log.d("Player", "ERROR");
		e.printStackTrace();
		name ="";
	}
	return name;
}

public void save_name(String temp) {	
	  boolean  success = false;
	  try{
		success =  new File(Folder_location).isDirectory();
		if (!success)
	 	{
			success =  new File(Folder_location).mkdir();
 
		}
		File file = new File( Folder_location + "/"+File_name);   
		// Deleting first ensures the new file holds only this name.
		file.delete();
		if ( !file.exists()) 
		{
			Log.i(this.toString(),"Create File");
 			success = file.createNewFile();
		} 
 		RandomAccessFile temp_file = new  RandomAccessFile(Folder_location + "/"+File_name, "rw");
 		temp_file.writeBytes(temp+"\n");
 		temp_file.close();
	}catch (IOException e) {
		e.printStackTrace();
	}
	 
}

}
