/*
 * A data holder with public fields and no behavior; all fields are text, including time, which is
 * kept unparsed.
 */
package app.model;

/**
 * One official (system) message of Result.records, as OffmsgAdapter shows it. A row with a linkUrl
 * opens that page.
 */
public class OfficialMessage {
    public String title;

    public String content;

    public String time;

    public String imageUrl;

    public String linkUrl;
}
