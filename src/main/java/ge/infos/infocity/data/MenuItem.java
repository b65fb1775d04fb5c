/*
 * A Realm model for one menu dish: title, description and price, each read and written through a
 * getter and setter pair with no checks.
 */
package ge.infos.infocity.data;

import io.realm.RealmObject;

/**
 * One dish of a company's food menu with its price.
 */
public class MenuItem extends RealmObject {
    private String title;
    private String description;
    /**
     * Stored as a float, and MenuListAdapter shows it with at most two decimals, so a value such
     * as 12.999 appears as "13".
     */
    private float price;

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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
