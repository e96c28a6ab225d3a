package feed;

/**
 * One post of the social feed.
 */
public class FeedItem {
    /**
     * No defaults: a field that is not set stays null.
     */
    public String desc;
    public String thumb;
    public String operator;
}
