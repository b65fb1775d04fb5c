package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyAdditionalInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This proxy keeps CompanyAdditionalInfo fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class CompanyAdditionalInfoRealmProxy extends CompanyAdditionalInfo
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_CONTENT;
    private static long INDEX_FIELD_TYPE_NAME;

    /**
     * Every field the table must contain. validateTable rejects a table that lacks any of them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("content");
        fieldNames.add("field_type_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getContent() {
        realm.checkIfValid();
        // The position comes from validateTable. Before that runs, the static default 0 is used.
        return row.getString(INDEX_CONTENT);
    }

    @Override
    public void setContent(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTENT, value);
    }

    @Override
    public String getField_type_name() {
        realm.checkIfValid();
        return row.getString(INDEX_FIELD_TYPE_NAME);
    }

    @Override
    public void setField_type_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FIELD_TYPE_NAME, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable on a missing name creates an empty table, so columns are added only in this
        // branch.
        if (!transaction.hasTable("class_CompanyAdditionalInfo")) {
            Table table = transaction.getTable("class_CompanyAdditionalInfo");
            table.addColumn(ColumnType.STRING, "content");
            table.addColumn(ColumnType.STRING, "field_type_name");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CompanyAdditionalInfo");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyAdditionalInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyAdditionalInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyAdditionalInfo");
        // The count is checked first, so the loop below reads both columns and nothing else.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Keyed by column name, so the type checks below work whatever the column order.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        for (String fieldName : FIELD_NAMES) {
            if (table.getColumnIndex(fieldName) == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyAdditionalInfo");
            }
        }
        // Positions are stored before the type checks, so they are already set even if a type
        // check then throws.
        INDEX_CONTENT = table.getColumnIndex("content");
        INDEX_FIELD_TYPE_NAME = table.getColumnIndex("field_type_name");
        if (columnTypes.get("content") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content'");
        }
        if (columnTypes.get("field_type_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'field_type_name'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default.
     */
    public static CompanyAdditionalInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // update is not read; passing the same JSON twice gives two rows.
        CompanyAdditionalInfo obj = realm.createObject(CompanyAdditionalInfo.class);
        if (!json.isNull("content")) {
            obj.setContent(json.getString("content"));
        }
        if (!json.isNull("field_type_name")) {
            obj.setField_type_name(json.getString("field_type_name"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static CompanyAdditionalInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before parsing starts. A parse error part way leaves a partly filled
        // row, which stays unless the surrounding write transaction is cancelled.
        CompanyAdditionalInfo obj = realm.createObject(CompanyAdditionalInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Checking for NULL keeps a JSON null away from nextString, which throws on it. The
            // null then falls through to skipValue.
            if (name.equals("content") && reader.peek() != JsonToken.NULL) {
                obj.setContent(reader.nextString());
            } else if (name.equals("field_type_name") && reader.peek() != JsonToken.NULL) {
                obj.setField_type_name(reader.nextString());
            } else {
                // skipValue consumes the whole value, nested objects and arrays included, so the
                // loop resumes at the next name.
                reader.skipValue();
            }
        }
        // endObject needs every member read first; the loop has read or skipped each one.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is; any other is
     * copied into a new row.
     */
    public static CompanyAdditionalInfo copyOrUpdate(Realm realm, CompanyAdditionalInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A null realm means the object is unmanaged and holds its values in plain Java fields.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // copy always makes a new row, whatever update is.
        return copy(realm, object, update, cache);
    }

    /**
     * Copies the object's fields into a new row, null strings as empty strings, and records the
     * new row in the cache.
     */
    public static CompanyAdditionalInfo copy(Realm realm, CompanyAdditionalInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyAdditionalInfo realmObject = realm.createObject(CompanyAdditionalInfo.class);
        // The source is mapped to its copy before the fields are filled. The cache is keyed by the
        // source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setContent(newObject.getContent() != null ? newObject.getContent() : "");
        realmObject.setField_type_name(newObject.getField_type_name() != null ? newObject.getField_type_name() : "");
        return realmObject;
    }
}
