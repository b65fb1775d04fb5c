package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyComment;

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
 * This proxy keeps CompanyComment fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class CompanyCommentRealmProxy extends CompanyComment
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_COMMENT;
    private static long INDEX_POINT;

    /**
     * Every field the table must contain. validateTable rejects a table that lacks any of them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("comment");
        fieldNames.add("point");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getComment() {
        realm.checkIfValid();
        // The position comes from validateTable. Before that runs, the static default 0 is used.
        return row.getString(INDEX_COMMENT);
    }

    @Override
    public void setComment(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COMMENT, value);
    }

    @Override
    public int getPoint() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads as 1.
        return (int) row.getLong(INDEX_POINT);
    }

    @Override
    public void setPoint(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_POINT, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // getTable on a missing name creates an empty table, so columns are added only in this
        // branch.
        if (!transaction.hasTable("class_CompanyComment")) {
            Table table = transaction.getTable("class_CompanyComment");
            table.addColumn(ColumnType.STRING, "comment");
            table.addColumn(ColumnType.INTEGER, "point");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CompanyComment");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyComment class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyComment");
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
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyComment");
            }
        }
        // Positions are stored before the type checks, so they are already set even if a type
        // check then throws.
        INDEX_COMMENT = table.getColumnIndex("comment");
        INDEX_POINT = table.getColumnIndex("point");
        if (columnTypes.get("comment") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'comment'");
        }
        if (columnTypes.get("point") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'point'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default.
     */
    public static CompanyComment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // update is not read; passing the same JSON twice gives two rows.
        CompanyComment obj = realm.createObject(CompanyComment.class);
        if (!json.isNull("comment")) {
            obj.setComment(json.getString("comment"));
        }
        if (!json.isNull("point")) {
            // getInt accepts a number or a numeric string and truncates fractions, so 4.9 stores
            // 4. Other text throws JSONException.
            obj.setPoint(json.getInt("point"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static CompanyComment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before parsing starts. A parse error part way leaves a partly filled
        // row, which stays unless the surrounding write transaction is cancelled.
        CompanyComment obj = realm.createObject(CompanyComment.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Checking for NULL keeps a JSON null away from nextString, which throws on it. The
            // null then falls through to skipValue.
            if (name.equals("comment") && reader.peek() != JsonToken.NULL) {
                obj.setComment(reader.nextString());
            } else if (name.equals("point") && reader.peek() != JsonToken.NULL) {
                // nextInt also accepts a numeric string. A value with a fraction, or one outside
                // int range, throws NumberFormatException.
                obj.setPoint(reader.nextInt());
            } else {
                // skipValue consumes the whole value, nested ones included, so the loop resumes at
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned as is; any other is
     * copied into a new row.
     */
    public static CompanyComment copyOrUpdate(Realm realm, CompanyComment object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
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
    public static CompanyComment copy(Realm realm, CompanyComment newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyComment realmObject = realm.createObject(CompanyComment.class);
        // The source is mapped to its copy before the fields are filled. The cache is keyed by the
        // source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setComment(newObject.getComment() != null ? newObject.getComment() : "");
        // point has no null case and is copied as is, 0 included.
        realmObject.setPoint(newObject.getPoint());
        return realmObject;
    }
}
