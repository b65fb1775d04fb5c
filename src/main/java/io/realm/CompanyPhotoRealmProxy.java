package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyPhoto;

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
 * This proxy keeps CompanyPhoto fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class CompanyPhotoRealmProxy extends CompanyPhoto
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_ORIGIN_PATH;
    private static long INDEX_CROP_PATH;

    /**
     * validateTable checks each of these names in turn. The list is unmodifiable because it is
     * shared static state.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("origin_path");
        fieldNames.add("crop_path");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public String getOrigin_path() {
        realm.checkIfValid();
        return row.getString(INDEX_ORIGIN_PATH);
    }

    @Override
    public void setOrigin_path(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ORIGIN_PATH, value);
    }

    @Override
    public String getCrop_path() {
        realm.checkIfValid();
        return row.getString(INDEX_CROP_PATH);
    }

    @Override
    public void setCrop_path(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CROP_PATH, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyPhoto")) {
            // When the name is not present yet, getTable creates the table, and the columns below
            // are added to it.
            Table table = transaction.getTable("class_CompanyPhoto");
            // On a fresh table origin_path sits at position 0 and crop_path at 1. validateTable
            // finds them by name, not by this order.
            table.addColumn(ColumnType.STRING, "origin_path");
            table.addColumn(ColumnType.STRING, "crop_path");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CompanyPhoto");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyPhoto class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyPhoto");
        // The count is checked first, so the loop below reads exactly columns 0 and 1.
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        for (String fieldName : FIELD_NAMES) {
            // A column stored under another name fails here even when the count matched.
            if (table.getColumnIndex(fieldName) == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyPhoto");
            }
        }
        // Positions are stored before the type checks, so they are already set when one of those
        // checks throws.
        INDEX_ORIGIN_PATH = table.getColumnIndex("origin_path");
        INDEX_CROP_PATH = table.getColumnIndex("crop_path");
        if (columnTypes.get("origin_path") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'origin_path'");
        }
        if (columnTypes.get("crop_path") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'crop_path'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default.
     */
    public static CompanyPhoto createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is created first. A JSONException on crop_path leaves a row that holds only
        // origin_path.
        CompanyPhoto obj = realm.createObject(CompanyPhoto.class);
        if (!json.isNull("origin_path")) {
            obj.setOrigin_path(json.getString("origin_path"));
        }
        if (!json.isNull("crop_path")) {
            obj.setCrop_path(json.getString("crop_path"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static CompanyPhoto createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CompanyPhoto obj = realm.createObject(CompanyPhoto.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Peeking before reading sends a JSON null to skipValue, so the column keeps its
            // default.
            if (name.equals("origin_path") && reader.peek() != JsonToken.NULL) {
                obj.setOrigin_path(reader.nextString());
            } else if (name.equals("crop_path") && reader.peek() != JsonToken.NULL) {
                obj.setCrop_path(reader.nextString());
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
    public static CompanyPhoto copyOrUpdate(Realm realm, CompanyPhoto object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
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
    public static CompanyPhoto copy(Realm realm, CompanyPhoto newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyPhoto realmObject = realm.createObject(CompanyPhoto.class);
        // The cast relies on createObject returning a RealmObjectProxy. The cache is keyed by the
        // source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // A null path is stored as "", so a copied row never holds null here.
        realmObject.setOrigin_path(newObject.getOrigin_path() != null ? newObject.getOrigin_path() : "");
        realmObject.setCrop_path(newObject.getCrop_path() != null ? newObject.getCrop_path() : "");
        return realmObject;
    }
}
