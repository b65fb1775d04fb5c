/*
 * Maps the EventListItem model onto a Realm table named class_EventListItem with eight columns: an
 * integer id and seven string fields. initTable creates that table when it is absent, and
 * validateTable checks an existing table's column count, names and types. validateTable also fills
 * the static column indexes and the columnIndices map that every getter and setter reads, so it
 * has to run before any accessor is used on a row. The static factories build managed objects from
 * a JSONObject, from a streaming JsonReader, or by copying an unmanaged instance field by field.
 * Two proxies are equal when they share the realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.event.EventListItem;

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

public class EventListItemRealmProxy extends EventListItem
    implements RealmObjectProxy {

    /**
     * Column positions in the table, assigned only by validateTable; before that they keep Java's
     * default of 0, so every accessor would read or write column 0.
     */
    private static long INDEX_ID;
    private static long INDEX_TITLE;
    private static long INDEX_PHOTO;
    private static long INDEX_START_DATE;
    private static long INDEX_START_TIME;
    private static long INDEX_END_DATE;
    private static long INDEX_END_TIME;
    private static long INDEX_COMPANY_NAME;

    /**
     * The field names in the same order in which initTable adds the columns; validateTable walks
     * this list to resolve each name to a column index.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("photo");
        fieldNames.add("start_date");
        fieldNames.add("start_time");
        fieldNames.add("end_date");
        fieldNames.add("end_time");
        fieldNames.add("company_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Field-name-to-column-index map built by validateTable and null until it runs;
     * getColumnIndices hands out this same map object.
     */
    private static Map<String, Long> columnIndices;

    /**
     * The column holds a 64-bit integer, and the cast keeps only its low 32 bits, so a stored
     * value outside int range comes back wrapped.
     */
    public int getId() {
        // Each accessor calls realm.checkIfValid before touching the row, so the check stops the
        // call first rather than reading through an unusable realm.
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ID);
    }

    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, (long)value);
    }

    /**
     * The string accessors pass values straight to and from the row at the cached column index,
     * with no conversion or null handling of their own.
     */
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(INDEX_TITLE);
    }

    public void setTitle(String value) {
        realm.checkIfValid();
        row.setString(INDEX_TITLE, value);
    }

    public String getPhoto() {
        realm.checkIfValid();
        return row.getString(INDEX_PHOTO);
    }

    public void setPhoto(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PHOTO, value);
    }

    public String getStart_date() {
        realm.checkIfValid();
        return row.getString(INDEX_START_DATE);
    }

    public void setStart_date(String value) {
        realm.checkIfValid();
        row.setString(INDEX_START_DATE, value);
    }

    public String getStart_time() {
        realm.checkIfValid();
        return row.getString(INDEX_START_TIME);
    }

    public void setStart_time(String value) {
        realm.checkIfValid();
        row.setString(INDEX_START_TIME, value);
    }

    public String getEnd_date() {
        realm.checkIfValid();
        return row.getString(INDEX_END_DATE);
    }

    public void setEnd_date(String value) {
        realm.checkIfValid();
        row.setString(INDEX_END_DATE, value);
    }

    public String getEnd_time() {
        realm.checkIfValid();
        return row.getString(INDEX_END_TIME);
    }

    public void setEnd_time(String value) {
        realm.checkIfValid();
        row.setString(INDEX_END_TIME, value);
    }

    public String getCompany_name() {
        realm.checkIfValid();
        return row.getString(INDEX_COMPANY_NAME);
    }

    public void setCompany_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COMPANY_NAME, value);
    }

    /**
     * Adds the eight columns only when the table does not exist yet; if it already exists, the
     * table is returned as is and its columns are not checked here, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_EventListItem")) {
            Table table = transaction.getTable("class_EventListItem");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "photo");
            table.addColumn(ColumnType.STRING, "start_date");
            table.addColumn(ColumnType.STRING, "start_time");
            table.addColumn(ColumnType.STRING, "end_date");
            table.addColumn(ColumnType.STRING, "end_time");
            table.addColumn(ColumnType.STRING, "company_name");
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_EventListItem");
    }

    /**
     * Throws RealmMigrationNeededException as soon as the stored table differs from this model in
     * column count, a column name, or a column type.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_EventListItem")) {
            Table table = transaction.getTable("class_EventListItem");
            // The count must be exactly 8, so an extra column fails here even if all eight
            // expected columns are present.
            if (table.getColumnCount() != 8) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
            }
            // Records the name and type of each of the first eight columns, giving the type checks
            // further down a lookup by name.
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            columnIndices = new HashMap<String, Long>();
            for (String fieldName : getFieldNames()) {
                long index = table.getColumnIndex(fieldName);
                // getColumnIndex returns -1 for a name the table lacks, so a renamed or dropped
                // field is reported by name here.
                if (index == -1) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type EventListItem");
                }
                columnIndices.put(fieldName, index);
            }

            // The same lookups are stored in the static fields the accessors use; they have
            // already passed the -1 check above, so none of these can be -1.
            INDEX_ID = table.getColumnIndex("id");
            INDEX_TITLE = table.getColumnIndex("title");
            INDEX_PHOTO = table.getColumnIndex("photo");
            INDEX_START_DATE = table.getColumnIndex("start_date");
            INDEX_START_TIME = table.getColumnIndex("start_time");
            INDEX_END_DATE = table.getColumnIndex("end_date");
            INDEX_END_TIME = table.getColumnIndex("end_time");
            INDEX_COMPANY_NAME = table.getColumnIndex("company_name");

            // The type checks run after the static indexes are assigned, so a type mismatch throws
            // with those fields already updated for this table.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
            } else if (columnTypes.get("id") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
            }
            if (!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title'");
            } else if (columnTypes.get("title") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
            }
            if (!columnTypes.containsKey("photo")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'photo'");
            } else if (columnTypes.get("photo") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'photo'");
            }
            if (!columnTypes.containsKey("start_date")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_date'");
            } else if (columnTypes.get("start_date") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start_date'");
            }
            if (!columnTypes.containsKey("start_time")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_time'");
            } else if (columnTypes.get("start_time") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start_time'");
            }
            if (!columnTypes.containsKey("end_date")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_date'");
            } else if (columnTypes.get("end_date") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_date'");
            }
            if (!columnTypes.containsKey("end_time")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_time'");
            } else if (columnTypes.get("end_time") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_time'");
            }
            if (!columnTypes.containsKey("company_name")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_name'");
            } else if (columnTypes.get("company_name") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_name'");
            }
        } else {
            // Reached when the realm holds no class_EventListItem table at all, for example a
            // realm written before this model was added.
            throw new RealmMigrationNeededException(transaction.getPath(), "The EventListItem class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_EventListItem";
    }

    /**
     * The list is unmodifiable, so callers that try to add or remove names get an
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * A new row is created before any field is read, then only the keys that are present and
     * non-null are set. JSONObject.isNull is also true for a missing key, so {"id":5,"title":null}
     * sets id to 5 and leaves title and the other six columns at their defaults. A non-numeric id
     * makes getInt throw JSONException after the row has already been created.
     */
    public static EventListItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        EventListItem obj = realm.createObject(EventListItem.class);
        if (!json.isNull("id")) {
            obj.setId((int) json.getInt("id"));
        }
        if (!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }
        if (!json.isNull("photo")) {
            obj.setPhoto(json.getString("photo"));
        }
        if (!json.isNull("start_date")) {
            obj.setStart_date(json.getString("start_date"));
        }
        if (!json.isNull("start_time")) {
            obj.setStart_time(json.getString("start_time"));
        }
        if (!json.isNull("end_date")) {
            obj.setEnd_date(json.getString("end_date"));
        }
        if (!json.isNull("end_time")) {
            obj.setEnd_time(json.getString("end_time"));
        }
        if (!json.isNull("company_name")) {
            obj.setCompany_name(json.getString("company_name"));
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object from the reader. For each name, a known field with a
     * non-null value is set, and every other value is skipped so the reader stays aligned on the
     * next name. For {"id":3,"photo":null,"x":[1]} only id is set to 3; the null photo and the
     * whole x array are skipped.
     */
    public static EventListItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        EventListItem obj = realm.createObject(EventListItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle(reader.nextString());
            } else if (name.equals("photo") && reader.peek() != JsonToken.NULL) {
                obj.setPhoto(reader.nextString());
            } else if (name.equals("start_date") && reader.peek() != JsonToken.NULL) {
                obj.setStart_date(reader.nextString());
            } else if (name.equals("start_time") && reader.peek() != JsonToken.NULL) {
                obj.setStart_time(reader.nextString());
            } else if (name.equals("end_date") && reader.peek() != JsonToken.NULL) {
                obj.setEnd_date(reader.nextString());
            } else if (name.equals("end_time") && reader.peek() != JsonToken.NULL) {
                obj.setEnd_time(reader.nextString());
            } else if (name.equals("company_name") && reader.peek() != JsonToken.NULL) {
                obj.setCompany_name(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static EventListItem copyOrUpdate(Realm realm, EventListItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that is already managed by a realm with the same path is returned unchanged.
        // An unmanaged object has a null realm and falls through to copy, as does a managed object
        // from a realm at another path.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always inserts a new row and fills it from newObject. Any null string is stored as an empty
     * string, so a copied object never carries null in its string columns.
     */
    public static EventListItem copy(Realm realm, EventListItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        EventListItem realmObject = realm.createObject(EventListItem.class);
        // The source-to-proxy entry is put into the shared cache before the fields are copied, so
        // it is there even if a later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setPhoto(newObject.getPhoto() != null ? newObject.getPhoto() : "");
        realmObject.setStart_date(newObject.getStart_date() != null ? newObject.getStart_date() : "");
        realmObject.setStart_time(newObject.getStart_time() != null ? newObject.getStart_time() : "");
        realmObject.setEnd_date(newObject.getEnd_date() != null ? newObject.getEnd_date() : "");
        realmObject.setEnd_time(newObject.getEnd_time() != null ? newObject.getEnd_time() : "");
        realmObject.setCompany_name(newObject.getCompany_name() != null ? newObject.getCompany_name() : "");
        return realmObject;
    }

    /**
     * Overwrites all eight columns of the existing managed realmObject from newObject with the
     * same null-to-empty rule as copy, and returns that same instance rather than a new row.
     */
    static EventListItem update(Realm realm, EventListItem realmObject, EventListItem newObject, Map<RealmObject,RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setPhoto(newObject.getPhoto() != null ? newObject.getPhoto() : "");
        realmObject.setStart_date(newObject.getStart_date() != null ? newObject.getStart_date() : "");
        realmObject.setStart_time(newObject.getStart_time() != null ? newObject.getStart_time() : "");
        realmObject.setEnd_date(newObject.getEnd_date() != null ? newObject.getEnd_date() : "");
        realmObject.setEnd_time(newObject.getEnd_time() != null ? newObject.getEnd_time() : "");
        realmObject.setCompany_name(newObject.getCompany_name() != null ? newObject.getCompany_name() : "");
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid prints a fixed marker instead of calling the
        // getters, which would fail their validity check.
        if (!isValid()) {
            return "Invalid object";
        }
        // Builds text such as EventListItem = [{id:5},{title:Expo},...,{company_name:null}], with
        // fields in column order and null strings printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("EventListItem = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(getPhoto());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_date:");
        stringBuilder.append(getStart_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(getStart_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_date:");
        stringBuilder.append(getEnd_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_time:");
        stringBuilder.append(getEnd_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_name:");
        stringBuilder.append(getCompany_name());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, table name and row index, so it agrees with equals
        // and does not change when field values change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half onto its low half; for
        // row index 3 the high half is 0 and the term is 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means this proxy never equals a plain EventListItem instance or a
        // proxy of any other class, even one with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        EventListItemRealmProxy aEventListItem = (EventListItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aEventListItem.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aEventListItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy objects that point at the same row index in the same table and realm
        // path are treated as equal.
        if (row.getIndex() != aEventListItem.row.getIndex()) return false;

        return true;
    }

}
