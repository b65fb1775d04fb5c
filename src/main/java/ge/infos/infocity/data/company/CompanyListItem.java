/*
 * Realm-stored summary of one company as shown in lists: title, category, photos, rating figures
 * and map points. BookmarksFragment finds rows by id, CategoriesFragment filters by
 * company_category_id and sorts by estimate_average, and CompanyListFragment filters on the city
 * of the first map entry. Those queries name fields as strings, so renaming a field here breaks
 * them only when they run.
 */
package ge.infos.infocity.data.company;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CompanyListItem extends RealmObject {
    private String cover_photo;
    private String crop_cover_photo;
    private String original_photo;
    /**
     * Compared by Realm's equalTo with the tapped CategoryItem's id; it reads 0 when unset, so
     * such a row matches no category with a non-zero id.
     */
    private int company_category_id;
    /**
     * Key for bookmark lookups and the value handed to DetailedFragment.setId when a row is
     * tapped.
     */
    private int id;
    private String title;
    private String page_name;
    private int premium_status;
    private String phone;
    private int rating_category;
    private int follower_count;
    /**
     * Sort key for top companies: CategoriesFragment orders by it from highest to lowest, and
     * equal values keep the order Realm returned them in.
     */
    private float estimate_average;
    private String category_name;
    private String small_photo;
    /**
     * CompanyListFragment checks only the first entry's city id; a null or empty list drops the
     * item whenever a city is chosen.
     */
    private RealmList<MapItem> map;

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getCrop_cover_photo() {
        return crop_cover_photo;
    }

    public void setCrop_cover_photo(String crop_cover_photo) {
        this.crop_cover_photo = crop_cover_photo;
    }

    public String getOriginal_photo() {
        return original_photo;
    }

    public void setOriginal_photo(String original_photo) {
        this.original_photo = original_photo;
    }

    public RealmList<MapItem> getMap() {
        return map;
    }

    public void setMap(RealmList<MapItem> map) {
        this.map = map;
    }

    public int getCompany_category_id() {
        return company_category_id;
    }

    public void setCompany_category_id(int company_category_id) {
        this.company_category_id = company_category_id;
    }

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

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public int getPremium_status() {
        return premium_status;
    }

    public void setPremium_status(int premium_status) {
        this.premium_status = premium_status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRating_category() {
        return rating_category;
    }

    public void setRating_category(int rating_category) {
        this.rating_category = rating_category;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public float getEstimate_average() {
        return estimate_average;
    }

    public void setEstimate_average(float estimate_average) {
        this.estimate_average = estimate_average;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }
}
