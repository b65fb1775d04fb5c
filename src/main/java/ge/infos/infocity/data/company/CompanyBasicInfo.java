/*
 * Realm-stored profile of one company: contact details, description, links, photo strings and
 * counters. They are held as plain fields whose getters and setters neither check nor convert what
 * they store. CompanyDetailedItem links one of these as basicInfo. Several values that
 * CompanyListItem keeps as numbers are strings here, so code moving data between the two types has
 * to convert them.
 */
package ge.infos.infocity.data.company;

import io.realm.RealmObject;

public class CompanyBasicInfo extends RealmObject {
    private String address;
    /**
     * Text here but an int in CompanyListItem, where Realm queries compare it with
     * CategoryItem.id; it has to be parsed before any such comparison.
     */
    private String company_category_id;
    private String contact_person;
    private String contact_position;
    private String description;
    private String email;
    /**
     * Kept as a string, unlike the float that CompanyListItem sorts by; comparing it as a number
     * needs parsing first, and a non-numeric string would fail to parse.
     */
    private String estimate_average;
    private String facebook_page;
    /**
     * Also a string here, while CompanyListItem stores its follower count as an int.
     */
    private String follower_count;
    /**
     * A primitive int, so it reads 0 when never set; nothing ties it to the id of the
     * CompanyDetailedItem that holds this object.
     */
    private int id;
    private String small_photo;
    private String name;
    private String page_name;
    private String phone;
    /**
     * Primitive int that reads 0 when unset, unlike the String fields, which stay null.
     */
    private int premium_status;
    private String website;
    /**
     * The four photo fields (small, cover, crop cover, original) are independent strings; setting
     * one leaves the others as they were.
     */
    private String cover_photo;
    private String crop_cover_photo;
    /**
     * Like the other int fields it reads 0 when unset; it sits beside additional_tab_type_name,
     * and nothing here keeps the two in step.
     */
    private int additional_tab_type_id;
    private String additional_tab_type_name;
    private String original_photo;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_category_id() {
        return company_category_id;
    }

    public void setCompany_category_id(String company_category_id) {
        this.company_category_id = company_category_id;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getContact_position() {
        return contact_position;
    }

    public void setContact_position(String contact_position) {
        this.contact_position = contact_position;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEstimate_average() {
        return estimate_average;
    }

    public void setEstimate_average(String estimate_average) {
        this.estimate_average = estimate_average;
    }

    public String getFacebook_page() {
        return facebook_page;
    }

    public void setFacebook_page(String facebook_page) {
        this.facebook_page = facebook_page;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPremium_status() {
        return premium_status;
    }

    public void setPremium_status(int premium_status) {
        this.premium_status = premium_status;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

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

    public int getAdditional_tab_type_id() {
        return additional_tab_type_id;
    }

    public void setAdditional_tab_type_id(int additional_tab_type_id) {
        this.additional_tab_type_id = additional_tab_type_id;
    }

    public String getAdditional_tab_type_name() {
        return additional_tab_type_name;
    }

    public void setAdditional_tab_type_name(String additional_tab_type_name) {
        this.additional_tab_type_name = additional_tab_type_name;
    }

    public String getOriginal_photo() {
        return original_photo;
    }

    public void setOriginal_photo(String original_photo) {
        this.original_photo = original_photo;
    }
}
