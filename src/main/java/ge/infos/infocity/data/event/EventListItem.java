/*
 * A plain Realm model for one event, holding an int id, a title, a photo value, the start and end
 * each split into separate date and time strings, and a company name. Each field has a getter and
 * a setter and nothing else.
 */
package ge.infos.infocity.data.event;

import io.realm.RealmObject;

/**
 * Realm-persisted event for the home slider and the upcoming events list; dates and times are
 * kept as the server's strings.
 */
public class EventListItem extends RealmObject {
    private int id;
    private String title;
    private String photo;
    /**
     * Nothing here parses or checks these strings, so whatever format the server sends is stored
     * and returned as is.
     */
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;
    /**
     * The company is kept only as its name text, not as a link to a company object.
     */
    private String company_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
