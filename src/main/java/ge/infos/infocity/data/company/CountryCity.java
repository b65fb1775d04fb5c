package ge.infos.infocity.data.company;

import io.realm.RealmObject;

/**
 * Realm-persisted city of a country, with its name in each language; the toolbar spinner lists
 * these and stores the chosen id.
 */
public class CountryCity extends RealmObject {
    private long id;
    /**
     * Links to the country by id only; no Realm link is kept.
     */
    private long country_id;
    /**
     * One title per language. The caller picks which to show, and a missing one does not fall back
     * to another.
     */
    private String title_geo;
    private String title_eng;
    private String title_rus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCountry_id() {
        return country_id;
    }

    public void setCountry_id(long country_id) {
        this.country_id = country_id;
    }

    public String getTitle_geo() {
        return title_geo;
    }

    public void setTitle_geo(String title_geo) {
        this.title_geo = title_geo;
    }

    public String getTitle_eng() {
        return title_eng;
    }

    public void setTitle_eng(String title_eng) {
        this.title_eng = title_eng;
    }

    public String getTitle_rus() {
        return title_rus;
    }

    public void setTitle_rus(String title_rus) {
        this.title_rus = title_rus;
    }
}
