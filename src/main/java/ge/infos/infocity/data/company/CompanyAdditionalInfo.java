/*
 * Realm-stored pair of a content string and the name of its field type; CompanyDetailedItem keeps
 * a list of these under additional_info, and nothing here checks either string.
 */
package ge.infos.infocity.data.company;

import io.realm.RealmObject;

public class CompanyAdditionalInfo extends RealmObject {
    private String content;
    private String field_type_name;

    public String getField_type_name() {
        return field_type_name;
    }

    public void setField_type_name(String field_type_name) {
        this.field_type_name = field_type_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
