package ge.infos.infocity.data.company;

import io.realm.RealmObject;

/**
 * One news entry of a company; the last one is shown as the special offer.
 */
public class CompanyNewsItem extends RealmObject {
    /**
     * The offer dialog looks an item up by this id with findFirst, so a repeated id shows only the
     * first match.
     */
    private int id;
    private String title;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
