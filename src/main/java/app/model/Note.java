package app.model;

public class Note {
    @q7.c_2("mahren")
    public String text;

    /**
     * Starts text as an empty string instead of null.
     */
    public Note() {
        this.text = "";
    }
}
