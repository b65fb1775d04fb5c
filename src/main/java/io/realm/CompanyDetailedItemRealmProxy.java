/*
 * Stores and loads a CompanyDetailedItem as one row of a Realm table: the getters and setters read
 * and write the columns of the object's row, and the column positions come from static fields. The
 * row holds an integer id, one single link to a CompanyBasicInfo row and six link lists pointing
 * at rows of other classes. initTable creates the table, creating each linked table first when it
 * is missing. validateTable checks an existing table and records the column indices, and the
 * accessors rely on those indices. The JSON and copy helpers create a fresh row, then fill each
 * field by calling the matching helper of each linked class, which in turn handles that class's
 * own links.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import ge.infos.infocity.data.MenuItem;
import ge.infos.infocity.data.company.CompanyAdditionalInfo;
import ge.infos.infocity.data.company.CompanyBasicInfo;
import ge.infos.infocity.data.company.CompanyComment;
import ge.infos.infocity.data.company.CompanyDetailedItem;
import ge.infos.infocity.data.company.CompanyNewsItem;
import ge.infos.infocity.data.company.CompanyPhoto;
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

/**
 * Each instance wraps one row of class_CompanyDetailedItem through the realm and row it inherits.
 * It keeps no field values of its own, so every read goes straight to the stored row, and every
 * write through a setter changes that row.
 */
public class CompanyDetailedItemRealmProxy extends CompanyDetailedItem
    implements RealmObjectProxy {

    /**
     * Names of the eight persisted fields, in the same order initTable adds their columns.
     * validateTable looks up each name to find its column index.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("photo");
        fieldNames.add("basicInfo");
        fieldNames.add("map");
        fieldNames.add("menu");
        fieldNames.add("additional_info");
        fieldNames.add("news");
        fieldNames.add("comment");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot add or remove names from the
        // list that validateTable iterates.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @Override
    public int getId() {
        // Asks the realm to confirm the row can still be read before touching it.
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits. setId only ever writes
        // an int, so values written through this class come back unchanged.
        return (int) row.getLong(INDEX_ID);
    }

    @Override
    public void setId(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage. For example, -7 is stored as -7L and reads back
        // as -7.
        row.setLong(INDEX_ID, value);
    }

    @Override
    public RealmList<CompanyPhoto> getPhoto() {
        // Each call wraps the live link list of this row, so the result is a view and not a
        // snapshot. Adding to or clearing the returned list changes the stored links directly.
        return new RealmList<CompanyPhoto>(CompanyPhoto.class, row.getLinkList(INDEX_PHOTO), realm);
    }

    @Override
    public void setPhoto(RealmList<CompanyPhoto> value) {
        // Replaces every photo link with the given elements, keeping their order. Each element
        // supplies its own row index, so every element must already be an object stored in the
        // CompanyPhoto table.
        LinkView links = row.getLinkList(INDEX_PHOTO);
        // A null argument returns before the clear, so the current links are kept rather than
        // emptied. To empty the list, pass an empty list or clear the list returned by getPhoto.
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public CompanyBasicInfo getBasicInfo() {
        // An unset link reads as null instead of building a proxy for a missing row.
        if (row.isNullLink(INDEX_BASICINFO)) {
            return null;
        }
        // The link holds a row index in class_CompanyBasicInfo, and realm.get wraps that row in a
        // proxy object.
        return realm.get(CompanyBasicInfo.class, row.getLink(INDEX_BASICINFO));
    }

    @Override
    public void setBasicInfo(CompanyBasicInfo value) {
        // Unlike the list setters, a null argument clears the stored link here instead of leaving
        // it as it was.
        if (value == null) {
            row.nullifyLink(INDEX_BASICINFO);
            return;
        }
        // Stores the row index of value, so value must already be an object stored in the
        // CompanyBasicInfo table.
        row.setLink(INDEX_BASICINFO, value.row.getIndex());
    }

    @Override
    public RealmList<MapItem> getMap() {
        // A live view over the map link list, built the same way as getPhoto.
        return new RealmList<MapItem>(MapItem.class, row.getLinkList(INDEX_MAP), realm);
    }

    @Override
    public void setMap(RealmList<MapItem> value) {
        // Null keeps the existing map links. Otherwise the links are replaced, in order, by the
        // row indices of the given stored MapItem objects.
        LinkView links = row.getLinkList(INDEX_MAP);
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<MenuItem> getMenu() {
        // A live view over the menu links; changes made through it write to this row.
        return new RealmList<MenuItem>(MenuItem.class, row.getLinkList(INDEX_MENU), realm);
    }

    @Override
    public void setMenu(RealmList<MenuItem> value) {
        // Null leaves the menu links untouched. A non-null list replaces them entirely with the
        // row indices of its stored elements.
        LinkView links = row.getLinkList(INDEX_MENU);
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<CompanyAdditionalInfo> getAdditional_info() {
        // A live view over the additional_info link list.
        return new RealmList<CompanyAdditionalInfo>(CompanyAdditionalInfo.class, row.getLinkList(INDEX_ADDITIONAL_INFO), realm);
    }

    @Override
    public void setAdditional_info(RealmList<CompanyAdditionalInfo> value) {
        // Null is ignored. Otherwise the stored links are cleared, then rebuilt from each
        // element's row index.
        LinkView links = row.getLinkList(INDEX_ADDITIONAL_INFO);
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<CompanyNewsItem> getNews() {
        // A live view over the news link list.
        return new RealmList<CompanyNewsItem>(CompanyNewsItem.class, row.getLinkList(INDEX_NEWS), realm);
    }

    @Override
    public void setNews(RealmList<CompanyNewsItem> value) {
        // Null is ignored. Otherwise the news links are replaced, in order, by the given stored
        // objects.
        LinkView links = row.getLinkList(INDEX_NEWS);
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<CompanyComment> getComment() {
        // A live view over the comment link list.
        return new RealmList<CompanyComment>(CompanyComment.class, row.getLinkList(INDEX_COMMENT), realm);
    }

    @Override
    public void setComment(RealmList<CompanyComment> value) {
        // Null is ignored. Otherwise the comment links are cleared and rebuilt from the given
        // stored objects.
        LinkView links = row.getLinkList(INDEX_COMMENT);
        if (value == null) {
            return;
        }
        links.clear();
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Builds the table only when it does not exist yet. An existing table is returned as it is,
     * with no check of its columns; validateTable is the method that checks them.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyDetailedItem")) {
            // getTable on a missing name gives back a new, empty table, which is why the hasTable
            // check above has to come first.
            Table table = transaction.getTable("class_CompanyDetailedItem");
            table.addColumn(ColumnType.INTEGER, "id");
            // A link column needs its target table to exist when the column is added. So each
            // missing target is created first through that class's own initTable, which may in
            // turn create the tables it links to.
            if (!transaction.hasTable("class_CompanyPhoto")) {
                CompanyPhotoRealmProxy.initTable(transaction);
            }
            // A LINK_LIST column holds any number of row references into class_CompanyPhoto, in
            // order.
            table.addColumnLink(ColumnType.LINK_LIST, "photo", transaction.getTable("class_CompanyPhoto"));
            if (!transaction.hasTable("class_CompanyBasicInfo")) {
                CompanyBasicInfoRealmProxy.initTable(transaction);
            }
            // A single LINK column refers to at most one row of class_CompanyBasicInfo.
            table.addColumnLink(ColumnType.LINK, "basicInfo", transaction.getTable("class_CompanyBasicInfo"));
            if (!transaction.hasTable("class_MapItem")) {
                MapItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "map", transaction.getTable("class_MapItem"));
            if (!transaction.hasTable("class_MenuItem")) {
                MenuItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "menu", transaction.getTable("class_MenuItem"));
            if (!transaction.hasTable("class_CompanyAdditionalInfo")) {
                CompanyAdditionalInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "additional_info", transaction.getTable("class_CompanyAdditionalInfo"));
            if (!transaction.hasTable("class_CompanyNewsItem")) {
                CompanyNewsItemRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "news", transaction.getTable("class_CompanyNewsItem"));
            if (!transaction.hasTable("class_CompanyComment")) {
                CompanyCommentRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "comment", transaction.getTable("class_CompanyComment"));
            table.setPrimaryKey("");
            return table;
        }
        // The table already exists, so it is returned without adding or checking any columns.
        return transaction.getTable("class_CompanyDetailedItem");
    }

    /**
     * Compares the stored table with the expected layout and throws RealmMigrationNeededException
     * at the first mismatch, naming the realm's path. Along the way it fills columnIndices and the
     * INDEX_ fields that every accessor uses.
     */
    public static void validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CompanyDetailedItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CompanyDetailedItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CompanyDetailedItem");
        // The count must be exactly 8. A table that has all eight expected names plus one extra
        // column still fails here.
        if (table.getColumnCount() != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        // Records the name and type of columns 0 to 7. This loop stays in range because the count
        // was just checked to be exactly 8.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 8; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // A new map is built on each call, replacing whatever an earlier call stored.
        columnIndices = new HashMap<String, Long>();
        for (String fieldName : getFieldNames()) {
            long index = table.getColumnIndex(fieldName);
            // getColumnIndex gives -1 when no column has that name, so a renamed field is reported
            // by name here.
            if (index == -1) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field '" + fieldName + "' not found for type CompanyDetailedItem");
            }
            columnIndices.put(fieldName, index);
        }
        // These are assigned only after every name was found above, so none of them can hold -1.
        // The type checks below come afterwards, so a type mismatch throws after these fields have
        // already been updated.
        INDEX_ID = table.getColumnIndex("id");
        INDEX_PHOTO = table.getColumnIndex("photo");
        INDEX_BASICINFO = table.getColumnIndex("basicInfo");
        INDEX_MAP = table.getColumnIndex("map");
        INDEX_MENU = table.getColumnIndex("menu");
        INDEX_ADDITIONAL_INFO = table.getColumnIndex("additional_info");
        INDEX_NEWS = table.getColumnIndex("news");
        INDEX_COMMENT = table.getColumnIndex("comment");

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id'");
        }
        // The id column must be a plain integer column.
        if (columnTypes.get("id") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id'");
        }

        if (!columnTypes.containsKey("photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'photo'");
        }
        // photo must be a link list and not a single link or a value column.
        if (columnTypes.get("photo") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CompanyPhoto' for field 'photo'");
        }
        // The target class table must exist before its identity can be compared.
        if (!transaction.hasTable("class_CompanyPhoto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CompanyPhoto' for field 'photo'");
        }
        Table table_1 = transaction.getTable("class_CompanyPhoto");
        // The link must point at exactly the class_CompanyPhoto table. A list that points at
        // another table with the same layout still fails.
        if (!table.getLinkTarget(INDEX_PHOTO).equals(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'photo': '" + table.getLinkTarget(INDEX_PHOTO).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        if (!columnTypes.containsKey("basicInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'basicInfo'");
        }
        // basicInfo must be a single LINK. A LINK_LIST column with the same name is rejected.
        if (columnTypes.get("basicInfo") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CompanyBasicInfo' for field 'basicInfo'");
        }
        if (!transaction.hasTable("class_CompanyBasicInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CompanyBasicInfo' for field 'basicInfo'");
        }
        Table table_2 = transaction.getTable("class_CompanyBasicInfo");
        // The single link must target class_CompanyBasicInfo itself.
        if (!table.getLinkTarget(INDEX_BASICINFO).equals(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'basicInfo': '" + table.getLinkTarget(INDEX_BASICINFO).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        if (!columnTypes.containsKey("map")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'map'");
        }
        // map is checked the same way: a LINK_LIST whose target must be class_MapItem.
        if (columnTypes.get("map") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MapItem' for field 'map'");
        }
        if (!transaction.hasTable("class_MapItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MapItem' for field 'map'");
        }
        Table table_3 = transaction.getTable("class_MapItem");
        if (!table.getLinkTarget(INDEX_MAP).equals(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'map': '" + table.getLinkTarget(INDEX_MAP).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        if (!columnTypes.containsKey("menu")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'menu'");
        }
        // menu must be a LINK_LIST targeting class_MenuItem.
        if (columnTypes.get("menu") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'MenuItem' for field 'menu'");
        }
        if (!transaction.hasTable("class_MenuItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_MenuItem' for field 'menu'");
        }
        Table table_4 = transaction.getTable("class_MenuItem");
        if (!table.getLinkTarget(INDEX_MENU).equals(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'menu': '" + table.getLinkTarget(INDEX_MENU).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("additional_info")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'additional_info'");
        }
        // additional_info must be a LINK_LIST targeting class_CompanyAdditionalInfo.
        if (columnTypes.get("additional_info") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CompanyAdditionalInfo' for field 'additional_info'");
        }
        if (!transaction.hasTable("class_CompanyAdditionalInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CompanyAdditionalInfo' for field 'additional_info'");
        }
        Table table_5 = transaction.getTable("class_CompanyAdditionalInfo");
        if (!table.getLinkTarget(INDEX_ADDITIONAL_INFO).equals(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'additional_info': '" + table.getLinkTarget(INDEX_ADDITIONAL_INFO).getName() + "' expected - was '" + table_5.getName() + "'");
        }

        if (!columnTypes.containsKey("news")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'news'");
        }
        // news must be a LINK_LIST targeting class_CompanyNewsItem.
        if (columnTypes.get("news") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CompanyNewsItem' for field 'news'");
        }
        if (!transaction.hasTable("class_CompanyNewsItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CompanyNewsItem' for field 'news'");
        }
        Table table_6 = transaction.getTable("class_CompanyNewsItem");
        if (!table.getLinkTarget(INDEX_NEWS).equals(table_6)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'news': '" + table.getLinkTarget(INDEX_NEWS).getName() + "' expected - was '" + table_6.getName() + "'");
        }

        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment'");
        }
        // comment must be a LINK_LIST targeting class_CompanyComment; this is the last check, and
        // reaching the end means the table matches.
        if (columnTypes.get("comment") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'CompanyComment' for field 'comment'");
        }
        if (!transaction.hasTable("class_CompanyComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_CompanyComment' for field 'comment'");
        }
        Table table_7 = transaction.getTable("class_CompanyComment");
        if (!table.getLinkTarget(INDEX_COMMENT).equals(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'comment': '" + table.getLinkTarget(INDEX_COMMENT).getName() + "' expected - was '" + table_7.getName() + "'");
        }
    }

    /**
     * Column positions shared by every instance. They are set only in validateTable and hold 0
     * until it runs, so every accessor would read column 0 before then.
     */
    private static long INDEX_ID;
    private static long INDEX_PHOTO;
    private static long INDEX_BASICINFO;
    private static long INDEX_MAP;
    private static long INDEX_MENU;
    private static long INDEX_ADDITIONAL_INFO;
    private static long INDEX_NEWS;
    private static long INDEX_COMMENT;

    /**
     * Maps field names to column positions. It stays null until validateTable has run.
     */
    private static Map<String,Long> columnIndices;

    /**
     * Matches the literal table name used throughout initTable and validateTable: the class name
     * prefixed with class_.
     */
    public static String getTableName() {
        return "class_CompanyDetailedItem";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }
    /**
     * Returns the live map, or null if validateTable has not yet run.
     */
    public static Map<String,Long> getColumnIndices() {
        return columnIndices;
    }

    /**
     * Always starts from a fresh row made by realm.createObject, then sets only the keys whose
     * values are present and not null. An absent or null key leaves the new row's starting state,
     * for example id 0 and empty lists. update is passed unchanged to each linked class's helper.
     */
    public static CompanyDetailedItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        CompanyDetailedItem obj = realm.createObject(CompanyDetailedItem.class);
                // org.json's isNull is true both for a missing key and for an explicit null, so
                // either one skips the field.
                if (!json.isNull("id")) {
                    obj.setId(json.getInt("id"));
                }
                // Each present array is converted element by element and appended in array order.
                if (!json.isNull("photo")) {
                    obj.getPhoto().clear();
                    JSONArray array = json.getJSONArray("photo");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element must be a JSON object. getJSONObject throws
                        // JSONException otherwise, and the rows already created in this call stay
                        // in the Realm.
                        CompanyPhoto item = CompanyPhotoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getPhoto().add(item);
                    }
                }
                if (!json.isNull("basicInfo")) {
                    // The nested object becomes its own row through CompanyBasicInfoRealmProxy,
                    // and this row then links to it.
                    CompanyBasicInfo basicInfoObj = CompanyBasicInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("basicInfo"), update);
                    obj.setBasicInfo(basicInfoObj);
                }
                if (!json.isNull("map")) {
                    obj.getMap().clear();
                    JSONArray array = json.getJSONArray("map");
                    for (int i = 0; i < array.length(); i++) {
                        MapItem item = MapItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getMap().add(item);
                    }
                }
                if (!json.isNull("menu")) {
                    obj.getMenu().clear();
                    JSONArray array = json.getJSONArray("menu");
                    for (int i = 0; i < array.length(); i++) {
                        MenuItem item = MenuItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getMenu().add(item);
                    }
                }
                if (!json.isNull("additional_info")) {
                    obj.getAdditional_info().clear();
                    JSONArray array = json.getJSONArray("additional_info");
                    for (int i = 0; i < array.length(); i++) {
                        CompanyAdditionalInfo item = CompanyAdditionalInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getAdditional_info().add(item);
                    }
                }
                if (!json.isNull("news")) {
                    obj.getNews().clear();
                    JSONArray array = json.getJSONArray("news");
                    for (int i = 0; i < array.length(); i++) {
                        CompanyNewsItem item = CompanyNewsItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getNews().add(item);
                    }
                }
                if (!json.isNull("comment")) {
                    obj.getComment().clear();
                    JSONArray array = json.getJSONArray("comment");
                    for (int i = 0; i < array.length(); i++) {
                        CompanyComment item = CompanyCommentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                        obj.getComment().add(item);
                    }
                }
        return obj;
    }

    /**
     * Reads exactly one JSON object from the current reader position, so the reader must be at its
     * opening brace. Keys may come in any order, and unknown keys are skipped.
     */
    public static CompanyDetailedItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CompanyDetailedItem obj = realm.createObject(CompanyDetailedItem.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")){
                // A JSON null is consumed without changing the row, so the id stays at the new
                // row's starting value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // nextInt parses the current token as an int and rejects values that do not
                    // fit.
                    obj.setId(reader.nextInt());
                }
            } else if (name.equals("photo")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // Each element is handed to the linked class's stream reader, which consumes
                    // one whole object. When hasNext turns false, the reader is at the closing
                    // bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompanyPhoto item = CompanyPhotoRealmProxy.createUsingJsonStream(realm, reader);
                        // Elements are appended without clearing first. If the key appears twice
                        // in one object, both arrays end up in the list.
                        obj.getPhoto().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("basicInfo")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // The nested object is read fully by CompanyBasicInfoRealmProxy, and the
                    // resulting row is linked.
                    CompanyBasicInfo basicInfoObj = CompanyBasicInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setBasicInfo(basicInfoObj);
                }
            } else if (name.equals("map")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // map is read the same way: one MapItem per array element, appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MapItem item = MapItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getMap().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("menu")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // menu elements are read one object at a time and appended in order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MenuItem item = MenuItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getMenu().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("additional_info")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // additional_info elements are read and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompanyAdditionalInfo item = CompanyAdditionalInfoRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getAdditional_info().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("news")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // news elements are read and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompanyNewsItem item = CompanyNewsItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getNews().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("comment")){
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                } else {
                    // comment elements are read and appended in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompanyComment item = CompanyCommentRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getComment().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue drops the whole value of an unknown key, including any nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object can
        // continue with the next token.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a Realm at the same file path is returned as it is,
     * without copying. Paths are compared, so two Realm instances opened on one file count as the
     * same.
     */
    public static CompanyDetailedItem copyOrUpdate(Realm realm, CompanyDetailedItem object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        // Unmanaged objects, whose realm is null, and objects from another file both get a new row
        // here.
        return copy(realm, object, update, cache);
    }

    /**
     * Makes a new row and copies every field of newObject into it, converting linked objects
     * through their own classes. cache maps source objects to the rows already made during this
     * copy.
     */
    public static CompanyDetailedItem copy(Realm realm, CompanyDetailedItem newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        CompanyDetailedItem realmObject = realm.createObject(CompanyDetailedItem.class);
        // The copy is registered before its links are copied. Any lookup of newObject in the same
        // cache during the rest of this pass then finds this row instead of creating another one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setId(newObject.getId());

        RealmList<CompanyPhoto> photoList = newObject.getPhoto();
        // A null source list is skipped, which leaves the new row's list empty.
        if (photoList != null) {
            RealmList<CompanyPhoto> photoRealmList = realmObject.getPhoto();
            for (int i = 0; i < photoList.size(); i++) {
                CompanyPhoto photoItem = photoList.get(i);
                // An element whose copy is already in cache is linked to that existing row. So an
                // object reached twice in one pass points to one row, not two.
                CompanyPhoto cachephoto = (CompanyPhoto) cache.get(photoItem);
                if (cachephoto != null) {
                    photoRealmList.add(cachephoto);
                }
                else {
                    // copyOrUpdate returns the element itself if it is already in this Realm;
                    // otherwise it copies the element.
                    photoRealmList.add(CompanyPhotoRealmProxy.copyOrUpdate(realm, photoList.get(i), update, cache));
                }
            }
        }
        CompanyBasicInfo basicInfoObj = newObject.getBasicInfo();
        // A null basicInfo leaves the new row's link unset.
        if (basicInfoObj != null) {
            CompanyBasicInfo cachebasicInfo = (CompanyBasicInfo) cache.get(basicInfoObj);
            if (cachebasicInfo != null) {
                realmObject.setBasicInfo(cachebasicInfo);
            }
            else {
                realmObject.setBasicInfo(CompanyBasicInfoRealmProxy.copyOrUpdate(realm, basicInfoObj, update, cache));
            }
        }

        // map elements get the same cache lookup and copyOrUpdate treatment as photo.
        RealmList<MapItem> mapList = newObject.getMap();
        if (mapList != null) {
            RealmList<MapItem> mapRealmList = realmObject.getMap();
            for (int i = 0; i < mapList.size(); i++) {
                MapItem mapItem = mapList.get(i);
                MapItem cachemap = (MapItem) cache.get(mapItem);
                if (cachemap != null) {
                    mapRealmList.add(cachemap);
                }
                else {
                    mapRealmList.add(MapItemRealmProxy.copyOrUpdate(realm, mapList.get(i), update, cache));
                }
            }
        }

        // menu elements are copied the same way, reusing cached rows.
        RealmList<MenuItem> menuList = newObject.getMenu();
        if (menuList != null) {
            RealmList<MenuItem> menuRealmList = realmObject.getMenu();
            for (int i = 0; i < menuList.size(); i++) {
                MenuItem menuItem = menuList.get(i);
                MenuItem cachemenu = (MenuItem) cache.get(menuItem);
                if (cachemenu != null) {
                    menuRealmList.add(cachemenu);
                }
                else {
                    menuRealmList.add(MenuItemRealmProxy.copyOrUpdate(realm, menuList.get(i), update, cache));
                }
            }
        }

        // additional_info elements are copied the same way.
        RealmList<CompanyAdditionalInfo> additional_infoList = newObject.getAdditional_info();
        if (additional_infoList != null) {
            RealmList<CompanyAdditionalInfo> additional_infoRealmList = realmObject.getAdditional_info();
            for (int i = 0; i < additional_infoList.size(); i++) {
                CompanyAdditionalInfo additional_infoItem = additional_infoList.get(i);
                CompanyAdditionalInfo cacheadditional_info = (CompanyAdditionalInfo) cache.get(additional_infoItem);
                if (cacheadditional_info != null) {
                    additional_infoRealmList.add(cacheadditional_info);
                }
                else {
                    additional_infoRealmList.add(CompanyAdditionalInfoRealmProxy.copyOrUpdate(realm, additional_infoList.get(i), update, cache));
                }
            }
        }

        // news elements are copied the same way.
        RealmList<CompanyNewsItem> newsList = newObject.getNews();
        if (newsList != null) {
            RealmList<CompanyNewsItem> newsRealmList = realmObject.getNews();
            for (int i = 0; i < newsList.size(); i++) {
                CompanyNewsItem newsItem = newsList.get(i);
                CompanyNewsItem cachenews = (CompanyNewsItem) cache.get(newsItem);
                if (cachenews != null) {
                    newsRealmList.add(cachenews);
                }
                else {
                    newsRealmList.add(CompanyNewsItemRealmProxy.copyOrUpdate(realm, newsList.get(i), update, cache));
                }
            }
        }

        // comment elements are copied the same way.
        RealmList<CompanyComment> commentList = newObject.getComment();
        if (commentList != null) {
            RealmList<CompanyComment> commentRealmList = realmObject.getComment();
            for (int i = 0; i < commentList.size(); i++) {
                CompanyComment commentItem = commentList.get(i);
                CompanyComment cachecomment = (CompanyComment) cache.get(commentItem);
                if (cachecomment != null) {
                    commentRealmList.add(cachecomment);
                }
                else {
                    commentRealmList.add(CompanyCommentRealmProxy.copyOrUpdate(realm, commentList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field of the stored realmObject so it mirrors newObject, and returns the
     * same realmObject. Linked objects are passed to copyOrUpdate with update fixed at true.
     */
    static CompanyDetailedItem update(Realm realm, CompanyDetailedItem realmObject, CompanyDetailedItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setId(newObject.getId());

        RealmList<CompanyPhoto> photoList = newObject.getPhoto();
        RealmList<CompanyPhoto> photoRealmList = realmObject.getPhoto();
        // The list is cleared before the null check. A null source list therefore leaves the
        // stored list empty, unlike setPhoto, which ignores null.
        photoRealmList.clear();
        if (photoList != null) {
            for (int i = 0; i < photoList.size(); i++) {
                CompanyPhoto photoItem = photoList.get(i);
                CompanyPhoto cachephoto = (CompanyPhoto) cache.get(photoItem);
                if (cachephoto != null) {
                    photoRealmList.add(cachephoto);
                }
                else {
                    // Elements not found in cache are stored or updated through
                    // CompanyPhotoRealmProxy with update set to true.
                    photoRealmList.add(CompanyPhotoRealmProxy.copyOrUpdate(realm, photoList.get(i), true, cache));
                }
            }
        }

        CompanyBasicInfo basicInfoObj = newObject.getBasicInfo();
        if (basicInfoObj != null) {
            CompanyBasicInfo cachebasicInfo = (CompanyBasicInfo) cache.get(basicInfoObj);
            if (cachebasicInfo != null) {
                realmObject.setBasicInfo(cachebasicInfo);
            }
            else {
                realmObject.setBasicInfo(CompanyBasicInfoRealmProxy.copyOrUpdate(realm, basicInfoObj, true, cache));
            }
        }
        else {
            // A null source removes the stored link, so no link from before survives.
            realmObject.setBasicInfo(null);
        }

        RealmList<MapItem> mapList = newObject.getMap();
        RealmList<MapItem> mapRealmList = realmObject.getMap();
        // Cleared first, so the result holds exactly the source's map elements, or none when the
        // source list is null.
        mapRealmList.clear();
        if (mapList != null) {
            for (int i = 0; i < mapList.size(); i++) {
                MapItem mapItem = mapList.get(i);
                MapItem cachemap = (MapItem) cache.get(mapItem);
                if (cachemap != null) {
                    mapRealmList.add(cachemap);
                }
                else {
                    mapRealmList.add(MapItemRealmProxy.copyOrUpdate(realm, mapList.get(i), true, cache));
                }
            }
        }

        RealmList<MenuItem> menuList = newObject.getMenu();
        RealmList<MenuItem> menuRealmList = realmObject.getMenu();
        // Cleared first, so old menu links never remain alongside new ones.
        menuRealmList.clear();
        if (menuList != null) {
            for (int i = 0; i < menuList.size(); i++) {
                MenuItem menuItem = menuList.get(i);
                MenuItem cachemenu = (MenuItem) cache.get(menuItem);
                if (cachemenu != null) {
                    menuRealmList.add(cachemenu);
                }
                else {
                    menuRealmList.add(MenuItemRealmProxy.copyOrUpdate(realm, menuList.get(i), true, cache));
                }
            }
        }

        RealmList<CompanyAdditionalInfo> additional_infoList = newObject.getAdditional_info();
        RealmList<CompanyAdditionalInfo> additional_infoRealmList = realmObject.getAdditional_info();
        // Cleared first, so additional_info ends up matching the source exactly.
        additional_infoRealmList.clear();
        if (additional_infoList != null) {
            for (int i = 0; i < additional_infoList.size(); i++) {
                CompanyAdditionalInfo additional_infoItem = additional_infoList.get(i);
                CompanyAdditionalInfo cacheadditional_info = (CompanyAdditionalInfo) cache.get(additional_infoItem);
                if (cacheadditional_info != null) {
                    additional_infoRealmList.add(cacheadditional_info);
                }
                else {
                    additional_infoRealmList.add(CompanyAdditionalInfoRealmProxy.copyOrUpdate(realm, additional_infoList.get(i), true, cache));
                }
            }
        }

        RealmList<CompanyNewsItem> newsList = newObject.getNews();
        RealmList<CompanyNewsItem> newsRealmList = realmObject.getNews();
        // Cleared first, so news ends up matching the source exactly.
        newsRealmList.clear();
        if (newsList != null) {
            for (int i = 0; i < newsList.size(); i++) {
                CompanyNewsItem newsItem = newsList.get(i);
                CompanyNewsItem cachenews = (CompanyNewsItem) cache.get(newsItem);
                if (cachenews != null) {
                    newsRealmList.add(cachenews);
                }
                else {
                    newsRealmList.add(CompanyNewsItemRealmProxy.copyOrUpdate(realm, newsList.get(i), true, cache));
                }
            }
        }

        RealmList<CompanyComment> commentList = newObject.getComment();
        RealmList<CompanyComment> commentRealmList = realmObject.getComment();
        // Cleared first, so comment ends up matching the source exactly.
        commentRealmList.clear();
        if (commentList != null) {
            for (int i = 0; i < commentList.size(); i++) {
                CompanyComment commentItem = commentList.get(i);
                CompanyComment cachecomment = (CompanyComment) cache.get(commentItem);
                if (cachecomment != null) {
                    commentRealmList.add(cachecomment);
                }
                else {
                    commentRealmList.add(CompanyCommentRealmProxy.copyOrUpdate(realm, commentList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Summarises the row without walking into linked objects. Lists appear only as their sizes and
     * basicInfo only as present or null. For example, id 5 with two photos gives text that starts
     * CompanyDetailedItem = [{id:5},{photo:RealmList<CompanyPhoto>[2]}.
     */
    @Override
    public String toString() {
        // A proxy whose row is no longer valid gets a fixed string instead of reading columns that
        // may be gone.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CompanyDetailedItem = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append("RealmList<CompanyPhoto>[").append(getPhoto().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{basicInfo:");
        stringBuilder.append(getBasicInfo() != null ? "CompanyBasicInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{map:");
        stringBuilder.append("RealmList<MapItem>[").append(getMap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{menu:");
        stringBuilder.append("RealmList<MenuItem>[").append(getMenu().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additional_info:");
        stringBuilder.append("RealmList<CompanyAdditionalInfo>[").append(getAdditional_info().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{news:");
        stringBuilder.append("RealmList<CompanyNewsItem>[").append(getNews().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append("RealmList<CompanyComment>[").append(getComment().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity comes from where the row lives, not from its field values. Two proxies for the same
     * row in the same file therefore hash alike, whatever they contain.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // The usual 17 and 31 scheme: each part multiplies the result so far by 31 and then adds
        // its own hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its upper half into its lower half. An
        // index below 2^32, such as 3, contributes just 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, the table name and the row index,
     * matching the three parts used by hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain CompanyDetailedItem that is not a proxy is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CompanyDetailedItemRealmProxy aCompanyDetailedItem = (CompanyDetailedItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aCompanyDetailedItem.realm.getPath();
        // Null paths are equal only to each other; otherwise the strings are compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aCompanyDetailedItem.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and same table, so the row index alone decides whether this is the same stored
        // object.
        if (row.getIndex() != aCompanyDetailedItem.row.getIndex()) return false;

        return true;
    }

}
