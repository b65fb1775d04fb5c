package ge.infos.infocity.data.company;

import io.realm.RealmObject;

/**
 * Realm-persisted recommended company shown as a tile on the home screen; company_id is the
 * company opened when the tile is tapped.
 */
public class RecommendedCompanyItem extends RealmObject {
    private int id;
    /**
     * Separate from id: id names the tile, company_id the company it opens.
     */
    private int company_id;
    private String title;
    /**
     * photo and crop_cover_photo are two separate values. Nothing here derives one from the other.
     */
    private String photo;
    private String crop_cover_photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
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

    public String getCrop_cover_photo() {
        return crop_cover_photo;
    }

    public void setCrop_cover_photo(String crop_cover_photo) {
        this.crop_cover_photo = crop_cover_photo;
    }
}
