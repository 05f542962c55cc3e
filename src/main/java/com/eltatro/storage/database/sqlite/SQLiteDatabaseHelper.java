package com.eltatro.storage.database.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.eldatec.smart.define.Define;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SQLiteDatabaseHelper {

    private static final String KEY_ID = "_id";
    /**
     * Passed to the open helper; when it is raised above a file's stored version, onUpgrade adds
     * the tables and fields whose newInVersion falls in the new range.
     */
    public static int VERSION = 2;
    private static SQLiteDatabaseHelper instance;
    public SQLiteDatabase db;
    private Context ctx;
    private DatabaseHelper dbHelper;
    private List<String> languages = new ArrayList<>();
    private List<Table> tables = new ArrayList<>();
    private String dataBaseName = "";
    /**
     * Read once when the instance is built; open fills it in and also writes
     * Define.APP_DATA_LOCATION if it is empty.
     */
    private String dbPath = Define.APP_DATA_LOCATION;

    public List<String> getLanguages() {
        return languages;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public static SQLiteDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new SQLiteDatabaseHelper();
        }
        return instance;
    }

    public static void setInstance(SQLiteDatabaseHelper instance) {
        SQLiteDatabaseHelper.instance = instance;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /**
     * Runs strQuery once per ContentValues, binding the values named by insertkeylist by position;
     * indexes start at 1 because SQLite bind parameters do. For example, keys [a, b] with "INSERT
     * INTO t(a,b) VALUES(?,?)" bind cv's a to 1 and b to 2. On an exception the transaction is
     * never marked successful, so it rolls back, but the returned count still includes the rows
     * executed before the failure. Synchronous writes are off only for the batch and are set back
     * to NORMAL in finally.
     */
    public long insertOrUpdateBatch(List<ContentValues> insertValueList, ArrayList<String> insertkeylist, String strQuery) {
        long lastId = 0;

        try {
            db.execSQL("PRAGMA synchronous=OFF");
            db.beginTransaction();
            for (ContentValues cv : insertValueList) {

                SQLiteStatement st = compileStatement(strQuery);
                for (int i = 0; i < insertkeylist.size(); i++) {
                    st.bindString(i + 1, cv.getAsString(insertkeylist.get(i)));
                }
                st.execute();
                st.clearBindings();
                st.close();
                lastId++;
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.execSQL("PRAGMA synchronous=NORMAL");
        }
        return lastId;
    }

    /**
     * The helper is created only on the first call and reads ctx and dataBaseName in its
     * constructor, so later calls reuse the file name from that first call. The passed list
     * replaces the registered tables.
     */
    public void open(Context ctx, String dataBaseName, List<Table> tables) {
        this.ctx = ctx;
        Log.d("DBPATH", "" + dbPath);
        if (TextUtils.isEmpty(dbPath)) {
            Define.APP_DATA_LOCATION = ctx.getFilesDir().getAbsolutePath();
            dbPath = ctx.getFilesDir().getAbsolutePath();
        }
        this.dataBaseName = dbPath + "/" + dataBaseName + ".db";
        Log.d("DBNAME", dataBaseName);
        this.tables = tables;

        if (dbHelper == null) {
            dbHelper = new DatabaseHelper();
        }
        // If neither a writable nor a readable handle can be opened, db keeps its previous value.
        try {
            db = dbHelper.getWritableDatabase();
        } catch (SQLiteException sqlException) {
            sqlException.printStackTrace();
            try {
                db = dbHelper.getReadableDatabase();
            } catch (SQLiteException sqle) {
                sqle.printStackTrace();
            }
        }

        // Every registered create statement runs on each open, after onCreate may already have
        // created the tables, so each statement must succeed when its table already exists.
        int tableNum = getTableCount();

        for (int i = 0; i < tableNum; i++) {
            Table table = tables.get(i);
            String statement = table.getSQLCreateTable();
            db.execSQL(statement);
        }
    }

    /**
     * With isCopy true a read-only handle is used, otherwise a writable one; an open handle is
     * closed and reopened only when its mode does not match. Write-ahead logging is enabled on
     * both the helper and the resulting handle.
     */
    private void initializeDatabase(boolean isCopy) {
        if (db == null) {
            if (dbHelper == null) {
                dbHelper = new SQLiteDatabaseHelper.DatabaseHelper();
            }
            dbHelper.setWriteAheadLoggingEnabled(true);
            if (isCopy) {
                db = dbHelper.getReadableDatabase();
            } else {
                db = dbHelper.getWritableDatabase();
            }
        } else {
            if (dbHelper == null) {
                dbHelper = new SQLiteDatabaseHelper.DatabaseHelper();
            }
            dbHelper.setWriteAheadLoggingEnabled(true);
            if (db.isOpen()) {
                if (!isCopy && db.isReadOnly()) {
                    db.close();
                    db = dbHelper.getWritableDatabase();
                } else if (isCopy && !db.isReadOnly()) {
                    db.close();
                    db = dbHelper.getReadableDatabase();
                }
            } else {
                if (isCopy) {
                    db = dbHelper.getReadableDatabase();
                } else {
                    db = dbHelper.getWritableDatabase();
                }
            }
        }
        db.enableWriteAheadLogging();
    }

    public void open(Context ctx, String dataBaseName) {
        open(ctx, dataBaseName, new ArrayList<>());
    }

    public void close() {
        dbHelper.close();
    }

    public Table getTable(String tableName) {

        int tableNum = getTableCount();
        for (int i = 0; i < tableNum; i++) {
            Table table = tables.get(i);
            if (table.getName().equals(tableName)) {
                return table;
            }
        }

        List<String> fieldNames = new ArrayList<>();
        String primaryKey = null;
        Cursor cTable = getCursor("pragma table_info(" + tableName + ")");
        if (cTable.moveToFirst()) {
            do {
                String fieldName = cTable.getString(cTable.getColumnIndex("name"));
                String isPK = cTable.getString(cTable.getColumnIndex("pk"));
                if (isPK.equals("1"))
                    primaryKey = fieldName;
                fieldNames.add(fieldName);
            } while (cTable.moveToNext());
        }
        cTable.close();
        if (fieldNames.size() > 0) {
            return addTable(tableName, fieldNames, primaryKey);
        }
        return null;
    }

    /**
     * Yields 0 when the list is null, which happens when open was given a null list.
     */
    public int getTableCount() {
        int tableCount = 0;
        if (tables != null)
            tableCount = tables.size();
        return tableCount;
    }

    public Cursor getCursor(String query) {
        return db.rawQuery(query, null);
    }

    public Cursor getCursorArgs(String query, String[] whereArg) {
        return db.rawQuery(query, whereArg);
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Cursor getCursor(boolean distinct, String table, String[] columns, String selection) {
        return db.query(distinct, table, columns, selection, null, null, null, null, null);
    }

    /**
     * Tables whose names start with "dl" (in any case) ignore the distinct flag and always use
     * SELECT distinct on the first column only; "dl0" is ordered numerically by Sequence, and the
     * others by fid. The table name needs at least two characters for the prefix check.
     */
    public Cursor getCursor(boolean distinct, String table, String[] columns) {

        String temp = table.substring(0, 2);
        String column = columns[0];
        if (temp.equalsIgnoreCase("dl")) {
            if (table.equalsIgnoreCase("dl0"))
                return db.rawQuery("SELECT distinct " + column + " FROM " + table + " order by cast(Sequence as bigint)", null);
            else
                return db.rawQuery("SELECT distinct " + column + " FROM " + table + " order by cast(fid as bigint)", null);
        } else {
            return db.query(distinct, table, columns, null, null, null, null, null, null);
        }
    }

    public Cursor getCursor(boolean distinct, String table, String selection) {
        return db.query(distinct, table, null, selection, null, null, null, null, null);
    }

    public Cursor getCursor(boolean distinct, String table, String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
        return db.query(distinct, table, columns, where, whereArgs, groupBy, having, orderBy, limit);
    }

    public Cursor getCursor(String table, String[] columns, String selection) {
        return db.query(table, columns, selection, null, null, null, null, null);
    }

    public Cursor getCursor(String table, String[] columns) {
        return db.query(table, columns, null, null, null, null, null, null);
    }

    public Cursor getCursor(String table, String selection) {
        return db.query(table, null, selection, null, null, null, null, null);
    }

    public Cursor getCursor(String table, String[] columns, String where, String[] whereArgs, String groupBy, String having, String orderBy, String limit) {
        return db.query(table, columns, where, whereArgs, groupBy, having, orderBy, limit);
    }

    /**
     * Column names are wrapped in square brackets so that names with spaces or reserved words
     * still work, and every value is stored as a string. For example, {name: null, qty: 5} becomes
     * {[name]: "", [qty]: "5"}, so nulls are stored as empty strings rather than NULL.
     */
    public long insert(String table, ContentValues initialValues) {
        ContentValues newValues = new ContentValues();

        for (Map.Entry<String, Object> stringObjectEntry : initialValues.valueSet()) {
            if (stringObjectEntry.getValue() != null) {
                newValues.put("[" + stringObjectEntry.getKey() + "]", stringObjectEntry.getValue().toString());
            } else {
                newValues.put("[" + stringObjectEntry.getKey() + "]", "");
            }
        }
        return db.insert(table, null, newValues);
    }

    /**
     * Brackets keys and converts values to strings like insert, but passes no where arguments, so
     * the clause must carry its values inline.
     */
    public int update(String table, ContentValues initialValues, String whereClause) {
        ContentValues newValues = new ContentValues();

        for (Map.Entry<String, Object> stringObjectEntry : initialValues.valueSet()) {
            newValues.put("[" + stringObjectEntry.getKey() + "]", stringObjectEntry.getValue().toString());
        }
        return db.update(table, newValues, whereClause, null);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void createTable(String tableName, List<String> fieldNames) {
        createTable(tableName, fieldNames, KEY_ID);
    }

    public void createTable(String tableName, List<String> fieldNames, String primaryKey) {
        Table table = addTable(tableName, fieldNames, primaryKey);
        if (table != null && db != null) {
            db.execSQL(table.getSQLCreateTable());
        }
    }

    /**
     * Same registration as createTable, but builds the create SQL through the overload that takes
     * the flag true.
     */
    public void createTableWithTextPK(String tableName, List<String> fieldNames, String primaryKey) {
        Table table = addTable(tableName, fieldNames, primaryKey);

        db.execSQL(table.getSQLCreateTable(true));
    }

    /**
     * If a table with this name is already registered, it is returned unchanged and the given
     * fields are ignored. Otherwise each field is added as text of size 0, and the key column,
     * defaulting to _id, is left out of the field list. The new definition is added to the list
     * only when the list exists.
     */
    private Table addTable(String tableName, List<String> fieldNames, String primaryKey) {
        int tableNum = getTableCount();
        if (tableNum > 0) {
            for (int i = 0; i < tableNum; i++) {

                Table table = tables.get(i);
                if (table.getName().equals(tableName)) {
                    return table;
                }
            }
        }

        if (primaryKey == null)
            primaryKey = KEY_ID;

        Table table = new Table();
        table.setName(tableName);
        table.setPrimaryKey(primaryKey);
        List<Field> tableFields = table.getFields();
        if (fieldNames != null && fieldNames.size() > 0 && tableFields != null) {
            int count = fieldNames.size();
            for (int i = 0; i < count; i++) {
                Field field = new Field();
                field.setName(fieldNames.get(i));
                field.setType("text");
                field.setSize(0);
                if (!field.getName().equals(primaryKey))
                    tableFields.add(field);
            }
        }
        if (tables != null) {
            tables.add(table);
        }
        return table;
    }

    /**
     * Adds each column as varchar(4000); the overload below pairs names with types by index, so
     * datatype needs at least as many entries as fieldName.
     */
    public void alterTable(String tableName, List<String> fieldName) {

        int count = fieldName.size();

        for (int i = 0; i < count; i++) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + "[" + fieldName.get(i) + "]" + " varchar(4000)");
        }
    }

    public void alterTable(String tableName, List<String> fieldName, List<String> datatype) {
        int fieldSize = fieldName.size();

        for (int i = 0; i < fieldSize; i++) {
            db.execSQL("ALTER TABLE " + tableName + " ADD " + "[" + fieldName.get(i) + "]" + " " + datatype.get(i));
        }
    }


    /**
     * Reads the single row that count(*) returns; it stays 0 if no row comes back.
     */
    public int getTableSize(String tableName) {
        int count = 0;
        Cursor CGetTableSize = db.rawQuery("select count(*) from " + tableName, null);
        if (CGetTableSize.moveToFirst()) {
            do {
                count = CGetTableSize.getInt(0);
            } while (CGetTableSize.moveToNext());
        }
        CGetTableSize.close();
        return count;
    }

    public boolean checkTable(String tableName) {
        String whereClause = "type='table' AND tbl_name=?";
        String columns[] = {"name"};
        // The table name is bound as an argument, and the check matches only entries of type
        // table.
        Cursor CAttachMedia = db.query("sqlite_master", columns, whereClause, new String[]{tableName}, null, null, null);
        boolean result = CAttachMedia.moveToFirst();
        CAttachMedia.close();
        return result;
    }

    public boolean isIntegrityOK() {
        return db.isDatabaseIntegrityOk();
    }

    /**
     * Selecting a missing column makes rawQuery throw; the exception is caught and the method
     * returns false.
     */
    public boolean checkColumnExits(String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT " + columnName + " FROM " + tableName + " LIMIT 1", null);
            if (cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Drops only the registered tables, then empties the list so it matches the database.
     */
    public void deleteTables() {
        int tableNum = getTableCount();
        for (int i = 0; i < tableNum; i++) {
            Table table = tables.get(i);
            String statement = table.getSQLDeleteTable();
            db.execSQL(statement);
        }
        tables.clear();
    }

    public void deleteTable(String tableName) {
        Table table = getTable(tableName);
        if (table != null) {
            String statement = table.getSQLDeleteTable();
            db.execSQL(statement);
            tables.remove(table);
        }
    }

    /**
     * Removes all rows but keeps the tables and their definitions.
     */
    public void emptyTables() {
        int tableNum = getTableCount();
        for (int i = 0; i < tableNum; i++) {
            Table table = tables.get(i);
            String tableName = table.getName();
            db.delete(tableName, null, null);
        }
    }

    public void emptyTable(String tableName) {
        db.delete(tableName, null, null);
    }

    /**
     * The order matters: a leftover "<name>_tmp" is dropped first, and that also removes its
     * registered definition, so createTable builds a fresh one with the new key. Then the data is
     * copied, the original is dropped, and the copy is renamed. For example, "orders" is copied
     * through "orders_tmp".
     */
    public void changePrimaryKey(String tableName, ArrayList<String> fieldName, String primaryKeyName) {
        String tmpTableName = tableName + "_tmp";

        deleteTable(tmpTableName);
        createTable(tmpTableName, fieldName, primaryKeyName);
        copyData(tableName, tmpTableName, fieldName);
        deleteTable(tableName);
        renameTable(tmpTableName, tableName);
    }

    private void renameTable(String tmpTableName, String tableName) {
        db.execSQL("ALTER TABLE" + "  " + tmpTableName + " RENAME TO " + tableName);
    }

    private void copyData(String tableName, String tmpTableName, ArrayList<String> fieldName) {
        String columnlist = TextUtils.join(",", fieldName);
        // The INSERT names no target columns, so the selected columns fill the temporary table's
        // columns by position.
        db.execSQL("INSERT INTO " + tmpTableName + " SELECT " + columnlist + " FROM " + tableName);
    }

    public SQLiteStatement compileStatement(String sql) {
        return db.compileStatement(sql);
    }

    public long update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    /**
     * Takes its context and file name from the outer instance at construction.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper() {
            super(ctx, dataBaseName, null, VERSION);
        }

        /**
         * Runs only when the file is new; any failure while creating the registered tables is
         * swallowed.
         */
        @Override
        public void onCreate(SQLiteDatabase localDatabase) {
            try {
                int tableNum = tables.size();

                for (int i = 0; i < tableNum; i++) {
                    Table table = tables.get(i);
                    String statement = table.getSQLCreateTable();
                    localDatabase.execSQL(statement);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int tableNum = tables.size();
            for (int i = 0; i < tableNum; i++) {
                Table table = tables.get(i);
                if (add(table.getNewInVersion(), oldVersion, newVersion)) {
                    String statement = table.getSQLCreateTable();
                    db.execSQL(statement);
                } else {
                    List<Field> fields = table.getFields();
                    int fieldNum = fields.size();
                    for (int j = 0; j < fieldNum; j++) {
                        Field field = fields.get(j);
                        if (add(field.getNewInVersion(), oldVersion, newVersion)) {
                            String statement = table.getSQLAddField(field);
                            if (statement != null) {
                                db.execSQL(statement);
                            }
                        }
                    }
                }
            }
            if (oldVersion < 2) {
                Log.d("SQLITE", "OldVersion : " + oldVersion + " | NewVersion : " + newVersion);
            }
        }

        // True when the item was introduced after oldVersion and no later than newVersion
        private boolean add(int versionNum, int oldVersion, int newVersion) {
            return versionNum > oldVersion && versionNum <= newVersion;
        }
    }

}
