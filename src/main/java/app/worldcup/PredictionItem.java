package app.worldcup;

/** One world-cup match of the prediction list, as the server lists it (strings as sent). */
public class PredictionItem {
    /**
     * isPredictable and isMatchFinished are strings, not booleans, as the server sends them.
     */
    public String isPredictable;
    public String country1Flag;
    public String country2Flag;
    public String gameId;
    public String gameDate;
    public String time;
    public String isMatchFinished;
}
