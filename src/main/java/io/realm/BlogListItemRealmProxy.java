package io.realm;

import ge.infos.infocity.data.BlogListItem;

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
 * This proxy keeps BlogListItem fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class BlogListItemRealmProxy extends BlogListItem
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_TITLE;
    private static long INDEX_DESCRIPTION;

    /**
     * Every field the table must contain. validateTable rejects a table that lacks any of them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("description");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // The position comes from validateTable. Before that runs, the static default 0 is used.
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
        // getTable on a missing name creates an empty table, so columns are added only in this
        // branch.
        if (!transaction.hasTable("class_BlogListItem")) {
            Table table = transaction.getTable("class_BlogListItem");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "description");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_BlogListItem");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_BlogListItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The BlogListItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_BlogListItem");
        // The count is checked first, so the loop below reads every column exactly once.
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
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type BlogListItem");
            }
        }
        // Positions are stored before the type checks, so they are already set even if a type
        // check then throws.
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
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
    public static BlogListItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // update is not read; passing the same JSON twice gives two rows.
        BlogListItem obj = realm.createObject(BlogListItem.class);
        if (!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }
        if (!json.isNull("description")) {
            obj.setDescription(json.getString("description"));
        }
        return obj;
    }
}
