package com.alsato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * open(context) must run before saveDay or loadDays; db and dbHelper are static and shared.
 */
public class RemoveAdsStore
{
	//для работы с бд
	static RemoveAdsHelper dbHelper;
	static SQLiteDatabase db;
	//объект для реализации singleton
	private static RemoveAdsStore instance;

	private RemoveAdsStore()
	{

	}

	public static synchronized RemoveAdsStore getInstance()
	{
		if (instance == null)
		{
			instance = new RemoveAdsStore();
		}

		return instance;
	}

	// открываем БД
	void open(Context context)
	{
		// A failure is only printed, which leaves db as it was (null on first use).
		try
		{
			dbHelper = new RemoveAdsHelper(context);
			db = dbHelper.getWritableDatabase();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}



	//метод для сохранения дней в БД
	public void saveDay()
	{

		//первоначальная очистка таблицы бд
		db.delete("RemoveAdsTable", null, null);
		//используем content values
		ContentValues cv = new ContentValues();
		//поле day
		cv.put("day", ConnectorStore.getInstance().getIndex());
		//вставляем в БД
		db.insert("RemoveAdsTable", null, cv);
	}

	//метод для загрузки дней из БД
	public void loadDays()
	{
		try
		{
			// Column 1 is day, after _id. Every row is read and the last one wins, though saveDay
			// keeps at most one row. Any failure leaves the index unchanged.
			Cursor c = db.query("RemoveAdsTable", null, null, null, null, null, null);
			//если таблица пуста, никаких действий не происходит
			if (c.moveToFirst())
			{
				do
				{
					ConnectorStore.getInstance().setIndex(c.getInt(1));
				}
				while (c.moveToNext());
			}
			if (c != null && !c.isClosed())
			{
				c.close();
			}
		}
		catch (Exception e)
		{
			
		}
	}
}
