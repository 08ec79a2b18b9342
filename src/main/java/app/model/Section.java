package app.model;

/**
 * The section an Article belongs to ("lugsail"). Nothing reads its contents yet.
 */
public class Section {
}
