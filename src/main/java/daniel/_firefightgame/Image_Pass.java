package daniel._firefightgame;

import android.graphics.Color;

import daniel.hephaestus.Traveler_Images;
import halloween.night.free.R;

/**
 * What a game is made of: the first two screens' content, the background, the sprite sets and the
 * counts. The enemy, cloud and life defaults are the values PopGame2 starts with.
 */
public class Image_Pass {
	public String Screen_1_Title = "";
	public int Screen_1_Image = R.drawable.forgotten;
	public String Screen_1_Info = "";
	public String Screen_2_gameplay_howto = "";

	public int Game_Background = R.drawable.background;
	public Traveler_Images Fighter = new Traveler_Images(R.drawable.forgotten);
	public Traveler_Images Health = new Traveler_Images(R.drawable.forgotten);
	public Traveler_Images Bomb = new Traveler_Images(R.drawable.jack0bomb);
	public Traveler_Images[] Enemies = new Traveler_Images[10];

	public int _score_board_color = Color.BLACK;
	public int _num_waves;
	public int _traveler_life = 60;
	public String _MY_ADmob_ID;
	public int _Number_Bad_Guys = 10;
	public int _Number_Clouds = 5;
	public int _Number_Weapons;
	public int _Default_Size = 75;

	public Image_Pass() {
		for (int i = 0; i < Enemies.length; i++) {
			Enemies[i] = new Traveler_Images(R.drawable.forgotten);
		}
	}

	public void _Setup_Screen_1(String title, int image, String info) {
		Screen_1_Title = title;
		Screen_1_Image = image;
		Screen_1_Info = info;
	}
}
