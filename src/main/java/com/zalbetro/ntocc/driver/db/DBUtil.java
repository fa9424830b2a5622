/*
 * Wraps one Realm database file that holds CmlLocation records. A lazily created single instance
 * migrates the file first, then opens it, and exposes read, save and delete calls that each run
 * inside a begin/commit pair on one shared Realm handle. When the schema version on disk is older
 * than dbVersion, the migration reconciles the table's columns with the fields declared on
 * CmlLocation, either removing stale columns or adding new ones. A Realm instance is tied to the
 * thread that opened it, and here that is the thread that first calls getInstance.
 */
package com.zalbetro.ntocc.driver.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.zalbetro.ntocc.driver.utils.StringUtil;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库实体类对应字段检测工具类
 *
 */
public class DBUtil {
    /**
     * Opened once in the constructor and not closed in this class. Every query and write below
     * goes through it.
     */
    private Realm mRealm;

    private static DBUtil mDbUtil; //静态工具类实例
    private static final String dbName = "cmlLocation.realm";
    /**
     * Raise this whenever CmlLocation's fields change. A stored version below it is what makes the
     * migration lambda call updateFields.
     */
    private static  final  int dbVersion = 3;//数据库版本

    //获取静态工具类实例
    public static DBUtil getInstance() {
        // Lazy creation with no locking. The first caller's thread opens the database.
        if (mDbUtil == null) {
            mDbUtil = new DBUtil();
        }
        return mDbUtil;
    }

    /**
     * 初始化Realm
     */
    private DBUtil() {
        //一、RealmConfiguration.Builder() ，初始化并配置 Realm；
        //realm框架自带移动数据库的功能，在初始化Realm时便通过RealmConfiguration 完成，这个类保存Realm配置信息，
        //包括数据库的版本；
        //如果有修改数据库表字段需要修改数据库版本
        RealmMigration  migration = (realm, oldVersion, newVersion) -> {
            // DynamicRealm exposes an editable schema
                if (oldVersion <newVersion) {
                    // The migration never looks at which version it starts from. It just compares
                    // the table's columns against the class's fields.
                    updateFields(realm);
                }
        };

        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(dbName)
                .schemaVersion(dbVersion)
                .migration(migration)
                .deleteRealmIfMigrationNeeded()
                .build();
        //1.RealmMigration——执行升级逻辑
        //2.schemaVersion——设置升级版本
        //3.deleteRealmIfMigrationNeeded——数据库升级异常时清空数据
        // 数据迁移
        try {
            // The migration runs explicitly before the instance is opened. When the database file
            // does not exist yet, Realm throws FileNotFoundException, which is only printed, and
            // getInstance then creates a new file at dbVersion.
            Realm.migrateRealm(configuration, migration);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mRealm = Realm.getInstance(configuration);
    }

    /**
     * 检测字段
     */
    private void updateFields(@NonNull DynamicRealm realm) {
        Map<String, String> mapFields = new HashMap<>();
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema tableSchema = schema.get(CmlLocation.class.getSimpleName());

        // The current column names go into a map that is used only as a set for membership tests.
        for (String field : tableSchema.getFieldNames()) {
            Log.e("数据库字段Set", field);
            mapFields.put(field, field);
        }

        RealmObjectSchema personSchema = realm.getSchema().get(CmlLocation.class.getSimpleName());
        if (personSchema != null) {
            Field[] declaredFields = CmlLocation.class.getDeclaredFields();
            // The direction is chosen by count alone: more columns than declared fields means
            // removal, otherwise addition. For example, with 13 columns and 12 fields, any column
            // without a matching field is removed. With 11 columns and 12 fields, the missing
            // field is added.
            if (mapFields.size() > declaredFields.length) {
                Map<String, String> mapDBClass = new HashMap<String, String>();
                for (Field i : declaredFields) {
                    String fieldName = i.getName();
                    mapDBClass.put(fieldName, fieldName);
                }
                for (String s : mapFields.keySet()) {
                    if (mapDBClass.containsKey(s)) {
                        Log.e("数据库字段", s + "该字段还存在于表中");
                    } else {
                        Log.e("数据库字段", s + "该字段已移除");
                        personSchema.removeField(s);
                    }
                }
            } else {
                for (Field aClass : declaredFields) {
                    String fieldName = aClass.getName();
                    if (mapFields.containsKey(fieldName)) {
                        Log.e("数据库字段", fieldName + "该字段已存在");
                    } else {
                        mapFields.put(fieldName, fieldName);
                        Log.e("数据库字段", fieldName + "该字段已添加到表中");

                        // The type is matched on Class.toString(), for example "class
                        // java.lang.String" for String and "int" for a primitive. Primitive int,
                        // long and boolean columns are added as required. Any other type, such as
                        // double, is only logged and not added.
                        String fieldType = aClass.getType().toString();
                        if ("class java.lang.String".equals(fieldType)) {
                            personSchema.addField(fieldName, String.class);
                        } else if ("int".equals(fieldType)) {
                            personSchema.addField(fieldName, int.class, FieldAttribute.REQUIRED);
                        } else if ("class java.lang.Long".equals(fieldType)) {
                            personSchema.addField(fieldName, Long.class);
                        } else if ("long".equals(fieldType)) {
                            personSchema.addField(fieldName, long.class, FieldAttribute.REQUIRED);
                        } else if ("boolean".equals(fieldType)) {
                            personSchema.addField(fieldName, Boolean.class, FieldAttribute.REQUIRED);
                        } else {
                            Log.i("数据库增加字段失败", "数据库出错");
                        }
                    }
                }
            }
        } else {
            Log.e("数据库无法更新", "personSchema为空，可能是没有实体类存在");
        }
    }

    /**
     * Chooses the column to match from the format of the argument: a mobile number is looked up by
     * tel, anything else by id.
     */
    private CmlLocation getCmlLocation(String personid) {
        String request = "id";
        if (StringUtil.isMobileNumber(personid)) {
            request = "tel";
        }
        mRealm.beginTransaction(); //在begin....之间可做数据库进行的操作
        CmlLocation users = mRealm.where(CmlLocation.class).equalTo(request, personid).findFirst();
        mRealm.commitTransaction();
        return users;
    }

    /**
     * 获得CmlLocation表的第一条数据
     */
    public CmlLocation getCmlLocationFirst() {
        mRealm.beginTransaction();
        // findFirst returns null on an empty table. The returned object stays bound to mRealm, so
        // it must be used on the same thread.
        CmlLocation user = mRealm.where(CmlLocation.class).findFirst();
        mRealm.commitTransaction();
        if (user == null)
            return null;
        return user;
    }

    /**
     * 获取所有保存的信息
     */
    public RealmResults<CmlLocation> getCmlLocationAll() {
        mRealm.beginTransaction();
        // findAll returns a live result set that reflects later changes to the table. The check
        // below decides whether an empty set is reported as null.
        RealmResults<CmlLocation> cmlLocations = mRealm.where(CmlLocation.class).findAll();
        mRealm.commitTransaction();
        if (StringUtil.isNullOrEmpty(cmlLocations)&& cmlLocations.size()==0)
            return null;
        return cmlLocations;
    }

    public void saveCmlLocation(CmlLocation cmlLocation) {
        mRealm.beginTransaction();
        // Inserts or updates by primary key, so a record with an existing collectTime replaces the
        // stored row. The object passed in is copied into the database and does not itself become
        // managed.
        mRealm.insertOrUpdate(cmlLocation);
        mRealm.commitTransaction();
    }

    public void delete() {
        mRealm.beginTransaction();
        // Removes only the first record that findFirst returns. On an empty table the transaction
        // is still committed before returning, so no write transaction is left open.
        CmlLocation localInfo = mRealm.where(CmlLocation.class).findFirst();
        if (localInfo == null) {
            mRealm.commitTransaction();
            return;
        }
        localInfo.deleteFromRealm();
        mRealm.commitTransaction();
    }

    public void deleteAll() {
        mRealm.beginTransaction();
        // Removes every CmlLocation row in a single transaction. On an empty table nothing is
        // removed and the commit still runs.
        RealmResults<CmlLocation> localInfos = mRealm.where(CmlLocation.class).findAll();
        localInfos.deleteAllFromRealm();
        mRealm.commitTransaction();
    }
}
