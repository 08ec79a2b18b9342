package app.model;

import java.util.List;

public class Event {
    @q7.c_2("stickup")
    public int priority;

    @q7.c_2("willowy")
    public int duration;

    @q7.c_2("hebraism")
    public String name;

    /**
     * tags here is a list of Integer, unlike Article.tags, which holds Strings.
     */
    @q7.c_2("telegram")
    public List<Integer> tags;

}
