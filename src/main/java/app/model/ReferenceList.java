package app.model;

import java.util.List;

/**
 * Wraps one list; references is null until assigned, not empty.
 */
public class ReferenceList {
    @q7.c_2("ssbn")
    public List<Reference> references;

}
