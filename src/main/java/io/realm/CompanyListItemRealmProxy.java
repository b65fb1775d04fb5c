/*
 * Binds a CompanyListItem to one row of the "class_CompanyListItem" table, so every getter and
 * setter reads or writes that row instead of a Java field. initTable builds the table's fifteen
 * columns, including a link-list column to the MapItem table, and validateTable checks an existing
 * table and fills the static column-index fields that every accessor depends on, so validateTable
 * must run before any accessor is used. The static factories create managed objects from a
 * JSONObject, a streaming JsonReader or another CompanyListItem instance, and hand each map entry
 * to MapItemRealmProxy. equals and hashCode identify an object by realm path, table name and row
 * index, not by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyListItem;
import ge.infos.infocity.data.company.MapItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyListItemRealmProxy extends CompanyListItem
        implements RealmObjectProxy {


    /**
     * Column positions, assigned only in validateTable by looking each name up in the table. Until
     * validateTable runs, each one holds the Java default of zero, so every accessor would address
     * the first column.
     */
    private static long INDEX_ID;
    private static long INDEX_TITLE;
    private static long INDEX_PAGE_NAME;
    private static long INDEX_PREMIUM_STATUS;
    private static long INDEX_PHONE;
    private static long INDEX_RATING_CATEGORY;
    private static long INDEX_FOLLOWER_COUNT;
    private static long INDEX_ESTIMATE_AVERAGE;
    private static long INDEX_CATEGORY_NAME;
    private static long INDEX_SMALL_PHOTO;
    private static long INDEX_ORIGINAL_PHOTO;
    private static long INDEX_COMPANY_CATEGORY_ID;
    private static long INDEX_MAP;
    private static long INDEX_COVER_PHOTO;
    private static long INDEX_CROP_COVER_PHOTO;
    /**
     * Column names in the same order initTable adds them. validateTable walks this list to require
     * each column, and wrapping it as unmodifiable keeps getFieldNames callers from changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The list is built locally and published only once it is complete, so FIELD_NAMES is
        // never seen half filled.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("page_name");
        fieldNames.add("premium_status");
        fieldNames.add("phone");
        fieldNames.add("rating_category");
        fieldNames.add("follower_count");
        fieldNames.add("estimate_average");
        fieldNames.add("category_name");
        fieldNames.add("small_photo");
        fieldNames.add("original_photo");
        fieldNames.add("company_category_id");
        fieldNames.add("map");
        fieldNames.add("cover_photo");
        fieldNames.add("crop_cover_photo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Maps a field name to its column index. validateTable rebuilds it on every call, and it stays
     * null until the first call, so getColumnIndices returns null before then.
     */
    private static Map<String, Long> columnIndices;




    /**
     * Each scalar accessor calls realm.checkIfValid first, so a closed or invalid realm throws
     * before the row is touched. Integer columns hold longs and are narrowed with an (int) cast
     * here, so only values within int range read back unchanged.
     */
    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ID);
    }

    /**
     * The int widens to long without loss, so any int written here reads back unchanged through
     * getId.
     */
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
    public String getPage_name() {
        realm.checkIfValid();
        return row.getString(INDEX_PAGE_NAME);
    }

    @Override
    public void setPage_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PAGE_NAME, value);
    }

    @Override
    public int getPremium_status() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_PREMIUM_STATUS);
    }

    @Override
    public void setPremium_status(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_PREMIUM_STATUS, value);
    }

    @Override
    public String getPhone() {
        realm.checkIfValid();
        return row.getString(INDEX_PHONE);
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PHONE, value);
    }

    @Override
    public int getRating_category() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_RATING_CATEGORY);
    }

    @Override
    public void setRating_category(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_RATING_CATEGORY, value);
    }

    @Override
    public int getFollower_count() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_FOLLOWER_COUNT);
    }

    @Override
    public void setFollower_count(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_FOLLOWER_COUNT, value);
    }

    /**
     * The float column is read directly with no cast, unlike the integer columns.
     */
    @Override
    public float getEstimate_average() {
        realm.checkIfValid();
        return row.getFloat(INDEX_ESTIMATE_AVERAGE);
    }

    @Override
    public void setEstimate_average(float value) {
        realm.checkIfValid();
        row.setFloat(INDEX_ESTIMATE_AVERAGE, value);
    }

    @Override
    public String getCategory_name() {
        realm.checkIfValid();
        return row.getString(INDEX_CATEGORY_NAME);
    }

    @Override
    public void setCategory_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CATEGORY_NAME, value);
    }

    @Override
    public String getSmall_photo() {
        realm.checkIfValid();
        return row.getString(INDEX_SMALL_PHOTO);
    }

    @Override
    public void setSmall_photo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_SMALL_PHOTO, value);
    }

    @Override
    public String getOriginal_photo() {
        realm.checkIfValid();
        return row.getString(INDEX_ORIGINAL_PHOTO);
    }

    @Override
    public void setOriginal_photo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ORIGINAL_PHOTO, value);
    }

    @Override
    public int getCompany_category_id() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_COMPANY_CATEGORY_ID);
    }

    @Override
    public void setCompany_category_id(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_COMPANY_CATEGORY_ID, value);
    }

    /**
     * Each call wraps the row's current link list in a new RealmList. Separate calls give separate
     * wrapper objects over the same links, so an add through one is visible through the next.
     */
    @Override
    public RealmList<MapItem> getMap() {
        return new RealmList<MapItem>(MapItem.class, row.getLinkList(INDEX_MAP), realm);
    }

    /**
     * Replaces the row's links with the given list's objects. Each element is linked by its own
     * row index, so every element must already have a row in this realm's MapItem table.
     */
    @Override
    public void setMap(RealmList<MapItem> value) {
        LinkView links = row.getLinkList(INDEX_MAP);
        // A null argument keeps the existing links untouched instead of emptying the list.
        if (value == null) {
            return;
        }
        // Existing links are dropped before relinking, so the result matches the argument's order
        // and contents exactly. An element that appears twice is linked twice.
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getCover_photo() {
        realm.checkIfValid();
        return row.getString(INDEX_COVER_PHOTO);
    }

    @Override
    public void setCover_photo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COVER_PHOTO, value);
    }

    @Override
    public String getCrop_cover_photo() {
        realm.checkIfValid();
        return row.getString(INDEX_CROP_COVER_PHOTO);
    }

    @Override
    public void setCrop_cover_photo(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CROP_COVER_PHOTO, value);
    }


    /**
     * Builds the table only when it is absent, and returns an existing table as it is without
     * checking its columns; validateTable does that checking. This method does not set the INDEX_*
     * fields.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_CompanyListItem")) {
            Table table = transaction.getTable("class_CompanyListItem");
            // The column order here matches FIELD_NAMES, so on a new table "id" is column 0 and
            // "crop_cover_photo" is column 14.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.STRING, "page_name");
            table.addColumn(ColumnType.INTEGER, "premium_status");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.INTEGER, "rating_category");
            table.addColumn(ColumnType.INTEGER, "follower_count");
            table.addColumn(ColumnType.FLOAT, "estimate_average");
            table.addColumn(ColumnType.STRING, "category_name");
            table.addColumn(ColumnType.STRING, "small_photo");
            table.addColumn(ColumnType.STRING, "original_photo");
            table.addColumn(ColumnType.INTEGER, "company_category_id");
            // A link column needs its target table to exist, so the MapItem table is created first
            // if it is not there yet.
            if (!transaction.hasTable("class_MapItem")) {
                MapItemRealmProxy.initTable(transaction);
            }
            // LINK_LIST columns hold row references into class_MapItem, which getMap and setMap
            // read and rewrite.
            table.addColumnLink(ColumnType.LINK_LIST, "map", transaction.getTable("class_MapItem"));
            table.addColumn(ColumnType.STRING, "cover_photo");
            table.addColumn(ColumnType.STRING, "crop_cover_photo");
            table.setPrimaryKey("");
            return table;
        }
        // The table already exists, so it is returned without adding columns.
        return transaction.getTable("class_CompanyListItem");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 15 columns, every name in
     * FIELD_NAMES is present, then each column's type and the map column's target table. The first
     * failure throws RealmMigrationNeededException carrying the realm path, and the column-index
     * state is then only partly updated.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyListItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyListItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyListItem");
        // The count check comes first, so the loop below reads only columns 0 to 14, which exist
        // at that point. A table with 16 columns fails here, even if it includes all fifteen
        // expected names.
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        // Collects name-to-type pairs once, so each type check below is a map lookup rather than a
        // column search.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map replaces the previous one, so indices from an earlier validation never mix
        // with the new ones.
        columnIndices = new HashMap<String, Long>();
        for(String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex returns -1 for an absent name, and that becomes a migration error
            // naming the field.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyListItem");
            }
            columnIndices.put(fieldName, index);
        }
        // These lookups run only after every name was found above, so none of the INDEX_* fields
        // can receive -1 here.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_TITLE = table.getColumnIndex("title");
        INDEX_PAGE_NAME = table.getColumnIndex("page_name");
        INDEX_PREMIUM_STATUS = table.getColumnIndex("premium_status");
        INDEX_PHONE = table.getColumnIndex("phone");
        INDEX_RATING_CATEGORY = table.getColumnIndex("rating_category");
        INDEX_FOLLOWER_COUNT = table.getColumnIndex("follower_count");
        INDEX_ESTIMATE_AVERAGE = table.getColumnIndex("estimate_average");
        INDEX_CATEGORY_NAME = table.getColumnIndex("category_name");
        INDEX_SMALL_PHOTO = table.getColumnIndex("small_photo");
        INDEX_ORIGINAL_PHOTO = table.getColumnIndex("original_photo");
        INDEX_COMPANY_CATEGORY_ID = table.getColumnIndex("company_category_id");
        INDEX_MAP = table.getColumnIndex("map");
        INDEX_COVER_PHOTO = table.getColumnIndex("cover_photo");
        INDEX_CROP_COVER_PHOTO = table.getColumnIndex("crop_cover_photo");

        // Each field is checked for presence and then for its exact ColumnType. For example, a
        // "follower_count" column stored as STRING fails at its INTEGER check.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title'");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title'");
        }
        if (!columnTypes.containsKey("page_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'page_name'");
        }
        if (columnTypes.get("page_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'page_name'");
        }
        if (!columnTypes.containsKey("premium_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'premium_status'");
        }
        if (columnTypes.get("premium_status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'premium_status'");
        }
        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone'");
        }
        if (columnTypes.get("phone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone'");
        }
        if (!columnTypes.containsKey("rating_category")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rating_category'");
        }
        if (columnTypes.get("rating_category") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'rating_category'");
        }
        if (!columnTypes.containsKey("follower_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'follower_count'");
        }
        if (columnTypes.get("follower_count") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'follower_count'");
        }
        if (!columnTypes.containsKey("estimate_average")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimate_average'");
        }
        if (columnTypes.get("estimate_average") != ColumnType.FLOAT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'float' for field 'estimate_average'");
        }
        if (!columnTypes.containsKey("category_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'category_name'");
        }
        if (columnTypes.get("category_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'category_name'");
        }
        if (!columnTypes.containsKey("small_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'small_photo'");
        }
        if (columnTypes.get("small_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'small_photo'");
        }
        if (!columnTypes.containsKey("original_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'original_photo'");
        }
        if (columnTypes.get("original_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'original_photo'");
        }
        if (!columnTypes.containsKey("company_category_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_category_id'");
        }
        if (columnTypes.get("company_category_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'company_category_id'");
        }
        if (!columnTypes.containsKey("map")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'map'");
        }
        // The map column must be a link list, not a single link or a scalar column.
        if (columnTypes.get("map") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MapItem' for field 'map'");
        }
        // The target class must exist before its table can be compared with the map column's link
        // target.
        if (!transaction.hasTable("class_MapItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MapItem' for field 'map'");
        }
        Table table_5 = transaction.getTable("class_MapItem");
        // The map column must point at this realm's class_MapItem table, and Table.equals decides
        // the match.
        if (!table.getLinkTarget(INDEX_MAP).equals(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'map': '" + table.getLinkTarget(INDEX_MAP).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("cover_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cover_photo'");
        }
        if (columnTypes.get("cover_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cover_photo'");
        }
        if (!columnTypes.containsKey("crop_cover_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'crop_cover_photo'");
        }
        if (columnTypes.get("crop_cover_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'crop_cover_photo'");
        }
    }

    /**
     * The same literal that initTable and validateTable use to find the table.
     */
    public static String getTableName() {
        return "class_CompanyListItem";
    }

    /**
     * Returns the shared unmodifiable list, so callers can read it but any attempt to modify it
     * throws.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Gives the map filled by the last validateTable call, or null if validateTable has not run
     * yet.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }


    /**
     * Always creates a new row through realm.createObject, which Realm allows only inside a write
     * transaction. The update flag does not look up an existing row here; it is only passed on to
     * MapItem creation. JSONObject.isNull is true for a missing key and for an explicit null, so
     * either case leaves that field as the new row holds it.
     */
    public static CompanyListItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        CompanyListItem obj = realm.createObject(CompanyListItem.class);
        if (json.isNull("id")) {
        } else {
            // getInt takes a number or a numeric string and throws JSONException otherwise. A
            // fractional value is cut down, so 3.9 becomes 3.
            obj.setId((int) json.getInt("id"));
        }
        if (json.isNull("title")) {
        } else {
            obj.setTitle((String) json.getString("title"));
        }
        if (json.isNull("page_name")) {
        } else {
            obj.setPage_name((String) json.getString("page_name"));
        }
        if (json.isNull("premium_status")) {
        } else {
            obj.setPremium_status((int) json.getInt("premium_status"));
        }
        if (json.isNull("phone")) {
        } else {
            obj.setPhone((String) json.getString("phone"));
        }
        if (json.isNull("rating_category")) {
        } else {
            obj.setRating_category((int) json.getInt("rating_category"));
        }
        if (json.isNull("follower_count")) {
        } else {
            obj.setFollower_count((int) json.getInt("follower_count"));
        }
        if (json.isNull("estimate_average")) {
        } else {
            // The double is narrowed to float, so precision beyond about seven significant digits
            // is lost. For example, 4.123456789 is stored as about 4.123457.
            obj.setEstimate_average((float) json.getDouble("estimate_average"));
        }
        if (json.isNull("category_name")) {
        } else {
            obj.setCategory_name((String) json.getString("category_name"));
        }
        if (json.isNull("small_photo")) {
        } else {
            obj.setSmall_photo((String) json.getString("small_photo"));
        }
        if (json.isNull("original_photo")) {
        } else {
            obj.setOriginal_photo((String) json.getString("original_photo"));
        }
        if (json.isNull("company_category_id")) {
        } else {
            obj.setCompany_category_id((int) json.getInt("company_category_id"));
        }
        if (json.isNull("map")) {
        } else {
            // Clearing the list keeps only the JSON array's entries linked after this block.
            obj.getMap().clear();
            JSONArray array = json.getJSONArray("map");
            for (int i = 0; i < array.length(); i++) {
                // Each array element must be a JSON object, or getJSONObject throws. Each element
                // yields its own MapItem row, and the new item is appended in array order.
                MapItem item = MapItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                obj.getMap().add(item);
            }
        }
        if (json.isNull("cover_photo")) {
        } else {
            obj.setCover_photo((String) json.getString("cover_photo"));
        }
        if (json.isNull("crop_cover_photo")) {
        } else {
            obj.setCrop_cover_photo((String) json.getString("crop_cover_photo"));
        }
        return obj;
    }

    /**
     * The reader must be positioned at the start of an object, and it is left just past that
     * object's end. Unlike the JSONObject version, this method has no update flag.
     */
    public static CompanyListItem createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        CompanyListItem obj = realm.createObject(CompanyListItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // When a known key holds JSON null, the peek check fails, so control falls to the
            // final else and skipValue consumes the null. The field is then left as the new row
            // holds it.
            if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                obj.setId((int) reader.nextInt());
            } else if (name.equals("title") && reader.peek() != JsonToken.NULL) {
                obj.setTitle((String) reader.nextString());
            } else if (name.equals("page_name") && reader.peek() != JsonToken.NULL) {
                obj.setPage_name((String) reader.nextString());
            } else if (name.equals("premium_status") && reader.peek() != JsonToken.NULL) {
                obj.setPremium_status((int) reader.nextInt());
            } else if (name.equals("phone") && reader.peek() != JsonToken.NULL) {
                obj.setPhone((String) reader.nextString());
            } else if (name.equals("rating_category") && reader.peek() != JsonToken.NULL) {
                obj.setRating_category((int) reader.nextInt());
            } else if (name.equals("follower_count") && reader.peek() != JsonToken.NULL) {
                obj.setFollower_count((int) reader.nextInt());
            } else if (name.equals("estimate_average") && reader.peek() != JsonToken.NULL) {
                obj.setEstimate_average((float) reader.nextDouble());
            } else if (name.equals("category_name") && reader.peek() != JsonToken.NULL) {
                obj.setCategory_name((String) reader.nextString());
            } else if (name.equals("small_photo") && reader.peek() != JsonToken.NULL) {
                obj.setSmall_photo((String) reader.nextString());
            } else if (name.equals("original_photo") && reader.peek() != JsonToken.NULL) {
                obj.setOriginal_photo((String) reader.nextString());
            } else if (name.equals("company_category_id") && reader.peek() != JsonToken.NULL) {
                obj.setCompany_category_id((int) reader.nextInt());
            } else if (name.equals("map") && reader.peek() != JsonToken.NULL) {
                // Each array element is read by MapItemRealmProxy.createUsingJsonStream, which
                // consumes one whole element before the loop checks hasNext again.
                reader.beginArray();
                while (reader.hasNext()) {
                    MapItem item = MapItemRealmProxy.createUsingJsonStream(realm, reader);
                    obj.getMap().add(item);
                }
                reader.endArray();
            } else if (name.equals("cover_photo") && reader.peek() != JsonToken.NULL) {
                obj.setCover_photo((String) reader.nextString());
            } else if (name.equals("crop_cover_photo") && reader.peek() != JsonToken.NULL) {
                obj.setCrop_cover_photo((String) reader.nextString());
            } else {
                // Unknown keys, and nulls for known keys, are consumed here so the reader stays
                // aligned with the next name.
                reader.skipValue();
            }
        }
        // Closes the object that beginObject opened; the loop above has already used up every
        // name/value pair.
        reader.endObject();
        return obj;
    }

    /**
     * An object whose realm has the same path as the target is already stored there and is
     * returned unchanged. Any other object, including one with a null realm, is copied into a new
     * row.
     */
    public static CompanyListItem copyOrUpdate(Realm realm, CompanyListItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always creates a new row; the update flag is not used to find an existing one and is only
     * passed on to MapItem copies. The cache links each source object to its copy for the length
     * of one copy operation.
     */
    public static CompanyListItem copy(Realm realm, CompanyListItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyListItem realmObject = realm.createObject(CompanyListItem.class);
        // The source is registered before its fields and links are copied. That way, any lookup of
        // the same source object in the cache during this copy finds this row instead of creating
        // another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());
        // A null string is stored as an empty string, so a source with a null title reads back ""
        // from the copy.
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setPage_name(newObject.getPage_name() != null ? newObject.getPage_name() : "");
        realmObject.setPremium_status(newObject.getPremium_status());
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setRating_category(newObject.getRating_category());
        realmObject.setFollower_count(newObject.getFollower_count());
        realmObject.setEstimate_average(newObject.getEstimate_average());
        realmObject.setCategory_name(newObject.getCategory_name() != null ? newObject.getCategory_name() : "");
        realmObject.setSmall_photo(newObject.getSmall_photo() != null ? newObject.getSmall_photo() : "");
        realmObject.setOriginal_photo(newObject.getOriginal_photo() != null ? newObject.getOriginal_photo() : "");
        realmObject.setCompany_category_id(newObject.getCompany_category_id());
        // A null map list adds no links, and the new row keeps an empty list.
        RealmList<MapItem> mapList = newObject.getMap();
        if (mapList != null) {
            RealmList<MapItem> mapRealmList = realmObject.getMap();
            for (int i = 0; i < mapList.size(); i++) {
                MapItem mapItem = mapList.get(i);
                // A MapItem already copied during this operation is reused. If the same source
                // item appears twice, both entries link to one row instead of two.
                MapItem cachemap = (MapItem) cache.get(mapItem);
                if (cachemap != null) {
                    mapRealmList.add(cachemap);
                }
                else {
                    // An uncached item goes through copyOrUpdate, so an item already stored in
                    // this realm is linked as is and not duplicated.
                    mapRealmList.add(MapItemRealmProxy.copyOrUpdate(realm, mapList.get(i), update, cache));
                }
            }
        }
        realmObject.setCover_photo(newObject.getCover_photo() != null ? newObject.getCover_photo() : "");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null ? newObject.getCrop_cover_photo() : "");
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed object with the values from newObject, and
     * applies the same null-to-empty string rule as copy. The cache is used only to resolve
     * MapItem entries.
     */
    static CompanyListItem update(Realm realm, CompanyListItem realmObject, CompanyListItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());
        realmObject.setTitle(newObject.getTitle() != null ? newObject.getTitle() : "");
        realmObject.setPage_name(newObject.getPage_name() != null ? newObject.getPage_name() : "");
        realmObject.setPremium_status(newObject.getPremium_status());
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setRating_category(newObject.getRating_category());
        realmObject.setFollower_count(newObject.getFollower_count());
        realmObject.setEstimate_average(newObject.getEstimate_average());
        realmObject.setCategory_name(newObject.getCategory_name() != null ? newObject.getCategory_name() : "");
        realmObject.setSmall_photo(newObject.getSmall_photo() != null ? newObject.getSmall_photo() : "");
        realmObject.setOriginal_photo(newObject.getOriginal_photo() != null ? newObject.getOriginal_photo() : "");
        realmObject.setCompany_category_id(newObject.getCompany_category_id());
        RealmList<MapItem> mapList = newObject.getMap();
        RealmList<MapItem> mapRealmList = realmObject.getMap();
        // The link list is cleared before the null check. If newObject has a null map, the stored
        // object ends up with no links at all, whereas setMap(null) would keep them.
        mapRealmList.clear();
        if (mapList != null) {
            for (int i = 0; i < mapList.size(); i++) {
                MapItem mapItem = mapList.get(i);
                MapItem cachemap = (MapItem) cache.get(mapItem);
                if (cachemap != null) {
                    mapRealmList.add(cachemap);
                }
                else {
                        // Unlike copy, which forwards the caller's flag, MapItem entries here are
                        // always passed to copyOrUpdate with update set to true.
                        mapRealmList.add(MapItemRealmProxy.copyOrUpdate(realm, mapList.get(i), true, cache));
                    }
            }
        }
        realmObject.setCover_photo(newObject.getCover_photo() != null ? newObject.getCover_photo() : "");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null ? newObject.getCrop_cover_photo() : "");
        return realmObject;
    }

    /**
     * An invalid object prints a fixed text without touching its row. A null string field appears
     * as "null", and the map prints only its size, such as "RealmList<MapItem>[2]" for two linked
     * items.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyListItem = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_name:");
        stringBuilder.append(getPage_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{premium_status:");
        stringBuilder.append(getPremium_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating_category:");
        stringBuilder.append(getRating_category());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{follower_count:");
        stringBuilder.append(getFollower_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimate_average:");
        stringBuilder.append(getEstimate_average());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_name:");
        stringBuilder.append(getCategory_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{small_photo:");
        stringBuilder.append(getSmall_photo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_photo:");
        stringBuilder.append(getOriginal_photo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company_category_id:");
        stringBuilder.append(getCompany_category_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map:");
        stringBuilder.append("RealmList<MapItem>[").append(getMap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover_photo:");
        stringBuilder.append(getCover_photo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crop_cover_photo:");
        stringBuilder.append(getCrop_cover_photo());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from where the object is stored, not from its field values. Two proxies for
     * the same row therefore hash alike, and changing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 combining: with a null path and a null table name, only row index 5
        // contributes, giving 31 * (31 * 17) + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the upper and lower 32 bits of the index into one int, so large row indices still
        // affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged CompanyListItem never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CompanyListItemRealmProxy aCompanyListItem = (CompanyListItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCompanyListItem.realm.getPath();
        // The realm path, table name and row index are compared in the same order hashCode
        // combines them, so objects that are equal also have equal hashes.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCompanyListItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same realm and table, the row index alone decides equality.
        if (row.getIndex() != aCompanyListItem.row.getIndex()) return false;

        return true;
    }

}
