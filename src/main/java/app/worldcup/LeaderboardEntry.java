package app.worldcup;

/** One row of the world-cup prediction leaderboard. */
public class LeaderboardEntry {
    public String id;
    public String name;
    /**
     * The prediction counts arrive as strings and must be parsed before numeric comparison.
     */
    public String correctPrediction;
    public String totalPrediction;
    public String photoUrl;
}
