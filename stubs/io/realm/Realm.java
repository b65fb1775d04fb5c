// Stands in for Realm 0.80's io.realm.Realm (Realm's engine is native and not served). The data
// lives in memory, one store per Realm path, shared by every instance opened on that path.
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm: the tables of the model classes, reached through each class's generated proxy
 * (io.realm.&lt;SimpleName&gt;RealmProxy), which creates and checks its table the first time the
 * class is used with a store and builds objects from JSON. Objects handed out are proxies bound to
 * rows.
 */
public class Realm {
    private static final Map<String, ImplicitTransaction> stores = new HashMap<String, ImplicitTransaction>();
    /**
     * Per store path, the model classes whose table has been created and checked.
     */
    private static final Map<String, Set<Class<?>>> readyClasses = new HashMap<String, Set<Class<?>>>();

    private final String path;
    private final ImplicitTransaction transaction;

    private Realm(String path, ImplicitTransaction transaction) {
        this.path = path;
        this.transaction = transaction;
    }

    /**
     * Opens the default Realm of the app, at getFilesDir()/default.realm.
     */
    public static synchronized Realm getInstance(Context context) {
        String path = context.getFilesDir() + "/default.realm";
        ImplicitTransaction transaction = stores.get(path);
        if (transaction == null) {
            transaction = new ImplicitTransaction(path);
            stores.put(path, transaction);
            readyClasses.put(path, new HashSet<Class<?>>());
        }
        // Realm caches one instance per thread and path; this returns a new one on every call, all
        // sharing the store.
        return new Realm(path, transaction);
    }

    public String getPath() {
        return path;
    }

    /**
     * Nothing to check: the stand-in's Realms are never closed.
     */
    void checkIfValid() {
    }

    public void beginTransaction() {
        transaction.promoteToWrite();
    }

    public void commitTransaction() {
        transaction.commitAndContinueAsRead();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz, getTable(clazz));
    }

    /**
     * Adds an empty row to the class's table and returns it as a proxy.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * Creates one object per element of a JSON array text.
     */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                createFromJson(clazz, array.getJSONObject(i));
            }
        } catch (JSONException e) {
            throw new RuntimeException("Could not map Json", e);
        }
    }

    /**
     * Creates an object, and the objects it links to, from a JSON object text.
     */
    public <E extends RealmObject> E createObjectFromJson(Class<E> clazz, String json) {
        try {
            return createFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new RuntimeException("Could not map Json", e);
        }
    }

    /**
     * Returns a proxy of clazz bound to the row at rowIndex of its table.
     */
    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        Table table = getTable(clazz);
        try {
            E object = clazz.cast(proxyClass(clazz).newInstance());
            object.realm = this;
            object.row = table.getRow(rowIndex);
            return object;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private <E extends RealmObject> E createFromJson(Class<E> clazz, JSONObject json) {
        getTable(clazz);
        return clazz.cast(callProxy(clazz, "createOrUpdateUsingJsonObject",
                new Class<?>[] {Realm.class, JSONObject.class, boolean.class}, this, json, false));
    }

    /**
     * The class's table, created (initTable) and checked (validateTable) by its proxy the first
     * time the class is used with this store.
     */
    private Table getTable(Class<? extends RealmObject> clazz) {
        // So a table that does not match fails at the class's first use, whereas Realm validates
        // every model when the Realm is opened.
        Set<Class<?>> ready = readyClasses.get(path);
        if (!ready.contains(clazz)) {
            callProxy(clazz, "initTable", new Class<?>[] {ImplicitTransaction.class}, transaction);
            callProxy(clazz, "validateTable", new Class<?>[] {ImplicitTransaction.class}, transaction);
            ready.add(clazz);
        }
        return transaction.getTable("class_" + clazz.getSimpleName());
    }

    private static Class<?> proxyClass(Class<?> clazz) {
        try {
            return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no proxy class", e);
        }
    }

    /**
     * Calls a static method of the class's proxy; an exception it throws is passed on (a checked
     * one wrapped, as Realm's "Could not map Json").
     */
    private static Object callProxy(Class<?> clazz, String method, Class<?>[] types, Object... args) {
        try {
            return proxyClass(clazz).getMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Could not map Json", e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
