/*
 * Gives a RecommendedCompanyItem stored in Realm through a proxy whose getters and setters read
 * and write one row of the "class_RecommendedCompanyItem" table, using the inherited realm and row
 * fields. initTable creates that table with five columns if it is absent. validateTable checks an
 * existing table and fills the static column indexes, so it must run before any accessor is used.
 * New rows come from a JSONObject, a JsonReader or by copying a plain object, and each path first
 * creates a row and then sets its fields. Equality and hashing depend on the realm path, table
 * name and row index, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.RecommendedCompanyItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one row; every accessor checks that its realm is still valid before
 * touching that row.
 */
public class RecommendedCompanyItemRealmProxy extends RecommendedCompanyItem
        implements RealmObjectProxy {

    /**
     * Column positions shared by all instances; they stay at Java's default 0 until validateTable
     * assigns them.
     */
    private static long INDEX_ID;
    private static long INDEX_COMPANY_ID;
    private static long INDEX_TITLE;
    private static long INDEX_PHOTO;
    private static long INDEX_CROP_COVER_PHOTO;
    /**
     * Same names and order as the columns added in initTable, wrapped unmodifiable so callers of
     * getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("company_id");
        fieldNames.add("title");
        fieldNames.add("photo");
        fieldNames.add("crop_cover_photo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Null until validateTable runs; each run replaces it with a fresh map from field name to
     * column index.
     */
    private static Map<String, Long> columnIndices;

    public int getId() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) row.getLong(INDEX_ID);
    }

    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long, so every int value round-trips through getId unchanged.
        row.setLong(INDEX_ID, value);
    }

    public int getCompany_id() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_COMPANY_ID);
    }

    public void setCompany_id(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_COMPANY_ID, value);
    }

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

    public String getCrop_cover_photo() {
        realm.checkIfValid();
        return row.getString(INDEX_CROP_COVER_PHOTO);
    }

    public void setCrop_cover_photo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CROP_COVER_PHOTO, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are only added when the table is absent, so an existing table is returned
        // untouched and any mismatch is left for validateTable to report.
        if(!transaction.hasTable("class_RecommendedCompanyItem")) {
            Table table = transaction.getTable("class_RecommendedCompanyItem");
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.INTEGER, "company_id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "photo");
            table.addColumn(ColumnType.STRING, "crop_cover_photo");
            table.setPrimaryKey("");
            return table;
        } else {
            return transaction.getTable("class_RecommendedCompanyItem");
        }
    }

    public static void validateTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_RecommendedCompanyItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RecommendedCompanyItem class is missing from the schema for this Realm.");
        } else {
            Table table = transaction.getTable("class_RecommendedCompanyItem");
            // The column count must be exactly 5, so a table with an extra column fails here even
            // if all expected fields exist.
            if(table.getColumnCount() != 5L) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
            } else {
                Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();

                // Safe to read indexes 0 to 4 because the count was checked above; the map keys
                // each column's name to its stored type.
                for(long i = 0L; i < 5L; ++i) {
                    columnTypes.put(table.getColumnName(i), table.getColumnType(i));
                }

                columnIndices = new HashMap<String, Long>();
                Iterator<String> fieldNameIterator = getFieldNames().iterator();

                while(fieldNameIterator.hasNext()) {
                    String fieldName = fieldNameIterator.next();
                    // getColumnIndex yields -1 for an absent name, and the loop throws for the
                    // first missing field in FIELD_NAMES order.
                    long index = table.getColumnIndex(fieldName);
                    if(index == -1L) {
                        throw new RealmMigrationNeededException(transaction.getPath(), "Field \'" + fieldName + "\' not found for type RecommendedCompanyItem");
                    }

                    columnIndices.put(fieldName, index);
                }

                // The indexes are assigned before the type checks below, so a type mismatch throws
                // after they have already been updated.
                INDEX_ID = table.getColumnIndex("id");
                INDEX_COMPANY_ID = table.getColumnIndex("company_id");
                INDEX_TITLE = table.getColumnIndex("title");
                INDEX_PHOTO = table.getColumnIndex("photo");
                INDEX_CROP_COVER_PHOTO = table.getColumnIndex("crop_cover_photo");
                // The checks run in field order and stop at the first problem, so if "title" were
                // stored as INTEGER the message names title and later fields are not examined.
                if(!columnTypes.containsKey("id")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'id\'");
                } else if(columnTypes.get("id") != ColumnType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'int\' for field \'id\'");
                } else if(!columnTypes.containsKey("company_id")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'company_id\'");
                } else if(columnTypes.get("company_id") != ColumnType.INTEGER) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'int\' for field \'company_id\'");
                } else if(!columnTypes.containsKey("title")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'title\'");
                } else if(columnTypes.get("title") != ColumnType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'title\'");
                } else if(!columnTypes.containsKey("photo")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'photo\'");
                } else if(columnTypes.get("photo") != ColumnType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'photo\'");
                } else if(!columnTypes.containsKey("crop_cover_photo")) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Missing field \'crop_cover_photo\'");
                } else if(columnTypes.get("crop_cover_photo") != ColumnType.STRING) {
                    throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type \'String\' for field \'crop_cover_photo\'");
                }
            }
        }
    }

    public static String getTableName() {
        return "class_RecommendedCompanyItem";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static Map<String, Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * A new row is always created first; isNull is true both for a missing key and for an explicit
     * JSON null, so such columns keep the new row's defaults. If getInt or getString throws, the
     * row already exists with only the earlier fields set.
     */
    public static RecommendedCompanyItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RecommendedCompanyItem obj = realm.createObject(RecommendedCompanyItem.class);
        // Missing or null values are skipped
        if(!json.isNull("id")) {
            obj.setId(json.getInt("id"));
        }

        if(!json.isNull("company_id")) {
            obj.setCompany_id(json.getInt("company_id"));
        }

        if(!json.isNull("title")) {
            obj.setTitle(json.getString("title"));
        }

        if(!json.isNull("photo")) {
            obj.setPhoto(json.getString("photo"));
        }

        if(!json.isNull("crop_cover_photo")) {
            obj.setCrop_cover_photo(json.getString("crop_cover_photo"));
        }

        return obj;
    }

    public static RecommendedCompanyItem createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RecommendedCompanyItem obj = realm.createObject(RecommendedCompanyItem.class);
        // The reader must be positioned at the start of an object, and endObject below consumes
        // its closing brace.
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            // A known name whose value is null, or any unknown name, falls to skipValue, which
            // consumes that value so the next nextName lines up; a repeated key overwrites the
            // earlier value.
            if(name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId(reader.nextInt());
            } else if(name.equals("company_id") && reader.peek() != JsonToken.NULL) {
                obj.setCompany_id(reader.nextInt());
            } else if(name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle(reader.nextString());
            } else if(name.equals("photo") && reader.peek() != JsonToken.NULL) {
                obj.setPhoto(reader.nextString());
            } else if(name.equals("crop_cover_photo") && reader.peek() != JsonToken.NULL) {
                obj.setCrop_cover_photo(reader.nextString());
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return obj;
    }

    public static RecommendedCompanyItem copyOrUpdate(Realm realm, RecommendedCompanyItem object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already attached to a realm with the same path is returned as is; anything
        // else, including an unattached object, is copied into a new row.
        return object.realm != null && object.realm.getPath().equals(realm.getPath())?object:copy(realm, object, update, cache);
    }

    /**
     * The source is put in the cache before its fields are copied, mapping it to the new row. A
     * null string on the source is stored as an empty string rather than null.
     */
    public static RecommendedCompanyItem copy(Realm realm, RecommendedCompanyItem newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        RecommendedCompanyItem realmObject = realm.createObject(RecommendedCompanyItem.class);
        cache.put(newObject, (RealmObjectProxy)realmObject);
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setTitle(newObject.getTitle() != null?newObject.getTitle():"");
        realmObject.setPhoto(newObject.getPhoto() != null?newObject.getPhoto():"");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null?newObject.getCrop_cover_photo():"");
        return realmObject;
    }

    /**
     * Overwrites every column of the existing row, including id, from newObject, with the same
     * null-to-empty-string rule as copy.
     */
    static RecommendedCompanyItem update(Realm realm, RecommendedCompanyItem realmObject, RecommendedCompanyItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setCompany_id(newObject.getCompany_id());
        realmObject.setTitle(newObject.getTitle() != null?newObject.getTitle():"");
        realmObject.setPhoto(newObject.getPhoto() != null?newObject.getPhoto():"");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null?newObject.getCrop_cover_photo():"");
        return realmObject;
    }

    public String toString() {
        // A proxy whose row is no longer valid yields a fixed text instead of touching the row.
        if(!isValid()) {
            return "Invalid object";
        } else {
            // With id 3, company_id 7 and title "A", the text begins "RecommendedCompanyItem =
            // [{id:3},{company_id:7},{title:A}" and continues with photo and crop_cover_photo.
            StringBuilder stringBuilder = new StringBuilder("RecommendedCompanyItem = [");
            stringBuilder.append("{id:");
            stringBuilder.append(getId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{company_id:");
            stringBuilder.append(getCompany_id());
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
            stringBuilder.append("{crop_cover_photo:");
            stringBuilder.append(getCrop_cover_photo());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Built from the same three values that equals compares, so equal proxies get equal hashes;
     * null path or table name contributes 0.
     */
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int result = 17;
        result = 31 * result + (realmName != null?realmName.hashCode():0);
        result = 31 * result + (tableName != null?tableName.hashCode():0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for index 5
        // the high half is 0, so 5 is added.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two distinct proxy instances are equal when they have the same class, the same realm path,
     * the same table name and the same row index, whatever their field values.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RecommendedCompanyItemRealmProxy aRecommendedCompanyItem = (RecommendedCompanyItemRealmProxy)o;
            String path = realm.getPath();
            String otherPath = aRecommendedCompanyItem.realm.getPath();
            // Null-aware comparison: two null paths count as equal, while a null on only one side
            // returns false.
            if(path != null) {
                if(!path.equals(otherPath)) {
                    return false;
                }
            } else if(otherPath != null) {
                return false;
            }

            String tableName = row.getTable().getName();
            String otherTableName = aRecommendedCompanyItem.row.getTable().getName();
            if(tableName != null) {
                if(!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if(otherTableName != null) {
                return false;
            }

            if(row.getIndex() != aRecommendedCompanyItem.row.getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
