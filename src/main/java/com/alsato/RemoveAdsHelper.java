/*
 * Opens the SQLite database pinout1 at version 1 and creates its RemoveAdsTable, where
 * RemoveAdsStore keeps a single day row. onCreate runs only when the database file is new, and
 * onUpgrade does nothing.
 */
package com.alsato;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemoveAdsHelper extends SQLiteOpenHelper
{
	
	//конструктор
	public RemoveAdsHelper(Context context)
	{
		//для создания базы данных
		super(context, "pinout1", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		//создаем таблицу
		db.execSQL("create table RemoveAdsTable ("
				+ "_id integer primary key autoincrement,"
				+ "day INTEGER"
				+ ")");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
	
}
