package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.MapItem;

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
 * This proxy keeps MapItem fields in a Realm row instead of in Java fields. Each accessor
 * first checks that the Realm is still valid.
 */
public class MapItemRealmProxy extends MapItem
    implements RealmObjectProxy {

    /**
     * Column positions, set by validateTable before any accessor runs.
     */
    private static long INDEX_LATITUDE;
    private static long INDEX_LONGITUDE;
    private static long INDEX_CITY_ID;

    /**
     * validateTable checks each of these names in turn. The list is unmodifiable because it is
     * shared static state.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("latitude");
        fieldNames.add("longitude");
        fieldNames.add("city_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public double getLatitude() {
        realm.checkIfValid();
        return row.getDouble(INDEX_LATITUDE);
    }

    @Override
    public void setLatitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LATITUDE, value);
    }

    @Override
    public double getLongitude() {
        realm.checkIfValid();
        return row.getDouble(INDEX_LONGITUDE);
    }

    @Override
    public void setLongitude(double value) {
        realm.checkIfValid();
        row.setDouble(INDEX_LONGITUDE, value);
    }

    @Override
    public int getCity_id() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits, so a stored 4294967298
        // reads back as 2.
        return (int) row.getLong(INDEX_CITY_ID);
    }

    @Override
    public void setCity_id(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_CITY_ID, value);
    }

    /**
     * Creates the table with its columns the first time; an existing table is returned as is and
     * left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MapItem")) {
            // When the name is not present yet, getTable creates the table, and the columns below
            // are added to it.
            Table table = transaction.getTable("class_MapItem");
            // On a fresh table latitude sits at position 0, longitude at 1 and city_id at 2.
            // validateTable finds them by name, not by this order.
            table.addColumn(ColumnType.DOUBLE, "latitude");
            table.addColumn(ColumnType.DOUBLE, "longitude");
            table.addColumn(ColumnType.INTEGER, "city_id");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_MapItem");
    }

    /**
     * Checks that the stored table matches this class and sets the column positions; throws
     * RealmMigrationNeededException when it does not match.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_MapItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The MapItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_MapItem");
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
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type MapItem");
            }
        }
        // Positions are stored before the type checks, so they are already set when one of those
        // checks throws.
        INDEX_LATITUDE = table.getColumnIndex("latitude");
        INDEX_LONGITUDE = table.getColumnIndex("longitude");
        INDEX_CITY_ID = table.getColumnIndex("city_id");
        if (columnTypes.get("latitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'latitude'");
        }
        if (columnTypes.get("longitude") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'longitude'");
        }
        if (columnTypes.get("city_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'city_id'");
        }
    }

    /**
     * Always creates a new row; a key that is absent or JSON null leaves its column at the new
     * row's default. Numbers sent as numeric strings are read as numbers.
     */
    public static MapItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is read. A JSONException on a later key leaves a row that
        // holds only the earlier values.
        MapItem obj = realm.createObject(MapItem.class);
        if (!json.isNull("latitude")) {
            obj.setLatitude(json.getDouble("latitude"));
        }
        if (!json.isNull("longitude")) {
            obj.setLongitude(json.getDouble("longitude"));
        }
        if (!json.isNull("city_id")) {
            // getInt drops a fraction, so 3.7 becomes 3. A non-numeric value throws JSONException.
            obj.setCity_id(json.getInt("city_id"));
        }
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject; unknown names and null values are
     * skipped. The reader must be at the start of an object.
     */
    public static MapItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MapItem obj = realm.createObject(MapItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Peeking before reading sends a JSON null to skipValue, so the column keeps its
            // default.
            if (name.equals("latitude") && reader.peek() != JsonToken.NULL) {
                // nextDouble also parses a quoted number such as "41.7".
                obj.setLatitude(reader.nextDouble());
            } else if (name.equals("longitude") && reader.peek() != JsonToken.NULL) {
                obj.setLongitude(reader.nextDouble());
            } else if (name.equals("city_id") && reader.peek() != JsonToken.NULL) {
                // nextInt throws NumberFormatException for a value such as 2.5 that is not an
                // exact int.
                obj.setCity_id(reader.nextInt());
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
    public static MapItem copyOrUpdate(Realm realm, MapItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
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
    public static MapItem copy(Realm realm, MapItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        MapItem realmObject = realm.createObject(MapItem.class);
        // The cast relies on createObject returning a RealmObjectProxy. The cache is keyed by the
        // source object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // All three fields are primitives, so they are copied straight across with no null
        // handling.
        realmObject.setLatitude(newObject.getLatitude());
        realmObject.setLongitude(newObject.getLongitude());
        realmObject.setCity_id(newObject.getCity_id());
        return realmObject;
    }
}
