/*
 * Stores several kinds of rows in one SQLite table, T_FOOD_MEMO, telling them apart by a tag
 * string in FOOD1 and an owner id in FOOD2; the other FOOD columns mean different things for each
 * tag. Self-measurement item rows describe a measured item, with its name in FOOD3, a zero-padded
 * sort key in FOOD4 and flag and format columns after that. Self-measurement record rows hold one
 * reading each and link to their item by the same FOOD3 name, while a third, Japanese tag groups
 * rows by a part name in FOOD4. Read methods build a query, walk the cursor into Bundles or
 * Strings, then close the cursor and the database handle, and most of them limit rows to the id
 * from settings.getStoredId(). Writes go either through compiled statements or through the exec
 * helpers, which wrap each statement in its own transaction and drop SQL errors, and onCreate
 * builds the table and queues one seed insert per default Bundle.
 */
package app.memo;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.MergedRecordMenuListener;

import app.bloodtest.graph.DataHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MemoDatabase extends SQLiteOpenHelper {

	public static final int defaultId = 0;
	
	/**
	 * SQL strings that onCreate runs after creating the table; onCreate appends its seed inserts
	 * to this list and runs the whole list, so those inserts stay in it afterwards.
	 */
	public final ArrayList pendingStatements = new ArrayList();
	
	/**
	 * Supplies getStoredId(), which most queries compare against FOOD2 to keep only the current
	 * owner's rows.
	 */
	public final DataHelper settings;
	
	/**
	 * Every data column is TEXT, so ids, sort keys and flags are stored and compared as strings,
	 * for example FOOD2 '0' and flag 'true'; NO is the only integer key and is assigned by
	 * AUTOINCREMENT.
	 */
	public final String createTableSql = "CREATE TABLE T_FOOD_MEMO (NO INTEGER PRIMARY KEY AUTOINCREMENT,TIMESTAMP TEXT,FOOD1 TEXT,FOOD2 TEXT,FOOD3 TEXT,FOOD4 TEXT,FOOD5 TEXT,FOOD6 TEXT,FOOD7 TEXT,FOOD8 TEXT,FOOD9 TEXT,FOOD10 TEXT,FOOD11 TEXT,FOOD12 TEXT,FOOD13 TEXT,FOOD14 TEXT,FOOD15 TEXT,FOOD16 TEXT,FOOD17 TEXT,FOOD18 TEXT,FOOD19 TEXT,FOOD20 TEXT,FOOD21 TEXT)";
	
	public MemoDatabase(Context context) {
		// Opens the database at schema version 1; because onUpgrade is empty, onCreate is the only
		// place that shapes the schema.
		super(context, "gps_info.db", null, 1);
		settings = new app.bloodtest.graph.DataHelper(context);
	}

	/**
	 * Counts rows with the Japanese tag whose FOOD2 equals no, FOOD4 equals part and FOOD5 equals
	 * name; note that part is bound to the first placeholder and name to the second.
	 */
	public final int countMemoByPart(int no, String name, String part) {
		int result = 0;
		Cursor cursor = getReadableDatabase()
				.rawQuery(
						"SELECT  COUNT(*)  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'トレーニングメニュー 部位毎' and  FOOD2 = '"
								+ no + "' and  FOOD4 = ? and  FOOD5 = ? ",
						new String[] { String.valueOf(part), String.valueOf(name) });
		// COUNT(*) always yields exactly one row, so the loop runs once and result takes that
		// count, which is 0 when nothing matches.
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			do {
				result = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// Closes the helper's shared connection after the read; the next getReadableDatabase or
		// getWritableDatabase call opens it again.
		this.getWritableDatabase().close();
		return result;
	}
	
	/**
	 * Same count as countMemoByPart but without the FOOD5 filter, so it counts every row of one
	 * part for the owner No.
	 */
	public final int countMemoByPartAndNo(String part, int No) {
		int result = 0;
		Cursor cursor = getReadableDatabase()
				.rawQuery(
						"SELECT  COUNT(*)  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'トレーニングメニュー 部位毎' and  FOOD2 = '"
								+ No + "' and  FOOD4 = ? ",
						new String[] { String.valueOf(part) });
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			do {
				result = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		this.getWritableDatabase().close();
		return result;
	}

	/**
	 * Counts the readings stored for one item: rows tagged Self-measurement-record, owned by the
	 * stored id, with FOOD3 equal to itemName.
	 */
	public final int countSelfMeasurementRecords(String itemName) {
		int result = 0;
		Cursor cursor = getReadableDatabase()
				.rawQuery(
						"SELECT  COUNT(*)  FROM T_FOOD_MEMO  WHERE  FOOD1 = 'Self-measurement-record' and  FOOD2 = '"
								+ settings.getStoredId() + "' and  FOOD3 = ?",
						new String[] { String.valueOf(itemName) });
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			do {
				result = cursor.getInt(0);
			} while (cursor.moveToNext());
		}
		cursor.close();
		this.getWritableDatabase().close();
		return result;
	}

	/**
	 * Removes the item row and every reading with the same FOOD3 in one statement; the literal 0
	 * is compared under FOOD2's TEXT affinity, so it matches the '0' owner written by the onCreate
	 * seed rows, not the stored id.
	 */
	public final void deleteSelfMeasurementItem(String itemName) {
		execBoundStatement(this.getWritableDatabase(),
				"DELETE FROM T_FOOD_MEMO WHERE  ( FOOD1 = 'Self-measurement-item'  OR  FOOD1 = 'Self-measurement-record' ) AND  FOOD2 = 0 AND  FOOD3 = ?",
				new Object[] { String.valueOf(itemName) });
	}

	/**
	 * Deletes one reading by its NO key; the FOOD1 check stops this from removing an item row that
	 * happens to share the number.
	 */
	public final void deleteRecordByNo(String No) {
		execBoundStatement(this.getWritableDatabase(),
				"DELETE FROM T_FOOD_MEMO WHERE  FOOD1 = 'Self-measurement-record'  AND  NO = ?",
				new Object[] { String.valueOf(No) });
	}

	/**
	 * Returns the stored owner's readings for one item, newest first, with each Bundle holding the
	 * FOOD4 value and the TIMESTAMP split by strftime into year, month, day, hour and minute
	 * strings.
	 */
	public final ArrayList getSelfMeasurementRecords(String itemName) {
		StringBuilder query =  new StringBuilder();
		
		// strftime only parses timestamps in an SQLite date format such as '2020-03-04 05:06:07',
		// which gives YEAR '2020' and MINUTE '06'; any other text yields null parts.
		query.append("SELECT FOOD4, " + " strftime('%Y',TIMESTAMP) " + ", strftime('%m',TIMESTAMP) "+", strftime('%d',TIMESTAMP) "+", strftime('%H',TIMESTAMP) "+", strftime('%M',TIMESTAMP) ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query.append(" FOOD1 = 'Self-measurement-record' and ");
		query.append( " FOOD2 ='"+ settings.getStoredId()  +"' and ");
		query.append(" FOOD3 = ? ");
		query.append("ORDER BY TIMESTAMP DESC");
		
		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), new String[] { String.valueOf(itemName) });
		
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				Bundle bundle = new Bundle();
				bundle.putString("TEMPARATURE_ALL", cursor.getString(0));
				bundle.putString("YEAR", cursor.getString(1));
				bundle.putString("MONTH", cursor.getString(2));
				bundle.putString("DAY", cursor.getString(3));
				bundle.putString("HOUR", cursor.getString(4));
				bundle.putString("MINUTE", cursor.getString(5));
				
				result.add(bundle);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		this.getWritableDatabase().close();

		return result;
	}
	
	/**
	 * GROUP BY FOOD3 makes one Bundle per item name, in FOOD4 sort-key order; cursor index 7 is
	 * NO, and indexes 8 to 19 are FOOD10 to FOOD21.
	 */
	public final ArrayList getItemDetails() {

		StringBuilder query = new StringBuilder();
		query
				.append("SELECT  FOOD3, FOOD4, FOOD5, FOOD6, FOOD7,  FOOD8,  FOOD9,  NO,  FOOD10,  FOOD11,  FOOD12,  FOOD13,  FOOD14,  FOOD15,  FOOD16,  FOOD17,  FOOD18,  FOOD19,  FOOD20,  FOOD21 ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query.append(" FOOD1 = 'Self-measurement-item' and ");
		query.append(" FOOD2 = '" + settings.getStoredId() + "' ");
		query.append("GROUP BY FOOD3 ");
		query.append("ORDER BY FOOD4 ASC ");

		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				String part = cursor.getString(0);
				String partSortOrder = cursor.getString(1);
				String value = cursor.getString(2);
				String memo = cursor.getString(3);
				String graph = cursor.getString(4);
				String dateFormat = cursor.getString(5);
				String unit = cursor.getString(6);
				int dbNo = cursor.getInt(7);
				cursor.getString(9);
				
				// Boolean.parseBoolean returns true only for "true" in any letter case, so null or
				// other text becomes false.
				boolean isValue = Boolean.parseBoolean(value);
				boolean isMemo = Boolean.parseBoolean(memo);
				boolean isGraph = Boolean.parseBoolean(graph);

				String dateDaily = cursor.getString(8);
				String timeDaily = cursor.getString(9);
				cursor.getString(10);
				cursor.getString(11);

				boolean isDate_Daily = Boolean.parseBoolean(dateDaily);
				boolean isTime_Daily = Boolean.parseBoolean(timeDaily);

				String dateMonthly = cursor.getString(12);
				String timeMonthly = cursor.getString(13);
				cursor.getString(14);
				cursor.getString(15);

				boolean isDate_Monthly = Boolean.parseBoolean(dateMonthly);
				boolean isTime_Monthly = Boolean.parseBoolean(timeMonthly);

				String dateItem = cursor.getString(16);
				String timeItem = cursor.getString(17);
				cursor.getString(18);
				cursor.getString(19);

				boolean isDate_Item = Boolean.parseBoolean(dateItem);
				boolean isTime_Item = Boolean.parseBoolean(timeItem);

				Bundle bundle = new Bundle();
				bundle.putString("PARTS", part);
				bundle.putString("PartSortOrder", partSortOrder);
				bundle.putBoolean("isValue", isValue);
				bundle.putBoolean("isMemo", isMemo);
				bundle.putBoolean("isGraph", isGraph);

				bundle.putString("dateFormat", dateFormat);
				bundle.putString("unit", unit);

				bundle.putInt("DB_No", dbNo);

				bundle.putBoolean("isDate_Daily", isDate_Daily);
				bundle.putBoolean("isTime_Daily", isTime_Daily);
				bundle.putBoolean("isDate_Monthly", isDate_Monthly);
				bundle.putBoolean("isTime_Monthly", isTime_Monthly);

				bundle.putBoolean("isDate_Item", isDate_Item);
				bundle.putBoolean("isTime_Item", isTime_Item);
				
				bundle.putString("dateFormat", dateFormat);
				bundle.putString("dateFormat", dateFormat);
				bundle.putString("dateFormat", dateFormat);
				bundle.putString("dateFormat", dateFormat);
				bundle.putString("dateFormat", dateFormat);
				bundle.putString("dateFormat", dateFormat);
			
				result.add(bundle);
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.getWritableDatabase().close();

		return result;
	}

	/**
	 * A shorter form of getItemDetails with the same grouping and order; here index 5 is FOOD9,
	 * indexes 6 to 9 are FOOD10 to FOOD13, and NO moves to index 10.
	 */
	public final ArrayList getItemSummaries() {
		StringBuilder query = new StringBuilder();
		query
				.append("SELECT  FOOD3, FOOD4, FOOD5, FOOD6, FOOD7,  FOOD9,  FOOD10,  FOOD11,  FOOD12,  FOOD13,  NO ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query.append(" FOOD1 = 'Self-measurement-item' and ");
		query.append(" FOOD2 = '" + settings.getStoredId() + "' ");
		query.append("GROUP BY FOOD3 ");
		query.append("ORDER BY FOOD4 ASC ");

		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				String part = cursor.getString(0);
				String partSortOrder = cursor.getString(1);
				String value = cursor.getString(2);
				String memo = cursor.getString(3);
				String graph = cursor.getString(4);

				boolean isValue = Boolean.parseBoolean(value);
				boolean isMemo = Boolean.parseBoolean(memo);
				boolean isGraph = Boolean.parseBoolean(graph);

				String unit = cursor.getString(5);

				int dbNo = cursor.getInt(10);

				// FOOD10 and FOOD11 become the daily date and time flags, and FOOD12 and FOOD13
				// are passed on unparsed as the daily format strings.
				String dateDaily = cursor.getString(6);
				String timeDaily = cursor.getString(7);

				boolean isDate_Daily = Boolean.parseBoolean(dateDaily);
				boolean isTime_Daily = Boolean.parseBoolean(timeDaily);
				String dateFormatDaily = cursor.getString(8);
				String timeFormatDaily = cursor.getString(9);

				Bundle bundle = new Bundle();
				bundle.putString("PARTS", part);
				bundle.putString("PartSortOrder", partSortOrder);
				bundle.putBoolean("isValue", isValue);
				bundle.putBoolean("isMemo", isMemo);
				bundle.putBoolean("isGraph", isGraph);
				bundle.putString("unit", unit);
				bundle.putInt("DB_No", dbNo);

				bundle.putBoolean("isDate_Daily", isDate_Daily);
				bundle.putBoolean("isTime_Daily", isTime_Daily);
				bundle.putString("dateFormat_Daily", dateFormatDaily);
				bundle.putString("timeFormat_Daily", timeFormatDaily);

				result.add(bundle);
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.getWritableDatabase().close();

		return result;
	}

	/**
	 * Lists item names whose FOOD5 and FOOD7 are exactly 'true', which getItemSummaries reads as
	 * the isValue and isGraph flags; a value such as 'TRUE' is excluded here even though
	 * parseBoolean would accept it.
	 */
	public final ArrayList getVisibleItemNames() {
		StringBuilder query = new StringBuilder();
		query.append("SELECT  FOOD3 ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query.append(" FOOD1 = 'Self-measurement-item' and ");
		
		query.append(" FOOD5 = 'true' and ");
		query.append(" FOOD7 = 'true' and ");

		query.append(" FOOD2 = '" + settings.getStoredId() + "' ");
		query.append("GROUP BY FOOD3 ");
		query.append("ORDER BY FOOD4 ASC ");

		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), null);
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			do {
				String itemName = cursor.getString(0);

				result.add(itemName);
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.getWritableDatabase().close();

		return result;
	}
	
	/**
	 * Same item list without the flag filter, cut to the first 36 names in sort-key order.
	 */
	public final ArrayList getTopItemNames() {
		StringBuilder query = new StringBuilder();
		query.append("SELECT  FOOD3 ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query.append(" FOOD1 = 'Self-measurement-item' and ");
		query.append(" FOOD2 = '" + settings.getStoredId() + "' ");
		
		query.append("GROUP BY FOOD3 ");
		query.append("ORDER BY FOOD4 ASC ");
		query.append(" LIMIT 36");

		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), null);
		if (cursor.getCount() > 0) {

			cursor.moveToFirst();
			do {
				String itemName = cursor.getString(0);

				result.add(itemName);
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.getWritableDatabase().close();

		return result;
	}

	/**
	 * Returns the distinct FOOD4 part names for owner no; FOOD6 is neither grouped nor aggregated,
	 * so each part is ordered by the FOOD6 value of one row that SQLite picks from its group.
	 */
	public final ArrayList getPartNames(int no) {
		StringBuilder query = new StringBuilder();
		query
				.append("SELECT  FOOD4 ");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query
				.append(" FOOD1 = 'トレーニングメニュー 部位毎' and ");
		query.append(" FOOD2 = '" + no + "' ");
		query.append(" GROUP BY FOOD4 ");
		query.append(" ORDER BY FOOD6 ASC ");
		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				String part = cursor.getString(0);
				result.add(part);
			} while (cursor.moveToNext());
		}
		cursor.close();
		this.getWritableDatabase().close();
		return result;
	}

	/**
	 * Loads the stored owner's rows for one part, ordered by FOOD7 as text; PART in each Bundle is
	 * the argument itself, not a column read back.
	 */
	public final ArrayList getMemosByPart(String part) {
		StringBuilder query = new StringBuilder();

		query
				.append("SELECT  NO, FOOD3, FOOD5, FOOD6, FOOD7, FOOD8");
		query.append(" FROM T_FOOD_MEMO ");
		query.append(" WHERE ");
		query
				.append(" FOOD1 = 'トレーニングメニュー 部位毎' and ");
		query.append(" FOOD2 = '" + settings.getStoredId() + "'");
		query.append(" and ");
		query.append(" FOOD4 = ? ");

		query.append("ORDER BY FOOD7 ASC ");

		ArrayList result = new ArrayList();
		Cursor cursor = getReadableDatabase().rawQuery(
				query.toString(), new String[] { String.valueOf(part) });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				int no = cursor.getInt(0);

				String category = cursor.getString(1);
				String name = cursor.getString(2);

				String partSortOrder = cursor.getString(3);
				String itemSortOrder = cursor.getString(4);

				String note = cursor.getString(5);

				Bundle bundle = new Bundle();
				bundle.putInt("NO", no);
				bundle.putString("CATEGORY", category);
				bundle.putString("PART", part);

				bundle.putString("NAME", name);
				bundle.putString("PartSortOrder", partSortOrder);
				bundle.putString("ItemSortOrder", itemSortOrder);
				bundle.putString("BIKOU", note);

				result.add(bundle);
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.getWritableDatabase().close();
		return result;
	}

	/**
	 * Inserts a row with every argument passed through String.valueOf, so a null argument is
	 * stored as the text "null"; FOOD8 and FOOD9 become empty strings and FOOD10 to FOOD21 stay
	 * NULL.
	 */
	public final void insertMemo(
			String timestamp, 
			String FOOD1,
			String FOOD2,
			String FOOD3, 
			String FOOD4, 
			String FOOD5, 
			String FOOD6,
			String FOOD7
	 ) {

		execBoundStatement(this.getWritableDatabase(),
				"INSERT INTO T_FOOD_MEMO (TIMESTAMP,FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,FOOD6,FOOD7,FOOD8,FOOD9) VALUES (?,?,?,?,?,?,?,?,'','')",
				new Object[] {
						String.valueOf(timestamp),
						String.valueOf(FOOD1),
						String.valueOf(FOOD2),
						String.valueOf(FOOD3),
						String.valueOf(FOOD4),
						String.valueOf(FOOD5),
						String.valueOf(FOOD6),
						String.valueOf(FOOD7) });

	}

	/**
	 * Adds one reading under the Self-measurement-record tag, with FOOD6 to FOOD9 set to empty
	 * strings; this path has no transaction or catch, so a null argument makes bindString throw
	 * IllegalArgumentException to the caller.
	 */
	public final void insertSelfMeasurementRecord(
			String timestamp, 
			String FOOD2, 
			String FOOD3, 
			String FOOD4, 
			String FOOD5
	 ) {

		SQLiteStatement statement = this.getWritableDatabase()
				.compileStatement(
						"INSERT INTO T_FOOD_MEMO (TIMESTAMP,FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,FOOD6,FOOD7,FOOD8,FOOD9) VALUES (?,?,?,?,?,?,?,?,?,?)");
		statement.bindString(1, timestamp);
		statement.bindString(2, "Self-measurement-record");
		statement.bindString(3, FOOD2);
		statement.bindString(4, FOOD3);
		statement.bindString(5, FOOD4);
		statement.bindString(6, FOOD5);
		statement.bindString(7, "");
		statement.bindString(8, "");
		statement.bindString(9, "");
		statement.bindString(10, "");
		statement.executeUpdateDelete();
		statement.close();

	}

	/**
	 * Runs each SQL string in its own transaction; a statement that throws SQLException is rolled
	 * back by endTransaction and skipped without notice, and later statements still run.
	 */
	public static void execStatements(SQLiteDatabase database,
			ArrayList statements) {
		Iterator iterator = statements.iterator();
		while (true) {
			if (!iterator.hasNext())
				return;
			String sql = (String) iterator.next();
			try {// Doing SQL work
				database.beginTransaction();
				database.execSQL(sql);
				database.setTransactionSuccessful();
			} catch (SQLException e) {
			} finally {
				database.endTransaction();
			}
		}
	}

	/**
	 * Array form of execStatements with the same rule of one transaction per statement and skipped
	 * failures.
	 */
	public static void execStatementArray(
			SQLiteDatabase database,
			String[] statements) {
		int length = statements.length;
		int j = 0;
		while (true) {
			if (j >= length)
				return;
			String sql = statements[j];
			try {// Doing SQL work
				database.beginTransaction();
				database.execSQL(sql);
				database.setTransactionSuccessful();
			} catch (SQLException e) {
			} finally {
				database.endTransaction();
			}
			j++;
		}
	}

	// Runs one statement with bound arguments the same way execStatementArray runs plain SQL.
	private static void execBoundStatement(
			SQLiteDatabase database,
			String sql,
			Object[] args) {
		try {
			database.beginTransaction();
			database.execSQL(sql, args);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		ArrayList statements = new ArrayList();
		// The table must exist before the seed inserts below run, so it is created through the
		// same helper first.
		statements.add(this.createTableSql);
		execStatements(database, statements);

		Locale.getDefault();
		// The seed items come from this object's m_3 list, whose entries are read as Bundles.
		MergedRecordMenuListener defaultItems = new MergedRecordMenuListener(19);

		ArrayList pending = this.pendingStatements;
		ArrayList inserts = new ArrayList();
		
		for (int i = 0; i < ((List) defaultItems.m_3).size(); i++) {
			
			Bundle bundle = (Bundle) ((List) defaultItems.m_3).get(i);

			String itemName = bundle.getString("itemName");
			String unit = bundle.getString("unit");
			String description = bundle.getString("description");
			String valueMax = bundle.getString("valueMax");
			String valueMin = bundle.getString("valueMin");

			// Seeds an item row with owner '0' and a nine-digit sort key: for i = 9 the key is
			// String.format("%09d", 10), giving "000000010", which sorts after "000000002" as
			// text, while an unpadded "10" would sort before "2".
			inserts.add("INSERT INTO T_FOOD_MEMO (FOOD1,FOOD2,FOOD3,FOOD4,FOOD5,FOOD6,FOOD7,FOOD8,FOOD9,FOOD10,FOOD11,FOOD12,FOOD13,FOOD14,FOOD15,FOOD16,FOOD17,FOOD18,FOOD19,FOOD20,FOOD21) VALUES ('Self-measurement-item','0','"
					+ itemName + "','" 
					+ String.format("%09d", (i + 1))
					+ "'"
					+ ",'true','true','true','"
					+ description
					+ "','"
					+ unit
					+ "','false','false','MM/dd','"
					+ valueMax
					+ "','true','false','YYYY/MM/dd','"
					+ valueMin
					+ "','true','false','YYYY/MM/dd','HH:mm')");
		}
		// Seed inserts join any statements already waiting in pendingStatements, and all of them
		// run in list order.
		pending.addAll(inserts);
		execStatements(database, pending);
	}

	/**
	 * The helper is always opened at version 1, so this only runs if that number is raised, and it
	 * then leaves the table unchanged.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
	}

	public final void updateItemName(
			 String newName, String oldName) {
		// The id is bound below as text, because FOOD2 is compared as a string.
		int id = settings.getStoredId();

		// Renames the item row and all of its record rows in one statement, so records stay
		// attached to the new name; only rows owned by getStoredId() change.
		SQLiteStatement statement = this
				.getWritableDatabase()
				.compileStatement(
						"UPDATE T_FOOD_MEMO SET  FOOD3 = ?  WHERE ( FOOD1 = ?  OR FOOD1= ? ) AND FOOD2= ?  AND FOOD3 = ? ");
		statement.bindString(1, newName);
		statement.bindString(2, "Self-measurement-item");
		statement.bindString(3, "Self-measurement-record");
		statement.bindString(4, "" + id);
		statement.bindString(5, oldName);
		statement.executeUpdateDelete();
		statement.close();

	}

	/**
	 * Replaces the FOOD7 note of rows with the Japanese tag that belong to the stored owner and
	 * match FOOD4, FOOD5 and the old FOOD7 value; for example, a note changed from 'a' to 'b'
	 * updates every such row that still holds 'a'.
	 */
	public final void updateRecordComment(
			String FOOD5, String FOOD4, String FOOD7, String comment) {
		int id = settings.getStoredId();

		SQLiteStatement statement = this
				.getWritableDatabase()
				.compileStatement(
						"UPDATE T_FOOD_MEMO SET  FOOD7 = ?  WHERE FOOD2 = ?  AND FOOD4 = ?  AND FOOD5 = ?  AND FOOD7 = ?  AND FOOD1 = ? ");
		statement.bindString(1, comment);
		statement.bindString(2, "" + id);
		statement.bindString(3, FOOD4);
		statement.bindString(4, FOOD5);
		statement.bindString(5, FOOD7);
		statement.bindString(6, "トレーニングメニュー 部位毎");

		statement.executeUpdateDelete();
		statement.close();

	}

	/**
	 * Sets one column of the row whose NO equals no; a column name cannot be bound as a parameter,
	 * so field is joined into the SQL and must be a real column of T_FOOD_MEMO, or
	 * compileStatement throws.
	 */
	public final void updateRecordField(
			int no, String field, String word) {
		
		// Writes the new value and the row number to the verbose log.
		Log.v("fragmentName", "[word]" + word + " [no]" + no);
		
		SQLiteStatement statement = this.getWritableDatabase()
				.compileStatement(
						"UPDATE T_FOOD_MEMO SET " + field + " = ?  WHERE NO = ? ");
		int i = 1;
		statement.bindString(i, word);
		i = i + 1;
		statement.bindString(i, "" + no);
		statement.executeUpdateDelete();
		statement.close();

	}

	/**
	 * Moves only the stored owner's item row for item from oldPart to newPart; readings are not
	 * touched, because they match on FOOD1 Self-measurement-record rather than
	 * Self-measurement-item.
	 */
	public final void updateItemPart(
			String item, String oldPart, String newPart) {
		int id = settings.getStoredId();

		SQLiteStatement statement = this
				.getWritableDatabase()
				.compileStatement(
						"UPDATE T_FOOD_MEMO SET  FOOD4 = ?  WHERE FOOD2 = ?  AND FOOD3 = ?  AND FOOD4 = ?  AND FOOD1 = ? ");
		statement.bindString(1, newPart);
		statement.bindString(2, "" + id);
		statement.bindString(3, item);
		statement.bindString(4, oldPart);
		statement.bindString(5, "Self-measurement-item");
		statement.executeUpdateDelete();
		statement.close();

	}

}
