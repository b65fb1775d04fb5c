/*
 * Maps CountryCity values onto one row of a Realm table named "class_CountryCity", with every
 * getter and setter reading or writing the inherited row at a column position held in a static
 * field. initTable creates the five-column table if it is absent. validateTable checks an existing
 * table's schema and is the only place that fills the column positions and the name-to-index map,
 * so it must run before any accessor is used. The JSON, stream, copy and update helpers each fill
 * a managed row through those same setters. equals and hashCode identify a proxy by realm path,
 * table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CountryCity;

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

public class CountryCityRealmProxy extends ge.infos.infocity.data.company.CountryCity
    implements RealmObjectProxy {

    /**
     * Column positions assigned only by validateTable; until it runs they hold the default 0, so
     * every accessor would address column 0.
     */
    private static long INDEX_ID;
    private static long INDEX_COUNTRY_ID;
    private static long INDEX_TITLE_GEO;
    private static long INDEX_TITLE_ENG;
    private static long INDEX_TITLE_RUS;

    /**
     * Fixed field order that validateTable walks when resolving columns; wrapping it unmodifiable
     * keeps callers of getFieldNames from altering it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("country_id");
        fieldNames.add("title_geo");
        fieldNames.add("title_eng");
        fieldNames.add("title_rus");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Rebuilt as a new map on each validateTable call and null before the first one, which
     * getColumnIndices returns unchanged.
     */
    private static Map<String, Long> columnIndices;

    @Override
    public long getId() {
        // Each accessor runs the realm's validity check before touching the row, so reads and
        // writes go through the same guard.
        realm.checkIfValid();
        return (long) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
    }

    @Override
    public long getCountry_id() {
        realm.checkIfValid();
        return (long) row.getLong(INDEX_COUNTRY_ID);
    }

    @Override
    public void setCountry_id(long value) {
        realm.checkIfValid();
        row.setLong(INDEX_COUNTRY_ID, value);
    }

    @Override
    public String getTitle_geo() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE_GEO);
    }

    @Override
    public void setTitle_geo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE_GEO, value);
    }

    @Override
    public String getTitle_eng() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE_ENG);
    }

    @Override
    public void setTitle_eng(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE_ENG, value);
    }

    @Override
    public String getTitle_rus() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE_RUS);
    }

    @Override
    public void setTitle_rus(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE_RUS, value);
    }

    /**
     * Adds columns in FIELD_NAMES order only when the table is new, so a fresh table gets id at 0
     * through title_rus at 4; an existing table is returned untouched. It never sets the INDEX_
     * fields, which still need validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_CountryCity")) {
            table = transaction.getTable("class_CountryCity");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "country_id");
            table.addColumn(ColumnType.STRING, "title_geo");
            table.addColumn(ColumnType.STRING, "title_eng");
            table.addColumn(ColumnType.STRING, "title_rus");
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_CountryCity");
        }
        return table;
    }

    /**
     * Checks run in order: table exists, exactly five columns, each field name found, then each
     * column type. For example, a table with six columns fails at the count check before any name
     * is compared.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CountryCity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CountryCity class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CountryCity");
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads positions 0 to 4 only; the count check above guarantees exactly five columns
        // exist, so no position is out of range.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // A result of -1 means the name is absent from the table, which is reported as needing
            // migration.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CountryCity");
            }
            columnIndices.put(fieldName, index);
        }
        // Positions follow the stored table, not FIELD_NAMES order: if a file stores title_rus at
        // position 0, INDEX_TITLE_RUS becomes 0.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_COUNTRY_ID = table.getColumnIndex("country_id");
        INDEX_TITLE_GEO = table.getColumnIndex("title_geo");
        INDEX_TITLE_ENG = table.getColumnIndex("title_eng");
        INDEX_TITLE_RUS = table.getColumnIndex("title_rus");

        // Integer fields must be INTEGER columns and title fields STRING columns; any other stored
        // type aborts with a migration exception.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        } else if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'id'");
        }
        if (!columnTypes.containsKey("country_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'country_id'");
        } else if (columnTypes.get("country_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'country_id'");
        }
        if (!columnTypes.containsKey("title_geo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title_geo'");
        } else if (columnTypes.get("title_geo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title_geo'");
        }
        if (!columnTypes.containsKey("title_eng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title_eng'");
        } else if (columnTypes.get("title_eng") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title_eng'");
        }
        if (!columnTypes.containsKey("title_rus")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title_rus'");
        } else if (columnTypes.get("title_rus") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title_rus'");
        }
    }

    public static String getTableName() {
        return "class_CountryCity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * A new row is created before any key is read, so a JSONException from a non-numeric id or
     * country_id leaves a partly filled row. org.json's isNull is true for absent keys as well as
     * explicit nulls, so either case leaves that column as the new row holds it.
     */
    public static ge.infos.infocity.data.company.CountryCity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ge.infos.infocity.data.company.CountryCity obj = realm.createObject(ge.infos.infocity.data.company.CountryCity.class);
        if (!json.isNull("id")) {
            obj.setId(json.getLong("id"));
        }
        if (!json.isNull("country_id")) {
            obj.setCountry_id(json.getLong("country_id"));
        }
        if (!json.isNull("title_geo")) {
            obj.setTitle_geo(json.getString("title_geo"));
        }
        if (!json.isNull("title_eng")) {
            obj.setTitle_eng(json.getString("title_eng"));
        }
        if (!json.isNull("title_rus")) {
            obj.setTitle_rus(json.getString("title_rus"));
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object from the reader. Unknown names and null values go through
     * skipValue, which keeps the reader aligned on the next name; if a key appears twice, the
     * later value overwrites the earlier.
     */
    public static ge.infos.infocity.data.company.CountryCity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ge.infos.infocity.data.company.CountryCity obj = realm.createObject(ge.infos.infocity.data.company.CountryCity.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextLong());
            } else if (name.equals("country_id") && reader.peek() != JsonToken.NULL) {
                obj.setCountry_id(reader.nextLong());
            } else if (name.equals("title_geo") && reader.peek() != JsonToken.NULL) {
                obj.setTitle_geo(reader.nextString());
            } else if (name.equals("title_eng") && reader.peek() != JsonToken.NULL) {
                obj.setTitle_eng(reader.nextString());
            } else if (name.equals("title_rus") && reader.peek() != JsonToken.NULL) {
                obj.setTitle_rus(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm with the same path is returned as is; an unmanaged
     * object, whose realm is null, or one from another realm file is copied into a new row.
     */
    public static ge.infos.infocity.data.company.CountryCity copyOrUpdate(Realm realm, ge.infos.infocity.data.company.CountryCity object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static ge.infos.infocity.data.company.CountryCity copy(Realm realm, ge.infos.infocity.data.company.CountryCity newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        ge.infos.infocity.data.company.CountryCity realmObject = realm.createObject(ge.infos.infocity.data.company.CountryCity.class);
        // The source-to-proxy mapping is recorded before the fields are copied, so the cache holds
        // this entry even when a later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCountry_id(newObject.getCountry_id());
        // Null titles are written as empty strings, so a copied object reads "" where its source
        // held null.
        realmObject.setTitle_geo(newObject.getTitle_geo() != null ? newObject.getTitle_geo() : "");
        realmObject.setTitle_eng(newObject.getTitle_eng() != null ? newObject.getTitle_eng() : "");
        realmObject.setTitle_rus(newObject.getTitle_rus() != null ? newObject.getTitle_rus() : "");
        return realmObject;
    }

    /**
     * Overwrites all five columns of an already managed object from newObject, using the same
     * null-to-empty mapping for the titles as copy.
     */
    static ge.infos.infocity.data.company.CountryCity update(Realm realm, ge.infos.infocity.data.company.CountryCity realmObject, ge.infos.infocity.data.company.CountryCity newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setCountry_id(newObject.getCountry_id());
        realmObject.setTitle_geo(newObject.getTitle_geo() != null ? newObject.getTitle_geo() : "");
        realmObject.setTitle_eng(newObject.getTitle_eng() != null ? newObject.getTitle_eng() : "");
        realmObject.setTitle_rus(newObject.getTitle_rus() != null ? newObject.getTitle_rus() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity test comes first because the getters below would run the realm's check on
        // an invalid object.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("CountryCity = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_id:");
        stringBuilder.append(getCountry_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_geo:");
        stringBuilder.append(getTitle_geo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_eng:");
        stringBuilder.append(getTitle_eng());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title_rus:");
        stringBuilder.append(getTitle_rus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same three values that equals compares, so two proxies on one row hash alike.
     * The row index is folded by XORing its upper 32 bits into the lower before the int cast.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName(); 
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means a proxy never equals a plain CountryCity or a subclass
        // instance, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CountryCityRealmProxy aCountryCity = (CountryCityRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCountryCity.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName(); 
        String otherTableName = aCountryCity.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table still differ when the row indexes differ; only all three matching
        // gives equality.
        if (row.getIndex() != aCountryCity.row.getIndex()) return false;

        return true;
    }

}
