/*
 * Realm-stored category with an integer id and a name in three languages; CategoriesFragment lists
 * these and shows one name chosen by the current language.
 */
package ge.infos.infocity.data.company;

import io.realm.RealmObject;

public class CategoryItem extends RealmObject {
    /**
     * Matched against CompanyListItem.company_category_id and passed on to ListHolderFragment when
     * the category is tapped.
     */
    private int id;
    private String name_eng;
    private String name_geo;
    private String name_rus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_geo() {
        return name_geo;
    }

    public void setName_geo(String name_geo) {
        this.name_geo = name_geo;
    }

    public String getName_eng() {
        return name_eng;
    }

    public void setName_eng(String name_emg) {
        this.name_eng = name_emg;
    }

    public String getName_rus() {
        return name_rus;
    }

    public void setName_rus(String name_rus) {
        this.name_rus = name_rus;
    }
}
