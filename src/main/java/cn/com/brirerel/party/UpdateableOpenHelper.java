/*
 * Opens the greenDAO database; when the stored schema version is older than the current one, it
 * migrates the dictionary and enterprise tables with MigrationHelper.
 */
package cn.com.brirerel.party;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.com.brirerel.party.greendao.DaoMaster;
import cn.com.brirerel.party.greendao.DictoryBeanDao;
import cn.com.brirerel.party.greendao.EnterpriseBeanDao;
import cn.com.brirerel.party.util.LogUtil;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class UpdateableOpenHelper extends DaoMaster.OpenHelper {
    public UpdateableOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.e("PARTY_","oldVersion : " + oldVersion);
        LogUtil.e("PARTY_","newVersion: " + newVersion);
        // Only the two listed DAO tables are migrated; equal or lower versions just get logged.
        if (oldVersion < newVersion) {
            MigrationHelper.migrate(db,
                    DictoryBeanDao.class,
                    EnterpriseBeanDao.class
            );
        }
    }
}
