/*
 * A Realm model for a blog post: two private fields, title and description, each read and written
 * through a plain getter and setter pair with no checks.
 */
package ge.infos.infocity.data;

import io.realm.RealmObject;

/**
 * Realm-persisted blog post; description holds the post's HTML.
 */
public class BlogListItem extends RealmObject {
    /**
     * Shown as the row text by BlogListAdapter.
     */
    private String title;
    private String description;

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
