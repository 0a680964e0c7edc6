package daniel.hephaestus;

/**
 * One game's result. An empty name marks an empty slot in High_Scores, and the level starts at 1.
 */
public class Score {
	public String name = "";
	public int kills = 0;
	public int level = 1;
	public int score = 0;
	public boolean the_new_score = false;
}
