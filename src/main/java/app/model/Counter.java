package app.model;

/**
 * Annotation value "wannegan" also appears on Article.enabled, there with a Boolean.
 */
public class Counter {
    @q7.c_2("wannegan")
    public int value;

    public Counter() {
        this.value = 0;
    }
}
