package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyNewsItem;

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
 * This proxy keeps CompanyNewsItem fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class CompanyNewsItemRealmProxy extends CompanyNewsItem
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_ID;
    private static long INDEX_TITLE;
    private static long INDEX_DESCRIPTION;

    /**
     * validateTable checks each of these names in turn. The list is unmodifiable because it is
     * shared static state.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("description");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public int getId() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE, value);
    }

    @Override
    public String getDescription() {
        realm.checkIfValid();
        return row.getString(INDEX_DESCRIPTION);
    }

    @Override
    public void setDescription(String value) {
        realm.checkIfValid();
        row.setString(INDEX_DESCRIPTION, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyNewsItem")) {
            // When the name is not present yet, getTable creates the table, and the columns below
            // are added to it.
            Table table = transaction.getTable("class_CompanyNewsItem");
            // On a fresh table this order puts id at position 0, title at 1 and description at 2.
            // validateTable looks positions up by name, so nothing else should rely on this order.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CompanyNewsItem");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyNewsItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyNewsItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyNewsItem");
        // The count is checked first, so the loop below reads exactly columns 0 to 2 and never
        // goes past the end.
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        for (String fieldName : FIELD_NAMES) {
            // A column stored under another name fails here even when the count matched.
            if (table.getColumnIndex(fieldName) == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyNewsItem");
            }
        }
        // Positions are stored before the type checks, so they are already set when one of those
        // checks throws.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        // Every name was found above, so these map lookups never return null.
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
        }
        if (columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default.
     */
    public static CompanyNewsItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is read. A JSONException on a later key leaves a row that
        // holds only the earlier values.
        CompanyNewsItem obj = realm.createObject(CompanyNewsItem.class);
        if (!json.isNull("id")) {
            // getInt also accepts 3.7, read as 3, and the string "3". Any other value throws
            // JSONException.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }
        if (!json.isNull("description")) {
            obj.setDescription(json.getString("description"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static CompanyNewsItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CompanyNewsItem obj = realm.createObject(CompanyNewsItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Peeking before reading sends a JSON null to skipValue, so the column keeps its
            // default.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                // nextInt throws NumberFormatException for a value such as 2.5 that is not an
                // exact int.
                obj.setId(reader.nextInt());
            } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle(reader.nextString());
            } else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        // This consumes the closing brace, so the caller's reader stands just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is; any other is
     * copied into a new row.
     */
    public static CompanyNewsItem copyOrUpdate(Realm realm, CompanyNewsItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths means a different Realm instance open on the same file still counts as
        // the same Realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Copies the object's fields into a new row, null strings as empty strings, and records the
     * new row in the cache.
     */
    public static CompanyNewsItem copy(Realm realm, CompanyNewsItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyNewsItem realmObject = realm.createObject(CompanyNewsItem.class);
        // The cast relies on createObject returning a RealmObjectProxy. The cache is keyed by the
        // source object, not by the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        return realmObject;
    }
}
