package app.movie.ui;

/**
 * One row of a list screen. Every field starts as "" because each screen fills only its own
 * fields and RowAdapter reads some of them on every row.
 */
public class MovieItem {
    public String id = "";
    public String title = "";
    public String poster = "";
    public String year = "";
    public String genre = "";
    public String story = "";
    public String lang = "";
    public String age = "";
    public String subtitle = "";
    public String dubbed = "";
    public String number = "";
    public String gross = "";
    public String week = "";
    public String total = "";
    public String win = "";
    public String inner = "";
    public String time = "";
    public String season = "";
    public String code = "";
    public String url = "";
    public String extra = "";
    public String active = "";
    public String reply = "";
    public String text = "";
    public String sender = "";
    public String date = "";
    public String kind = "";
    public String type = "";
}
