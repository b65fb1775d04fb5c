/*
 * Realm-stored photo given as two strings, origin_path and crop_path, which are set independently;
 * CompanyDetailedItem holds a list of these under photo.
 */
package ge.infos.infocity.data.company;

import io.realm.RealmObject;

public class CompanyPhoto extends RealmObject {
    private String origin_path;
    private String crop_path;

    public String getOrigin_path() {
        return origin_path;
    }

    public void setOrigin_path(String origin_path) {
        this.origin_path = origin_path;
    }

    public String getCrop_path() {
        return crop_path;
    }

    public void setCrop_path(String crop_path) {
        this.crop_path = crop_path;
    }
}
