/*
 * Maps CategoryItem, an int id plus three name strings, onto the Realm table "class_CategoryItem".
 * initTable creates the four columns on first use. validateTable checks the stored table and fills
 * the static column indexes, and every accessor reads or writes the row through those indexes, so
 * validateTable must run before any accessor. The indexes are static and shared by every instance.
 * createOrUpdateUsingJsonObject fills a fresh row from a JSONObject by calling those same
 * accessors.
 */
package io.realm;

import ge.infos.infocity.data.company.CategoryItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This proxy keeps CategoryItem fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class CategoryItemRealmProxy extends CategoryItem
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_ID;
    private static long INDEX_NAME_ENG;
    private static long INDEX_NAME_GEO;
    private static long INDEX_NAME_RUS;

    /**
     * Each name here must exist as a column, and validateTable checks this. A new persisted field
     * has to be added here, in initTable and in validateTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name_eng");
        fieldNames.add("name_geo");
        fieldNames.add("name_rus");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public int getId() {
        realm.checkIfValid();
        // The column holds a 64-bit value that is narrowed to int, so a stored value outside int
        // range wraps; for example, 2147483648 reads back as -2147483648.
        return (int) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long, so no value is lost on write.
        row.setLong(INDEX_ID, value);
    }

    @Override
    public String getName_eng() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME_ENG);
    }

    @Override
    public void setName_eng(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME_ENG, value);
    }

    @Override
    public String getName_geo() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME_GEO);
    }

    @Override
    public void setName_geo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME_GEO, value);
    }

    @Override
    public String getName_rus() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME_RUS);
    }

    @Override
    public void setName_rus(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME_RUS, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CategoryItem")) {
            Table table = transaction.getTable("class_CategoryItem");
            // validateTable finds columns by name, not by position, so the order in which they are
            // added here is not relied on.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "name_eng");
            table.addColumn(ColumnType.STRING, "name_geo");
            table.addColumn(ColumnType.STRING, "name_rus");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CategoryItem");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CategoryItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CategoryItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CategoryItem");
        // Exactly four columns are required, so a table with an extra or a missing column fails
        // here before any name is checked.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Builds a name-to-type map so the type checks below can look each column up by name.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // This check runs before the indexes are assigned, so a missing column throws here instead
        // of storing -1 as an index.
        for (String fieldName : FIELD_NAMES) {
            if (table.getColumnIndex(fieldName) == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CategoryItem");
            }
        }
        // Each index is the column's position in the stored table; in a table made by initTable,
        // id is at 0 and name_rus is at 3.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_NAME_ENG = table.getColumnIndex("name_eng");
        INDEX_NAME_GEO = table.getColumnIndex("name_geo");
        INDEX_NAME_RUS = table.getColumnIndex("name_rus");
        // The int field needs an INTEGER column; the three name fields need STRING columns.
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
        }
        if (columnTypes.get("name_eng") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_eng'");
        }
        if (columnTypes.get("name_geo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_geo'");
        }
        if (columnTypes.get("name_rus") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name_rus'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default.
     */
    public static CategoryItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // realm.createObject needs an open write transaction, so callers must wrap this call in
        // one. The setters below go through the proxy's indexes.
        CategoryItem obj = realm.createObject(CategoryItem.class);
        if (!json.isNull("id")) {
            // getInt also accepts a numeric string and drops any fraction, so "7" and 7.9 both
            // store 7; any other value throws JSONException after the row already exists.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("name_eng")) {
            // getString turns a non-string value into its text, so 5 is stored as "5".
            obj.setName_eng(json.getString("name_eng"));
        }
        if (!json.isNull("name_geo")) {
            obj.setName_geo(json.getString("name_geo"));
        }
        if (!json.isNull("name_rus")) {
            obj.setName_rus(json.getString("name_rus"));
        }
        return obj;
    }
}
