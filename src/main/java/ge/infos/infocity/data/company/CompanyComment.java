package ge.infos.infocity.data.company;

import io.realm.RealmObject;

/**
 * A user's rating of a company: the comment and the points given.
 */
public class CompanyComment extends RealmObject {
    private String comment;
    /**
     * The points are stored as a plain int, and no range is checked here.
     */
    private int point;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
