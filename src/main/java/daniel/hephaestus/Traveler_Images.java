/*
 * Holds the drawable resource ids that picture one game sprite: a still image, a name, and four
 * five-frame animation sets for creation, running, damage and destruction. Each set has a boolean
 * that starts false. Its matching setup method switches that boolean on and stores the five frames
 * in order, though a caller may also write any flag or field directly. Until a set is configured,
 * its frames keep their defaults.
 */
package daniel.hephaestus;

import halloween.night.free.R;

public class Traveler_Images {
	
	
	public int _Still_image =R.drawable.forgotten ;
	public String _Identity ="Forgotten";
	// / create animation values
	public boolean _anime_create =false;
	public int _Create_F1 =R.drawable.forgotten;
	public int _Create_F2 =R.drawable.forgotten;
	public int _Create_F3 =R.drawable.forgotten;
	public int _Create_F4 =R.drawable.forgotten;
	public int _Create_F5 =R.drawable.forgotten;
	// / running animation values
	public boolean _anime_run =false;
	public int _Run_F1 =R.drawable.forgotten;
	public int _Run_F2 =R.drawable.forgotten;
	public int _Run_F3 =R.drawable.forgotten;
	public int _Run_F4 =R.drawable.forgotten;
	public int _Run_F5 =R.drawable.forgotten;
	// damaged animation values
	public boolean _anime_damaged =  false;
	public int _Damaged_F1 =R.drawable.forgotten;
	public int _Damaged_F2 = R.drawable.forgotten;
	public int _Damaged_F3 = R.drawable.forgotten;
	public int _Damaged_F4 = R.drawable.forgotten;
	public int _Damaged_F5 = R.drawable.forgotten;

	// distroy animation values
	public boolean _anime_destry = false;
	public int _Destroy_F1 = R.drawable.destroy_1;
	public int _Destroy_F2 =R.drawable.destroy_2;
	public int _Destroy_F3 = R.drawable.destroy_3;
	public int _Destroy_F4 = R.drawable.destroy_4;
	public int _Destroy_F5 = R.drawable.destroy_5;

	/**
	 * Only the still image comes from the argument; every frame is reassigned the same default its
	 * initializer gives, while flags and _Identity keep their initial values.
	 */
	public Traveler_Images(int baseimage) {
		_Still_image =baseimage; 		
		
		_Create_F1 =R.drawable.forgotten;
		_Create_F2 = R.drawable.forgotten;
		_Create_F3 = R.drawable.forgotten;
		_Create_F4 = R.drawable.forgotten;
		_Create_F5 = R.drawable.forgotten;
		_Run_F1 = R.drawable.forgotten;
		_Run_F2 = R.drawable.forgotten;
		_Run_F3 = R.drawable.forgotten;
		_Run_F4 = R.drawable.forgotten;
		_Run_F5 = R.drawable.forgotten;
		
		_Damaged_F1 =R.drawable.forgotten;
		_Damaged_F2 =R.drawable.forgotten;
		_Damaged_F3 = R.drawable.forgotten;
		_Damaged_F4 = R.drawable.forgotten;
		_Damaged_F5 = R.drawable.forgotten;
		
		_Destroy_F1 = R.drawable.destroy_1;
		_Destroy_F2 = R.drawable.destroy_2;
		_Destroy_F3 = R.drawable.destroy_3;
		_Destroy_F4 = R.drawable.destroy_4;
		_Destroy_F5 =R.drawable.destroy_5;
	}	
	
	/**
	 * Frames are stored in argument order f1 to f5, and repeated ids are accepted.
	 */
	public void _Setup_Create(int f1, int f2, int f3, int f4, int f5){
		_anime_create = true;
		_Create_F1 = f1;
		_Create_F2 = f2;
		_Create_F3 = f3;
		_Create_F4 = f4;
		_Create_F5 = f5;			
	}
	
	public void _Setup_run(int f1, int f2, int f3, int f4, int f5){
		_anime_run = true;
		_Run_F1 = f1;
		_Run_F2 = f2;
		_Run_F3 = f3;
		_Run_F4 = f4;
		_Run_F5 = f5;			
	}
	
	public void _Setup_damaged(int f1, int f2, int f3, int f4, int f5){
		_anime_damaged = true;
		_Damaged_F1 = f1;
		_Damaged_F2 = f2;
		_Damaged_F3 = f3;
		_Damaged_F4 = f4;
		_Damaged_F5 = f5;			
	}
	
	public void _Setup_destroy(int f1, int f2, int f3, int f4, int f5){
		_anime_destry = true;
		_Destroy_F1 = f1;
		_Destroy_F2 = f2;
		_Destroy_F3 = f3;
		_Destroy_F4 = f4;
		_Destroy_F5 = f5;			
	}	
	
}
