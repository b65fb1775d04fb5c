/*
 * Maps the CompanyBasicInfo model onto a stored table named class_CompanyBasicInfo, where each
 * getter and setter reads or writes one column of the current row through the inherited realm and
 * row fields. initTable creates the 21 columns when the table is absent. validateTable checks an
 * existing table's column count, names and types, then fills the static column-index fields that
 * every accessor uses, so validation has to run before any accessor is called. Static helpers
 * build new rows from a JSONObject, from a streaming JsonReader, or by copying another instance.
 * equals and hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.company.CompanyBasicInfo;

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
 * Subclass of the model whose accessors are overridden so that reads and writes go to the database
 * row instead of Java fields; copy casts the object returned by createObject to RealmObjectProxy
 * before caching it.
 */
public class CompanyBasicInfoRealmProxy extends CompanyBasicInfo
        implements RealmObjectProxy {

    /**
     * Column positions resolved by name in validateTable. They are static, so every proxy of this
     * class shares them, and as static longs they stay 0 until validateTable assigns them, so an
     * accessor called before validation would address column 0 whatever field it names.
     */
    private static long INDEX_ADDRESS;
    private static long INDEX_COMPANY_CATEGORY_ID;
    private static long INDEX_CONTACT_PERSON;
    private static long INDEX_CONTACT_POSITION;
    private static long INDEX_DESCRIPTION;
    private static long INDEX_EMAIL;
    private static long INDEX_ESTIMATE_AVERAGE;
    private static long INDEX_FACEBOOK_PAGE;
    private static long INDEX_FOLLOWER_COUNT;
    private static long INDEX_ID;
    private static long INDEX_SMALL_PHOTO;
    private static long INDEX_NAME;
    private static long INDEX_PAGE_NAME;
    private static long INDEX_PHONE;
    private static long INDEX_PREMIUM_STATUS;
    private static long INDEX_WEBSITE;
    private static long INDEX_COVER_PHOTO;
    private static long INDEX_CROP_COVER_PHOTO;
    private static long INDEX_ADDITIONAL_TAB_TYPE_ID;
    private static long INDEX_ADDITIONAL_TAB_TYPE_NAME;
    private static long INDEX_ORIGINAL_PHOTO;
    /**
     * Field name to column position, rebuilt as a new map each time validateTable runs; it is null
     * until then, and that null is what getColumnIndices returns before validation.
     */
    private static Map<String, Long> columnIndices;

    /**
     * Read-only list of the 21 field names, in the same order the columns are added in initTable;
     * validateTable looks each one up to build columnIndices.
     */
    private static final List<String> FIELD_NAMES;

    static {
        // A name added here must also get a column in initTable, because validateTable throws for
        // any listed name the table lacks, and the hard-coded count of 21 there must change with
        // it.
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("address");
        fieldNames.add("company_category_id");
        fieldNames.add("contact_person");
        fieldNames.add("contact_position");
        fieldNames.add("description");
        fieldNames.add("email");
        fieldNames.add("estimate_average");
        fieldNames.add("facebook_page");
        fieldNames.add("follower_count");
        fieldNames.add("id");
        fieldNames.add("small_photo");
        fieldNames.add("name");
        fieldNames.add("page_name");
        fieldNames.add("phone");
        fieldNames.add("premium_status");
        fieldNames.add("website");
        fieldNames.add("cover_photo");
        fieldNames.add("crop_cover_photo");
        fieldNames.add("additional_tab_type_id");
        fieldNames.add("additional_tab_type_name");
        fieldNames.add("original_photo");
        // Wrapping makes any add or remove through getFieldNames throw
        // UnsupportedOperationException, so callers cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each accessor follows the same pattern: call checkIfValid on the realm first, then read or
     * write the column at the matching static index on this proxy's row, so values always come
     * from the stored row rather than from a Java field.
     */
    @Override
    public String getAddress() {
        realm.checkIfValid();
        return row.getString(INDEX_ADDRESS);
    }

    /**
     * Writes go straight to the row, and the value is passed to setString as given; copy and
     * update, by contrast, replace a null String with an empty one before calling setters like
     * this.
     */
    @Override
    public void setAddress(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ADDRESS, value);
    }

    @Override
    public String getCompany_category_id() {
        realm.checkIfValid();
        return row.getString(INDEX_COMPANY_CATEGORY_ID);
    }

    @Override
    public void setCompany_category_id(String value) {
        realm.checkIfValid();
        row.setString(INDEX_COMPANY_CATEGORY_ID, value);
    }

    @Override
    public String getContact_person() {
        realm.checkIfValid();
        return row.getString(INDEX_CONTACT_PERSON);
    }

    @Override
    public void setContact_person(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTACT_PERSON, value);
    }

    @Override
    public String getContact_position() {
        realm.checkIfValid();
        return row.getString(INDEX_CONTACT_POSITION);
    }

    @Override
    public void setContact_position(String value) {
        realm.checkIfValid();
        row.setString(INDEX_CONTACT_POSITION, value);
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
    public String getEmail() {
        realm.checkIfValid();
        return row.getString(INDEX_EMAIL);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        row.setString(INDEX_EMAIL, value);
    }

    /**
     * Kept as a STRING column, so the value is stored and returned as text exactly as written,
     * with no numeric conversion in either direction.
     */
    @Override
    public String getEstimate_average() {
        realm.checkIfValid();
        return row.getString(INDEX_ESTIMATE_AVERAGE);
    }

    @Override
    public void setEstimate_average(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ESTIMATE_AVERAGE, value);
    }

    @Override
    public String getFacebook_page() {
        realm.checkIfValid();
        return row.getString(INDEX_FACEBOOK_PAGE);
    }

    @Override
    public void setFacebook_page(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FACEBOOK_PAGE, value);
    }

    @Override
    public String getFollower_count() {
        realm.checkIfValid();
        return row.getString(INDEX_FOLLOWER_COUNT);
    }

    @Override
    public void setFollower_count(String value) {
        realm.checkIfValid();
        row.setString(INDEX_FOLLOWER_COUNT, value);
    }

    /**
     * The column holds a long, and the cast keeps only the low 32 bits: a stored 4294967297 (2^32
     * + 1) reads back as 1, while any value inside the int range comes back unchanged.
     */
    @Override
    public int getId() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ID);
    }

    /**
     * The int widens to long without loss, so anything written here reads back identically through
     * getId.
     */
    @Override
    public void setId(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ID, value);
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
    public String getName() {
        realm.checkIfValid();
        return row.getString(INDEX_NAME);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        row.setString(INDEX_NAME, value);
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
    public String getPhone() {
        realm.checkIfValid();
        return row.getString(INDEX_PHONE);
    }

    @Override
    public void setPhone(String value) {
        realm.checkIfValid();
        row.setString(INDEX_PHONE, value);
    }

    /**
     * Stored in an INTEGER column like id and read back through the same narrowing cast to int.
     */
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
    public String getWebsite() {
        realm.checkIfValid();
        return row.getString(INDEX_WEBSITE);
    }

    @Override
    public void setWebsite(String value) {
        realm.checkIfValid();
        row.setString(INDEX_WEBSITE, value);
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
     * The third of the three integer fields; it uses the same long storage and int narrowing as
     * getId.
     */
    @Override
    public int getAdditional_tab_type_id() {
        realm.checkIfValid();
        return (int) row.getLong(INDEX_ADDITIONAL_TAB_TYPE_ID);
    }

    @Override
    public void setAdditional_tab_type_id(int value) {
        realm.checkIfValid();
        row.setLong(INDEX_ADDITIONAL_TAB_TYPE_ID, value);
    }

    @Override
    public String getAdditional_tab_type_name() {
        realm.checkIfValid();
        return row.getString(INDEX_ADDITIONAL_TAB_TYPE_NAME);
    }

    @Override
    public void setAdditional_tab_type_name(String value) {
        realm.checkIfValid();
        row.setString(INDEX_ADDITIONAL_TAB_TYPE_NAME, value);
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

    /**
     * Returns the table for this class. When the transaction has no table by that name, getTable
     * is called for it anyway and the 21 columns are added to the table it returns. An existing
     * table is returned without any column check, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyBasicInfo")) {
            Table table = transaction.getTable("class_CompanyBasicInfo");
            // Columns are added in the same order as FIELD_NAMES, so both lists describe the
            // schema in one sequence.
            table.addColumn(ColumnType.STRING, "address");
            table.addColumn(ColumnType.STRING, "company_category_id");
            table.addColumn(ColumnType.STRING, "contact_person");
            table.addColumn(ColumnType.STRING, "contact_position");
            table.addColumn(ColumnType.STRING, "description");
            table.addColumn(ColumnType.STRING, "email");
            table.addColumn(ColumnType.STRING, "estimate_average");
            table.addColumn(ColumnType.STRING, "facebook_page");
            table.addColumn(ColumnType.STRING, "follower_count");
            // id, premium_status and additional_tab_type_id are the three INTEGER columns and the
            // other 18 are STRING, matching the int and String accessors that read them.
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "small_photo");
            table.addColumn(ColumnType.STRING, "name");
            table.addColumn(ColumnType.STRING, "page_name");
            table.addColumn(ColumnType.STRING, "phone");
            table.addColumn(ColumnType.INTEGER, "premium_status");
            table.addColumn(ColumnType.STRING, "website");
            table.addColumn(ColumnType.STRING, "cover_photo");
            table.addColumn(ColumnType.STRING, "crop_cover_photo");
            table.addColumn(ColumnType.INTEGER, "additional_tab_type_id");
            table.addColumn(ColumnType.STRING, "additional_tab_type_name");
            table.addColumn(ColumnType.STRING, "original_photo");
            table.setPrimaryKey("");
            return table;
        }
        // Existing table: returned as it is, without adding or inspecting columns.
        return transaction.getTable("class_CompanyBasicInfo");
    }

    /**
     * Throws RealmMigrationNeededException, carrying the transaction's path, at the first mismatch
     * it finds. On success it leaves columnIndices and every INDEX_ field set from this table,
     * which all accessors depend on.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyBasicInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyBasicInfo class is missing from the schema for this Realm.");
        }
        // Every check below runs against this one table, looked up by the same name that initTable
        // uses.
        Table table = transaction.getTable("class_CompanyBasicInfo");
        // The count must be exactly 21, so a table with one extra column fails here even when
        // every expected field is present.
        if (table.getColumnCount() != 21) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 21 but was " + table.getColumnCount());
        }
        // Collects the name and type of every column position; the fixed bound of 21 matches the
        // count just checked, so each position read exists.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 21; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A fresh map replaces any earlier one, so a later validation overwrites the indices
        // shared by all proxies.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            // A missing name yields -1, which the check below treats as fatal; the first absent
            // field stops validation before any INDEX_ field is assigned.
            long index = table.getColumnIndex(fieldName);
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyBasicInfo");
            }
            columnIndices.put(fieldName, index);
        }
        // Indices are fetched by name rather than assumed from FIELD_NAMES order, so a table whose
        // columns sit in a different order still maps each accessor to the right column.
        INDEX_ADDRESS = table.getColumnIndex("address");
        INDEX_COMPANY_CATEGORY_ID = table.getColumnIndex("company_category_id");
        INDEX_CONTACT_PERSON = table.getColumnIndex("contact_person");
        INDEX_CONTACT_POSITION = table.getColumnIndex("contact_position");
        INDEX_DESCRIPTION = table.getColumnIndex("description");
        INDEX_EMAIL = table.getColumnIndex("email");
        INDEX_ESTIMATE_AVERAGE = table.getColumnIndex("estimate_average");
        INDEX_FACEBOOK_PAGE = table.getColumnIndex("facebook_page");
        INDEX_FOLLOWER_COUNT = table.getColumnIndex("follower_count");
        INDEX_ID = table.getColumnIndex("id");
        INDEX_SMALL_PHOTO = table.getColumnIndex("small_photo");
        INDEX_NAME = table.getColumnIndex("name");
        INDEX_PAGE_NAME = table.getColumnIndex("page_name");
        INDEX_PHONE = table.getColumnIndex("phone");
        INDEX_PREMIUM_STATUS = table.getColumnIndex("premium_status");
        INDEX_WEBSITE = table.getColumnIndex("website");
        INDEX_COVER_PHOTO = table.getColumnIndex("cover_photo");
        INDEX_CROP_COVER_PHOTO = table.getColumnIndex("crop_cover_photo");
        INDEX_ADDITIONAL_TAB_TYPE_ID = table.getColumnIndex("additional_tab_type_id");
        INDEX_ADDITIONAL_TAB_TYPE_NAME = table.getColumnIndex("additional_tab_type_name");
        INDEX_ORIGINAL_PHOTO = table.getColumnIndex("original_photo");

        // From here, each field's stored type is compared with its accessor's type, STRING for
        // String fields and INTEGER for int fields, in FIELD_NAMES order; the first mismatch
        // throws.
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'address'");
        }
        if (columnTypes.get("address") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'address'");
        }

        if (!columnTypes.containsKey("company_category_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'company_category_id'");
        }
        if (columnTypes.get("company_category_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'company_category_id'");
        }

        if (!columnTypes.containsKey("contact_person")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contact_person'");
        }
        if (columnTypes.get("contact_person") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contact_person'");
        }

        if (!columnTypes.containsKey("contact_position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'contact_position'");
        }
        if (columnTypes.get("contact_position") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'contact_position'");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'description'");
        }
        if (columnTypes.get("description") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'description'");
        }

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email'");
        }
        if (columnTypes.get("email") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email'");
        }

        if (!columnTypes.containsKey("estimate_average")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'estimate_average'");
        }
        if (columnTypes.get("estimate_average") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'estimate_average'");
        }

        if (!columnTypes.containsKey("facebook_page")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'facebook_page'");
        }
        if (columnTypes.get("facebook_page") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'facebook_page'");
        }

        if (!columnTypes.containsKey("follower_count")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'follower_count'");
        }
        if (columnTypes.get("follower_count") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'follower_count'");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // id must be INTEGER because getId and setId go through getLong and setLong; the message
        // names the Java type int rather than the column type.
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
        }

        if (!columnTypes.containsKey("small_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'small_photo'");
        }
        if (columnTypes.get("small_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'small_photo'");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name'");
        }
        if (columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name'");
        }

        if (!columnTypes.containsKey("page_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'page_name'");
        }
        if (columnTypes.get("page_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'page_name'");
        }

        if (!columnTypes.containsKey("phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'phone'");
        }
        if (columnTypes.get("phone") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'phone'");
        }

        if (!columnTypes.containsKey("premium_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'premium_status'");
        }
        if (columnTypes.get("premium_status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'premium_status'");
        }

        if (!columnTypes.containsKey("website")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'website'");
        }
        if (columnTypes.get("website") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'website'");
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

        if (!columnTypes.containsKey("additional_tab_type_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'additional_tab_type_id'");
        }
        if (columnTypes.get("additional_tab_type_id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'additional_tab_type_id'");
        }

        if (!columnTypes.containsKey("additional_tab_type_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'additional_tab_type_name'");
        }
        if (columnTypes.get("additional_tab_type_name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'additional_tab_type_name'");
        }

        if (!columnTypes.containsKey("original_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'original_photo'");
        }
        if (columnTypes.get("original_photo") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'original_photo'");
        }

    }

    /**
     * The same table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_CompanyBasicInfo";
    }

    /**
     * Returns the unmodifiable list, the same one validateTable iterates when building
     * columnIndices.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the shared map itself rather than a copy, so it is null before validateTable and
     * reflects the latest validation afterwards.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Creates a new row with realm.createObject, then writes each key whose JSON value is present
     * and non-null through the proxy setters; each call adds a new row.
     */
    public static CompanyBasicInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        CompanyBasicInfo obj = realm.createObject(CompanyBasicInfo.class);
        // isNull is true both for a missing key and for an explicit JSON null, and either one
        // leaves that column untouched. For example, {"id":7,"name":null} writes only id, as 7.
        if (!json.isNull("address")) {
            obj.setAddress(json.getString("address"));
        }
        if (!json.isNull("company_category_id")) {
            obj.setCompany_category_id(json.getString("company_category_id"));
        }
        if (!json.isNull("contact_person")) {
            obj.setContact_person(json.getString("contact_person"));
        }
        if (!json.isNull("contact_position")) {
            obj.setContact_position(json.getString("contact_position"));
        }
        if (!json.isNull("description")) {
            obj.setDescription(json.getString("description"));
        }
        if (!json.isNull("email")) {
            obj.setEmail(json.getString("email"));
        }
        if (!json.isNull("estimate_average")) {
            obj.setEstimate_average(json.getString("estimate_average"));
        }
        if (!json.isNull("facebook_page")) {
            obj.setFacebook_page(json.getString("facebook_page"));
        }
        if (!json.isNull("follower_count")) {
            obj.setFollower_count(json.getString("follower_count"));
        }
        if (!json.isNull("id")) {
            // If getInt throws JSONException, the method exits with only the fields before this
            // one written to the already created row.
            obj.setId(json.getInt("id"));
        }
        if (!json.isNull("small_photo")) {
            obj.setSmall_photo(json.getString("small_photo"));
        }
        if (!json.isNull("name")) {
            obj.setName(json.getString("name"));
        }
        if (!json.isNull("page_name")) {
            obj.setPage_name(json.getString("page_name"));
        }
        if (!json.isNull("phone")) {
            obj.setPhone(json.getString("phone"));
        }
        if (!json.isNull("premium_status")) {
            obj.setPremium_status(json.getInt("premium_status"));
        }
        if (!json.isNull("website")) {
            obj.setWebsite(json.getString("website"));
        }
        if (!json.isNull("cover_photo")) {
            obj.setCover_photo(json.getString("cover_photo"));
        }
        if (!json.isNull("crop_cover_photo")) {
            obj.setCrop_cover_photo(json.getString("crop_cover_photo"));
        }
        if (!json.isNull("additional_tab_type_id")) {
            obj.setAdditional_tab_type_id(json.getInt("additional_tab_type_id"));
        }
        if (!json.isNull("additional_tab_type_name")) {
            obj.setAdditional_tab_type_name(json.getString("additional_tab_type_name"));
        }
        if (!json.isNull("original_photo")) {
            obj.setOriginal_photo(json.getString("original_photo"));
        }
        return obj;
    }

    /**
     * Consumes exactly one JSON object from the reader: beginObject needs the reader positioned at
     * the object's opening brace, and on return the reader sits just past its closing brace.
     */
    public static CompanyBasicInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The row is created before the first token is read, so a stream that fails partway leaves
        // a row holding only the fields read until then.
        CompanyBasicInfo obj = realm.createObject(CompanyBasicInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null test is part of each branch condition, so a known name with a null value
            // falls through to the final else. There, skipValue consumes the null and keeps the
            // reader aligned on the next name.
            if (name.equals("address") && reader.peek() != JsonToken.NULL) {
                obj.setAddress(reader.nextString());
            } else if (name.equals("company_category_id") && reader.peek() != JsonToken.NULL) {
                obj.setCompany_category_id(reader.nextString());
            } else if (name.equals("contact_person") && reader.peek() != JsonToken.NULL) {
                obj.setContact_person(reader.nextString());
            } else if (name.equals("contact_position") && reader.peek() != JsonToken.NULL) {
                obj.setContact_position(reader.nextString());
            } else if (name.equals("description") && reader.peek() != JsonToken.NULL) {
                obj.setDescription(reader.nextString());
            } else if (name.equals("email") && reader.peek() != JsonToken.NULL) {
                obj.setEmail(reader.nextString());
            } else if (name.equals("estimate_average") && reader.peek() != JsonToken.NULL) {
                obj.setEstimate_average(reader.nextString());
            } else if (name.equals("facebook_page") && reader.peek() != JsonToken.NULL) {
                obj.setFacebook_page(reader.nextString());
            } else if (name.equals("follower_count") && reader.peek() != JsonToken.NULL) {
                obj.setFollower_count(reader.nextString());
            } else if (name.equals("id") && reader.peek() != JsonToken.NULL) {
                // Keys are handled in whatever order the stream delivers them; a repeated key runs
                // its setter again, so the last occurrence wins.
                obj.setId(reader.nextInt());
            } else if (name.equals("small_photo") && reader.peek() != JsonToken.NULL) {
                obj.setSmall_photo(reader.nextString());
            } else if (name.equals("name") && reader.peek() != JsonToken.NULL) {
                obj.setName(reader.nextString());
            } else if (name.equals("page_name") && reader.peek() != JsonToken.NULL) {
                obj.setPage_name(reader.nextString());
            } else if (name.equals("phone") && reader.peek() != JsonToken.NULL) {
                obj.setPhone(reader.nextString());
            } else if (name.equals("premium_status") && reader.peek() != JsonToken.NULL) {
                obj.setPremium_status(reader.nextInt());
            } else if (name.equals("website") && reader.peek() != JsonToken.NULL) {
                obj.setWebsite(reader.nextString());
            } else if (name.equals("cover_photo") && reader.peek() != JsonToken.NULL) {
                obj.setCover_photo(reader.nextString());
            } else if (name.equals("crop_cover_photo") && reader.peek() != JsonToken.NULL) {
                obj.setCrop_cover_photo(reader.nextString());
            } else if (name.equals("additional_tab_type_id") && reader.peek() != JsonToken.NULL) {
                obj.setAdditional_tab_type_id(reader.nextInt());
            } else if (name.equals("additional_tab_type_name") && reader.peek() != JsonToken.NULL) {
                obj.setAdditional_tab_type_name(reader.nextString());
            } else if (name.equals("original_photo") && reader.peek() != JsonToken.NULL) {
                obj.setOriginal_photo(reader.nextString());
            } else {
                // Unknown fields and null values are skipped
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that the caller's next read starts after this object
        // instead of inside it.
        reader.endObject();
        return obj;
    }

    /**
     * An object already attached to a realm with the same path is returned unchanged, without
     * copying. Anything else, including an instance whose realm field is null, is copied into a
     * new row of this realm.
     */
    public static CompanyBasicInfo copyOrUpdate(Realm realm, CompanyBasicInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Realms are matched by path string rather than by identity, so two realm instances opened
        // on the same path count as the same realm here.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Always creates a new row and records newObject against it in cache before copying any
     * fields; values are read through newObject's getters, so a proxy source supplies them from
     * its own row.
     */
    public static CompanyBasicInfo copy(Realm realm, CompanyBasicInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyBasicInfo realmObject = realm.createObject(CompanyBasicInfo.class);
        // The cast requires createObject to have returned an object implementing RealmObjectProxy;
        // storing the mapping first means the cache already holds the new object while the fields
        // are being copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // A null String is stored as an empty string, so a copied object never reads back null for
        // a String field: a source address of null becomes "".
        realmObject.setAddress(newObject.getAddress() != null ? newObject.getAddress() : "");
        realmObject.setCompany_category_id(newObject.getCompany_category_id() != null ? newObject.getCompany_category_id() : "");
        realmObject.setContact_person(newObject.getContact_person() != null ? newObject.getContact_person() : "");
        realmObject.setContact_position(newObject.getContact_position() != null ? newObject.getContact_position() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setEstimate_average(newObject.getEstimate_average() != null ? newObject.getEstimate_average() : "");
        realmObject.setFacebook_page(newObject.getFacebook_page() != null ? newObject.getFacebook_page() : "");
        realmObject.setFollower_count(newObject.getFollower_count() != null ? newObject.getFollower_count() : "");
        // int fields are copied as they are, since primitives cannot be null and need no
        // substitution.
        realmObject.setId(newObject.getId());
        realmObject.setSmall_photo(newObject.getSmall_photo() != null ? newObject.getSmall_photo() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setPage_name(newObject.getPage_name() != null ? newObject.getPage_name() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setPremium_status(newObject.getPremium_status());
        realmObject.setWebsite(newObject.getWebsite() != null ? newObject.getWebsite() : "");
        realmObject.setCover_photo(newObject.getCover_photo() != null ? newObject.getCover_photo() : "");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null ? newObject.getCrop_cover_photo() : "");
        realmObject.setAdditional_tab_type_id(newObject.getAdditional_tab_type_id());
        realmObject.setAdditional_tab_type_name(newObject.getAdditional_tab_type_name() != null ? newObject.getAdditional_tab_type_name() : "");
        realmObject.setOriginal_photo(newObject.getOriginal_photo() != null ? newObject.getOriginal_photo() : "");
        return realmObject;
    }

    /**
     * Overwrites every field of an existing realmObject with newObject's values, using the same
     * null-to-empty rule as copy and including id, so the target's id becomes the source's. Unlike
     * copy, it creates no row and leaves cache untouched.
     */
    static CompanyBasicInfo update(Realm realm, CompanyBasicInfo realmObject, CompanyBasicInfo newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setAddress(newObject.getAddress() != null ? newObject.getAddress() : "");
        realmObject.setCompany_category_id(newObject.getCompany_category_id() != null ? newObject.getCompany_category_id() : "");
        realmObject.setContact_person(newObject.getContact_person() != null ? newObject.getContact_person() : "");
        realmObject.setContact_position(newObject.getContact_position() != null ? newObject.getContact_position() : "");
        realmObject.setDescription(newObject.getDescription() != null ? newObject.getDescription() : "");
        realmObject.setEmail(newObject.getEmail() != null ? newObject.getEmail() : "");
        realmObject.setEstimate_average(newObject.getEstimate_average() != null ? newObject.getEstimate_average() : "");
        realmObject.setFacebook_page(newObject.getFacebook_page() != null ? newObject.getFacebook_page() : "");
        realmObject.setFollower_count(newObject.getFollower_count() != null ? newObject.getFollower_count() : "");
        realmObject.setId(newObject.getId());
        realmObject.setSmall_photo(newObject.getSmall_photo() != null ? newObject.getSmall_photo() : "");
        realmObject.setName(newObject.getName() != null ? newObject.getName() : "");
        realmObject.setPage_name(newObject.getPage_name() != null ? newObject.getPage_name() : "");
        realmObject.setPhone(newObject.getPhone() != null ? newObject.getPhone() : "");
        realmObject.setPremium_status(newObject.getPremium_status());
        realmObject.setWebsite(newObject.getWebsite() != null ? newObject.getWebsite() : "");
        realmObject.setCover_photo(newObject.getCover_photo() != null ? newObject.getCover_photo() : "");
        realmObject.setCrop_cover_photo(newObject.getCrop_cover_photo() != null ? newObject.getCrop_cover_photo() : "");
        realmObject.setAdditional_tab_type_id(newObject.getAdditional_tab_type_id());
        realmObject.setAdditional_tab_type_name(newObject.getAdditional_tab_type_name() != null ? newObject.getAdditional_tab_type_name() : "");
        realmObject.setOriginal_photo(newObject.getOriginal_photo() != null ? newObject.getOriginal_photo() : "");
        return realmObject;
    }

    /**
     * Checks isValid first so that no getter runs on an invalid object. Output looks like
     * CompanyBasicInfo = [{address:Main St},{company_category_id:4},...,{original_photo:null}]; a
     * null String is printed as null through string concatenation.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        return "CompanyBasicInfo = [" +
                "{address:" + getAddress() +
                "},{" +
                "company_category_id:" + getCompany_category_id() +
                "},{" +
                "contact_person:" + getContact_person() +
                "},{" +
                "contact_position:" + getContact_position() +
                "},{" +
                "description:" + getDescription() +
                "},{" +
                "email:" + getEmail() +
                "},{" +
                "estimate_average:" + getEstimate_average() +
                "},{" +
                "facebook_page:" + getFacebook_page() +
                "},{" +
                "follower_count:" + getFollower_count() +
                "},{" +
                "id:" + getId() +
                "},{" +
                "small_photo:" + getSmall_photo() +
                "},{" +
                "name:" + getName() +
                "},{" +
                "page_name:" + getPage_name() +
                "},{" +
                "phone:" + getPhone() +
                "},{" +
                "premium_status:" + getPremium_status() +
                "},{" +
                "website:" + getWebsite() +
                "},{" +
                "cover_photo:" + getCover_photo() +
                "},{" +
                "crop_cover_photo:" + getCrop_cover_photo() +
                "},{" +
                "additional_tab_type_id:" + getAdditional_tab_type_id() +
                "},{" +
                "additional_tab_type_name:" + getAdditional_tab_type_name() +
                "},{" +
                "original_photo:" + getOriginal_photo() +
                "}]";
    }

    /**
     * Combines realm path, table name and row index, the same three values that equals compares,
     * so any two equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses 17/31 accumulation. With a null path and a null table name, the value before the
        // row term is 31 * (31 * 17) = 16337, and row 5 then gives 31 * 16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the shifted value folds the high 32 bits into the low ones before the cast: row
        // 5 contributes 5, and row 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another instance of exactly this proxy class can be equal; a plain model instance with
     * matching data returns false. Two proxies are equal when they share realm path, table name
     * and row index, and field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompanyBasicInfoRealmProxy aCompanyBasicInfo = (CompanyBasicInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCompanyBasicInfo.realm.getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCompanyBasicInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but different rows means different objects, even when every column
        // holds the same values.
        if (row.getIndex() != aCompanyBasicInfo.row.getIndex()) return false;

        return true;
    }

}
