package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.MenuItem;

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
 * This proxy keeps MenuItem fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class MenuItemRealmProxy extends MenuItem
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_TITLE;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_PRICE;

    /**
     * validateTable checks each of these names in turn. The list is unmodifiable because it is
     * shared static state.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("description");
        fieldNames.add("price");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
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

    @Override
    public float getPrice() {
        realm.checkIfValid();
        // The price is kept in a FLOAT column, so it has float precision only.
        return row.getFloat(INDEX_PRICE);
    }

    @Override
    public void setPrice(float value) {
        realm.checkIfValid();
        row.setFloat(INDEX_PRICE, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MenuItem")) {
            // When the name is not present yet, getTable creates the table, and the columns below
            // are added to it.
            Table table = transaction.getTable("class_MenuItem");
            // On a fresh table title sits at position 0, description at 1 and price at 2.
            // validateTable finds them by name, not by this order.
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.FLOAT, "price");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MenuItem");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MenuItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MenuItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MenuItem");
        // The count is checked first, so the loop below reads exactly columns 0 to 2.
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
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MenuItem");
            }
        }
        // Positions are stored before the type checks, so they are already set when one of those
        // checks throws.
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_PRICE = table.getColumnIndex("price");
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
        }
        if (columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }
        if (columnTypes.get("price") != ColumnType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'price'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default. The price may come as a numeric string such as "0"; getDouble reads it as
     * a number.
     */
    public static MenuItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is read. A JSONException on a later key leaves a row that
        // holds only the earlier values.
        MenuItem obj = realm.createObject(MenuItem.class);
        if (!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }
        if (!json.isNull("description")) {
            obj.setDescription(json.getString("description"));
        }
        if (!json.isNull("price")) {
            // Narrowing to float keeps the nearest float value, so 19.99 is stored as
            // 19.9899997711181640625.
            obj.setPrice((float) json.getDouble("price"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static MenuItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MenuItem obj = realm.createObject(MenuItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Peeking before reading sends a JSON null to skipValue, so the column keeps its
            // default.
            if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle(reader.nextString());
            } else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription(reader.nextString());
            } else if (name.equals("price") && reader.peek() != JsonToken.NULL) {
                // The same narrowing applies here, so 19.99 is stored as 19.9899997711181640625.
                obj.setPrice((float) reader.nextDouble());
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
    public static MenuItem copyOrUpdate(Realm realm, MenuItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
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
    public static MenuItem copy(Realm realm, MenuItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MenuItem realmObject = realm.createObject(MenuItem.class);
        // The cast relies on createObject returning a RealmObjectProxy. The cache is keyed by the
        // source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // A null title or description is stored as "", so a copied row never holds null strings.
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setPrice(newObject.getPrice());
        return realmObject;
    }
}
