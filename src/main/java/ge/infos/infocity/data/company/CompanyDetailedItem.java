/*
 * Realm-stored full record of one company: one CompanyBasicInfo plus lists of additional info,
 * comments, menu items, map points, news and photos. All of them are reached through getters and
 * setters that hand over references as they are.
 */
package ge.infos.infocity.data.company;

import ge.infos.infocity.data.MenuItem;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CompanyDetailedItem extends RealmObject {
    private RealmList<CompanyAdditionalInfo> additional_info;
    private CompanyBasicInfo basicInfo;
    private RealmList<CompanyComment> comment;
    /**
     * Stored apart from basicInfo's own id; nothing here makes the two match.
     */
    private int id;
    private RealmList<MenuItem> menu;
    private RealmList<MapItem> map;
    private RealmList<CompanyNewsItem> news;
    private RealmList<CompanyPhoto> photo;

    /**
     * Each list getter returns the stored RealmList itself, so edits made through it change this
     * item. On a Realm-managed item those edits must run inside a write transaction, and on an
     * unmanaged item a list that was never set reads null.
     */
    public RealmList<CompanyComment> getComment() {
        return comment;
    }

    public void setComment(RealmList<CompanyComment> comment) {
        this.comment = comment;
    }

    public RealmList<CompanyNewsItem> getNews() {
        return news;
    }

    public void setNews(RealmList<CompanyNewsItem> news) {
        this.news = news;
    }

    public RealmList<CompanyAdditionalInfo> getAdditional_info() {
        return additional_info;
    }

    public void setAdditional_info(RealmList<CompanyAdditionalInfo> additional_info) {
        this.additional_info = additional_info;
    }

    public RealmList<MenuItem> getMenu() {
        return menu;
    }

    public void setMenu(RealmList<MenuItem> menu) {
        this.menu = menu;
    }

    public RealmList<MapItem> getMap() {
        return map;
    }

    public void setMap(RealmList<MapItem> map) {
        this.map = map;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CompanyBasicInfo getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(CompanyBasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public RealmList<CompanyPhoto> getPhoto() {
        return photo;
    }

    public void setPhoto(RealmList<CompanyPhoto> photo) {
        this.photo = photo;
    }
}
