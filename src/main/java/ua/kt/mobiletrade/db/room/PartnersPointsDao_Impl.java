/*
 * Reads partner points, their addresses, legal entities, agreements and routes from a Room-managed
 * SQLite database and turns each result row into a model object. Every method follows the same
 * path: convert any Uid argument to text with the shared UidTypeConverter, bind it into a pooled
 * RoomSQLiteQuery, run the query through the RoomDatabase, resolve the needed column indexes by
 * name, then copy each row into a new object, turning id columns back into Uid values through the
 * same converter. List methods walk all rows with moveToNext, while single-object methods read
 * only the first row and return null when there is none. Every method closes its cursor and
 * releases its statement in a finally block, so neither outlives the call even when a column
 * lookup or conversion throws. Between calls the only shared state is the database handle and the
 * converter, and every query is a SELECT, so no call changes what another will read.
 */
package ua.kt.mobiletrade.db.room;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.kt.mobiletrade.model.bo.PartnerPointWithAddress;
import ua.kt.mobiletrade.model.bo.entities.Address;
import ua.kt.mobiletrade.model.bo.entities.Agreement;
import ua.kt.mobiletrade.model.bo.entities.LegalEntity;
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint;
import ua.kt.mobiletrade.model.bo.entities.Route;
import ua.kt.mobiletrade.model.bo.primitive.Uid;
import ua.kt.mobiletrade.model.bo.primitive.UidTypeConverter;

/**
 * Implements the abstract queries of PartnersPointsDao. Each SQL text is fixed inside its method,
 * except the IN list of getDaysPartnerPointWithAddress, which is built on each call.
 */
@SuppressWarnings("unchecked")
public class PartnersPointsDao_Impl extends PartnersPointsDao {
  /**
   * Database handle set once at construction and never replaced. Every query in this class runs
   * through its query method, so all methods read the same database.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by all methods. It turns Uid arguments into the text that is
   * bound, and it turns id columns back into Uid values. Its text format must therefore match what
   * the tables store, or lookups by id find nothing.
   */
  private final UidTypeConverter __uidTypeConverter = new UidTypeConverter();

  /**
   * Only stores the handle and opens nothing, so construction does no database work. Queries fail
   * only when a method is called.
   */
  public PartnersPointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every row of partner_points as a PartnerPoint. The SQL has no ORDER BY, so the list
   * follows whatever order SQLite yields. An empty table gives an empty list, never null.
   */
  @Override
  public List<PartnerPoint> getPartnerPoints() {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM\n"
            + "        partner_points AS partner_point\n"
            + "\n"
            + "        ";
    // The argument count is zero because the SQL has no placeholders. The statement comes from
    // Room's shared pool and is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    // The try starts right after the cursor exists, so the finally block closes it even if a
    // column lookup below throws.
    try {
      // Column indexes are resolved by name once, before the loop, so reading each row is a plain
      // index access. getColumnIndexOrThrow throws IllegalArgumentException when a name is absent.
      // Renaming a table column therefore breaks this method when it runs, instead of yielding
      // half-filled objects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanId = _cursor.getColumnIndexOrThrow("default_salesman_id");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("region_name");
      // The list is presized to the row count, so adding rows never grows it. With zero rows it
      // stays empty.
      final List<PartnerPoint> _result = new ArrayList<PartnerPoint>(_cursor.getCount());
      // moveToNext starts before the first row, so its first call lands on row 0 and it returns
      // false after the last row. For example, three rows give three passes and a list of size 3.
      while(_cursor.moveToNext()) {
        final PartnerPoint _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        // Id columns are stored as text and rebuilt into Uid values through the shared converter.
        // The same conversion is applied below to address_id, region_id and default_salesman_id;
        // phone, code and names stay strings.
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDefaultSalesmanId;
        _tmpDefaultSalesmanId = _cursor.getString(_cursorIndexOfDefaultSalesmanId);
        final Uid _tmp_defaultSalesmanId;
        _tmp_defaultSalesmanId = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanId);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        // The constructor takes its values by position: id, name, addressId, regionId, phone,
        // code, defaultSalesmanId, regionName. Swapping two Uid arguments would still compile but
        // would mix the fields silently.
        _item = new PartnerPoint(_tmp_id,_tmpName,_tmp_addressId,_tmp_regionId,_tmpPhone,_tmpCode,_tmp_defaultSalesmanId,_tmpRegionName);
        _result.add(_item);
      }
      // The list is returned from inside the try, so the finally block still runs before the
      // caller receives it.
      return _result;
    } finally {
      // The cursor is closed first, freeing the query result. release then returns the statement
      // to Room's pool, so the statement must not be touched after it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Joins addresses to partner_points on address_id and keeps the pairs whose partner point id
   * equals the argument. Each such pair contributes the address that partner point refers to. An
   * unknown id, or a partner point whose address row does not exist, gives an empty list.
   */
  @Override
  public List<Address> getPartnerAddresses(Uid partnerId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM addresses AS addresses\n"
            + "        JOIN partner_points AS partner_point\n"
            + "        ON addresses.id = partner_point.address_id\n"
            + "        WHERE partner_point.id = ?\n"
            + "        ";
    // One placeholder, for partner_point.id in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // Turns the Uid into the text form stored in the id columns. When the converter yields null,
    // NULL is bound instead; since `partner_point.id = NULL` is never true in SQL, the query then
    // returns no rows.
    _tmp = __uidTypeConverter.uidToString(partnerId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The id is bound separately from the SQL text, so its characters are never spliced into the
    // query string.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // SELECT * over the join returns the columns of both tables, but only the address columns
      // are mapped. The partner point columns present in each joined row are not read into the
      // result.
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfSubarea = _cursor.getColumnIndexOrThrow("subarea");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfBuilding = _cursor.getColumnIndexOrThrow("building");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
      final List<Address> _result = new ArrayList<Address>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Address _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        final String _tmpSubarea;
        _tmpSubarea = _cursor.getString(_cursorIndexOfSubarea);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpBuilding;
        _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPostcode;
        _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        final Uid _tmpId_1;
        final String _tmp_id_1;
        _tmp_id_1 = _cursor.getString(_cursorIndexOfId_1);
        _tmpId_1 = __uidTypeConverter.stringToUid(_tmp_id_1);
        // Address takes eleven values in this order: id, country, area, subarea, city, street,
        // building, latitude, longitude, comment, postcode. Latitude and longitude are passed on
        // as strings, with no numeric parsing here.
        _item = new Address(_tmp_id,_tmpCountry,_tmpArea,_tmpSubarea,_tmpCity,_tmpStreet,_tmpBuilding,_tmpLatitude,_tmpLongitude,_tmpComment,_tmpPostcode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every legal entity whose partner_point_id equals the argument, so one partner point
   * can yield several entries. An unknown id, or an id the converter turns into null, yields an
   * empty list.
   */
  @Override
  public List<LegalEntity> getPartnerLegalEntities(Uid partnerId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM legal_entities AS legal_entities\n"
            + "        WHERE legal_entities.partner_point_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // This value is compared with legal_entities.partner_point_id, not with the entity's own id.
    // getLegalEntity further below is the lookup by the entity's own id.
    _tmp = __uidTypeConverter.uidToString(partnerId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Three columns are enough to build a LegalEntity. Any extra columns on legal_entities are
      // returned by SELECT * but left unread.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerPointId = _cursor.getColumnIndexOrThrow("partner_point_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final List<LegalEntity> _result = new ArrayList<LegalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LegalEntity _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerPointId;
        _tmpPartnerPointId = _cursor.getString(_cursorIndexOfPartnerPointId);
        final Uid _tmp_partnerPointId;
        _tmp_partnerPointId = __uidTypeConverter.stringToUid(_tmpPartnerPointId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // The constructor takes id, partnerPointId and name. Because partnerPointId comes from the
        // matched row, it holds the same text the query matched on for every item in the list.
        _item = new LegalEntity(_tmp_id,_tmp_partnerPointId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters partner_points on its own id column with the given value and returns the matches as a
   * list rather than a single object. With no match the list is empty.
   */
  @Override
  public List<PartnerPoint> getPartnerPoints(Uid tradePointId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM partner_points AS partner_point\n"
            + "        WHERE partner_point.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The argument is compared with partner_point.id. A null result from the converter binds NULL
    // and produces an empty list.
    _tmp = __uidTypeConverter.uidToString(tradePointId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups use the same column names as the parameterless getPartnerPoints. Both
      // methods read the same table, so the names must change together.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanId = _cursor.getColumnIndexOrThrow("default_salesman_id");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("region_name");
      final List<PartnerPoint> _result = new ArrayList<PartnerPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartnerPoint _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDefaultSalesmanId;
        _tmpDefaultSalesmanId = _cursor.getString(_cursorIndexOfDefaultSalesmanId);
        final Uid _tmp_defaultSalesmanId;
        _tmp_defaultSalesmanId = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanId);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        // Uses the same mapping as the other PartnerPoint readers in this class. A change to the
        // PartnerPoint constructor must be repeated in each of those blocks.
        _item = new PartnerPoint(_tmp_id,_tmpName,_tmp_addressId,_tmp_regionId,_tmpPhone,_tmpCode,_tmp_defaultSalesmanId,_tmpRegionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one agreement by its own id. Returns null when no row matches, so callers must check
   * for null before using the result.
   */
  @Override
  public Agreement getPartnerAgreement(Uid agreementId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM agreements AS agreements\n"
            + "        WHERE agreements.id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uidTypeConverter.uidToString(agreementId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same three columns as LegalEntity are read here: id, partner_point_id and name.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerPointId = _cursor.getColumnIndexOrThrow("partner_point_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final Agreement _result;
      // moveToFirst returns false on an empty result, which chooses the null branch. If several
      // rows matched, only the first is mapped and the others are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerPointId;
        _tmpPartnerPointId = _cursor.getString(_cursorIndexOfPartnerPointId);
        final Uid _tmp_partnerPointId;
        _tmp_partnerPointId = __uidTypeConverter.stringToUid(_tmpPartnerPointId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // Agreement takes id, partnerPointId and name, in the same order as LegalEntity.
        _result = new Agreement(_tmp_id,_tmp_partnerPointId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists all agreements whose partner_point_id equals the argument. For example, a partner point
   * with two agreements yields a list of two, and one with none yields an empty list.
   */
  @Override
  public List<Agreement> getPartnerAgreements(Uid partnerPointId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM agreements AS agreements\n"
            + "        WHERE agreements.partner_point_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // A null conversion binds NULL, which `partner_point_id = ?` never matches, so the list comes
    // back empty.
    _tmp = __uidTypeConverter.uidToString(partnerPointId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerPointId = _cursor.getColumnIndexOrThrow("partner_point_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Presized to the row count; with no matching agreements the list stays empty and is still
      // returned, not null.
      final List<Agreement> _result = new ArrayList<Agreement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agreement _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerPointId;
        _tmpPartnerPointId = _cursor.getString(_cursorIndexOfPartnerPointId);
        final Uid _tmp_partnerPointId;
        _tmp_partnerPointId = __uidTypeConverter.stringToUid(_tmpPartnerPointId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new Agreement(_tmp_id,_tmp_partnerPointId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same filter on agreements.partner_point_id as getPartnerAgreements and maps rows
   * the same way. Only the whitespace in the SQL text differs, so both methods return the same
   * rows for the same argument.
   */
  @Override
  public List<Agreement> getTradePointAgreements(Uid partnerPointId) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "            *\n"
            + "        FROM\n"
            + "            agreements AS agreements\n"
            + "        WHERE\n"
            + "            agreements.partner_point_id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uidTypeConverter.uidToString(partnerPointId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerPointId = _cursor.getColumnIndexOrThrow("partner_point_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Each row becomes a new Agreement; no instance is reused between passes of the loop.
      final List<Agreement> _result = new ArrayList<Agreement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Agreement _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerPointId;
        _tmpPartnerPointId = _cursor.getString(_cursorIndexOfPartnerPointId);
        final Uid _tmp_partnerPointId;
        _tmp_partnerPointId = __uidTypeConverter.stringToUid(_tmpPartnerPointId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new Agreement(_tmp_id,_tmp_partnerPointId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single PartnerPoint with the given id. Returns null when no row matches or when
   * the id converts to null.
   */
  @Override
  public PartnerPoint getPartnerPoint(Uid partnerPointId) {
    // The table is referenced without an alias here, so id in the WHERE clause refers to
    // partner_points.id directly.
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM partner_points\n"
            + "        WHERE id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uidTypeConverter.uidToString(partnerPointId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanId = _cursor.getColumnIndexOrThrow("default_salesman_id");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("region_name");
      final PartnerPoint _result;
      // An empty cursor leads to the null branch. Otherwise only the first row is mapped, even if
      // more rows share the id.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDefaultSalesmanId;
        _tmpDefaultSalesmanId = _cursor.getString(_cursorIndexOfDefaultSalesmanId);
        final Uid _tmp_defaultSalesmanId;
        _tmp_defaultSalesmanId = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanId);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        _result = new PartnerPoint(_tmp_id,_tmpName,_tmp_addressId,_tmp_regionId,_tmpPhone,_tmpCode,_tmp_defaultSalesmanId,_tmpRegionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches one address by its own id, reading addresses directly without the join used by
   * getPartnerAddresses. Returns null when no row matches.
   */
  @Override
  public Address getAddress(Uid addressId) {
    final String _sql = "\n"
            + "        SELECT * FROM addresses WHERE id = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uidTypeConverter.uidToString(addressId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column names and the construction order match getPartnerAddresses, so both methods produce
      // Address objects filled the same way.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfSubarea = _cursor.getColumnIndexOrThrow("subarea");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfBuilding = _cursor.getColumnIndexOrThrow("building");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPostcode = _cursor.getColumnIndexOrThrow("postcode");
      final Address _result;
      // With no matching id the cursor is empty and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        final String _tmpSubarea;
        _tmpSubarea = _cursor.getString(_cursorIndexOfSubarea);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        final String _tmpBuilding;
        _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpPostcode;
        _tmpPostcode = _cursor.getString(_cursorIndexOfPostcode);
        // The argument order must match the Address constructor, as in getPartnerAddresses.
        _result = new Address(_tmp_id,_tmpCountry,_tmpArea,_tmpSubarea,_tmpCity,_tmpStreet,_tmpBuilding,_tmpLatitude,_tmpLongitude,_tmpComment,_tmpPostcode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one legal entity by its own id and returns null when none exists. The SQL is a single
   * line with no leading newline, which makes no difference to SQLite.
   */
  @Override
  public LegalEntity getLegalEntity(Uid legalEntityId) {
    final String _sql = "SELECT * FROM legal_entities WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uidTypeConverter.uidToString(legalEntityId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerPointId = _cursor.getColumnIndexOrThrow("partner_point_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final LegalEntity _result;
      // When more than one row matches, only the first is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerPointId;
        _tmpPartnerPointId = _cursor.getString(_cursorIndexOfPartnerPointId);
        final Uid _tmp_partnerPointId;
        _tmp_partnerPointId = __uidTypeConverter.stringToUid(_tmpPartnerPointId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new LegalEntity(_tmp_id,_tmp_partnerPointId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same query and mapping as getPartnerPoint. Both return null on no match, so the two
   * methods differ only in their names and parameter names.
   */
  @Override
  public PartnerPoint getNullablePartnerPoint(Uid partnerPointIdRoute) {
    final String _sql = "\n"
            + "        SELECT\n"
            + "        *\n"
            + "        FROM partner_points\n"
            + "        WHERE id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The parameter is matched against partner_points.id like any other id argument. A null
    // conversion binds NULL and returns null.
    _tmp = __uidTypeConverter.uidToString(partnerPointIdRoute);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_id");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("region_id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanId = _cursor.getColumnIndexOrThrow("default_salesman_id");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("region_name");
      final PartnerPoint _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpDefaultSalesmanId;
        _tmpDefaultSalesmanId = _cursor.getString(_cursorIndexOfDefaultSalesmanId);
        final Uid _tmp_defaultSalesmanId;
        _tmp_defaultSalesmanId = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanId);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        _result = new PartnerPoint(_tmp_id,_tmpName,_tmp_addressId,_tmp_regionId,_tmpPhone,_tmpCode,_tmp_defaultSalesmanId,_tmpRegionName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the routes whose day_of_week equals the argument exactly. No range check is made, so a
   * number that no row stores simply yields an empty list.
   */
  @Override
  public List<Route> getRoutes(int dayOfWeek) {
    final String _sql = "\n"
            + "        SELECT * FROM routes WHERE day_of_week = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int without loss. There is no null branch because the parameter is a
    // primitive int and can never be null.
    _statement.bindLong(_argIndex, dayOfWeek);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups follow a different order than the constructor call below. That is harmless
      // because every index is found by name.
      final int _cursorIndexOfNameDayOfWeek = _cursor.getColumnIndexOrThrow("name_day_of_week");
      final int _cursorIndexOfTimeBegin = _cursor.getColumnIndexOrThrow("time_begin");
      final int _cursorIndexOfSuperVisorName = _cursor.getColumnIndexOrThrow("super_visor_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPartnerId = _cursor.getColumnIndexOrThrow("partner_id");
      final int _cursorIndexOfPartnerName = _cursor.getColumnIndexOrThrow("partner_name");
      final int _cursorIndexOfSuperVisorId = _cursor.getColumnIndexOrThrow("super_visor_id");
      final int _cursorIndexOfTimeEnd = _cursor.getColumnIndexOrThrow("time_end");
      final int _cursorIndexOfDayOfWeek = _cursor.getColumnIndexOrThrow("day_of_week");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route _item;
        final String _tmpNameDayOfWeek;
        _tmpNameDayOfWeek = _cursor.getString(_cursorIndexOfNameDayOfWeek);
        final String _tmpTimeBegin;
        _tmpTimeBegin = _cursor.getString(_cursorIndexOfTimeBegin);
        final String _tmpSuperVisorName;
        _tmpSuperVisorName = _cursor.getString(_cursorIndexOfSuperVisorName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        // Only id, partner_id and super_visor_id go through the Uid converter. Day names, times
        // and names stay strings, with no time parsing here.
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        final String _tmpPartnerId;
        _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
        final Uid _tmp_partnerId;
        _tmp_partnerId = __uidTypeConverter.stringToUid(_tmpPartnerId);
        final String _tmpPartnerName;
        _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
        final String _tmpSuperVisorId;
        _tmpSuperVisorId = _cursor.getString(_cursorIndexOfSuperVisorId);
        final Uid _tmp_superVisorId;
        _tmp_superVisorId = __uidTypeConverter.stringToUid(_tmpSuperVisorId);
        final String _tmpTimeEnd;
        _tmpTimeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
        final int _tmpDayOfWeek;
        // day_of_week is read as an int. For every row returned it equals the argument, because of
        // the WHERE clause.
        _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
        // The constructor takes nameDayOfWeek, timeBegin, superVisorName, id, partnerId,
        // partnerName, superVisorId, timeEnd, dayOfWeek. That order does not follow the lookups
        // above, so a new field must be placed according to the constructor.
        _item = new Route(_tmpNameDayOfWeek,_tmpTimeBegin,_tmpSuperVisorName,_tmp_id,_tmp_partnerId,_tmpPartnerName,_tmp_superVisorId,_tmpTimeEnd,_tmpDayOfWeek);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For each id in the list, returns the partner point joined with its address as one flat
   * PartnerPointWithAddress. The SQL is built on every call because the number of IN placeholders
   * depends on the list size. There is no ORDER BY, so the result need not follow the order of the
   * ids.
   */
  @Override
  public List<PartnerPointWithAddress> getDaysPartnerPointWithAddress(List<Uid> PartnersDays) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT");
    _stringBuilder.append("\n");
    // Every column gets a camelCase alias, and the cursor lookups below use exactly these aliases.
    // Changing an alias here requires the matching getColumnIndexOrThrow name to change as well,
    // or the lookup throws.
    _stringBuilder.append("            partner_point.id as id,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.name as name,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.address_id as addressId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.region_id as regionId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.phone as phone,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.code as code,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.default_salesman_id as defaultSalesmanID,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            partner_point.region_name as regionName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("            address.country as country,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.area as area,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.subarea as subArea,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.city as city,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.street as street,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.building as building,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.latitude as latitude,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.longitude as longitude,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.comment as comment,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        address.postcode as postCode");
    _stringBuilder.append("\n");
    _stringBuilder.append("        From partner_points as partner_point");
    _stringBuilder.append("\n");
    // LEFT JOIN keeps partner points whose address_id has no matching address; for those rows
    // every address column is NULL. Each partner point that matches the IN list therefore appears
    // at least once.
    _stringBuilder.append("        LEFT JOIN addresses as address");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ON partner_point.address_id = address.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("");
    _stringBuilder.append("\n");
    // The IN list is opened here, and appendPlaceholders fills it with one slot per id.
    _stringBuilder.append("        where partner_point.id in (");
    // Calling size on a null list throws NullPointerException before any SQL runs. The size sets
    // both the placeholder count and the bound argument count, and these two must agree.
    final int _inputSize = PartnersDays.size();
    // Writes one ? per element, separated by commas. Three ids give "in (?,?,?)"; an empty list
    // gives "in ()" with no arguments bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The number of arguments equals the number of placeholders. acquire uses it to size the
    // statement's binding slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at 1 because SQLite parameter indexes are 1-based. The loop advances the
    // index once per element, so the nth Uid binds to the nth placeholder; for example, [a, b]
    // binds a to slot 1 and b to slot 2.
    int _argIndex = 1;
    // An id listed twice is still a single value in the IN set, so its partner point is not
    // repeated in the result.
    for (Uid _item : PartnersDays) {
      final String _tmp;
      _tmp = __uidTypeConverter.uidToString(_item);
      // A Uid that converts to null binds NULL, which matches no row inside IN. The other ids in
      // the list still match.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups use the aliases from the SELECT above, not the table's snake_case column
      // names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addressId");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanID = _cursor.getColumnIndexOrThrow("defaultSalesmanID");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfSubArea = _cursor.getColumnIndexOrThrow("subArea");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfBuilding = _cursor.getColumnIndexOrThrow("building");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final List<PartnerPointWithAddress> _result = new ArrayList<PartnerPointWithAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartnerPointWithAddress _item_1;
        // PartnerPointWithAddress is created empty and filled field by field through setters. The
        // other model types in this class receive all their values in the constructor instead.
        _item_1 = new PartnerPointWithAddress();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        _item_1.setId(_tmp_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        // addressId comes from partner_point.address_id, so it is set from the partner point row
        // even when the joined address is missing.
        _item_1.setAddressId(_tmp_addressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        _item_1.setRegionId(_tmp_regionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item_1.setPhone(_tmpPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpDefaultSalesmanID;
        _tmpDefaultSalesmanID = _cursor.getString(_cursorIndexOfDefaultSalesmanID);
        final Uid _tmp_defaultSalesmanID;
        _tmp_defaultSalesmanID = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanID);
        _item_1.setDefaultSalesmanID(_tmp_defaultSalesmanID);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        _item_1.setRegionName(_tmpRegionName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        // On rows with no matching address, this and the other address fields receive the value of
        // a NULL column.
        _item_1.setCountry(_tmpCountry);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        _item_1.setArea(_tmpArea);
        final String _tmpSubArea;
        _tmpSubArea = _cursor.getString(_cursorIndexOfSubArea);
        _item_1.setSubArea(_tmpSubArea);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item_1.setCity(_tmpCity);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item_1.setStreet(_tmpStreet);
        final String _tmpBuilding;
        _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
        _item_1.setBuilding(_tmpBuilding);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item_1.setComment(_tmpComment);
        final String _tmpPostCode;
        _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        _item_1.setPostCode(_tmpPostCode);
        // Each row adds its own new object, so entries in the list never share an instance.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when a conversion or lookup in the loop throws, so the cursor and the pooled
      // statement are always returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same SELECT and mapping as getDaysPartnerPointWithAddress but has no WHERE clause.
   * Because a LEFT JOIN never drops a row from the left table, every partner point appears at
   * least once, with its address columns NULL when no address matches.
   */
  @Override
  public List<PartnerPointWithAddress> getPartnerPointWithAddress() {
    final String _sql = "\n"
            + "        SELECT\n"
            + "            partner_point.id as id,\n"
            + "            partner_point.name as name,\n"
            + "            partner_point.address_id as addressId,\n"
            + "            partner_point.region_id as regionId,\n"
            + "            partner_point.phone as phone,\n"
            + "            partner_point.code as code,\n"
            + "            partner_point.default_salesman_id as defaultSalesmanID,\n"
            + "            partner_point.region_name as regionName,\n"
            + "            address.country as country,\n"
            + "        address.area as area,\n"
            + "        address.subarea as subArea,\n"
            + "        address.city as city,\n"
            + "        address.street as street,\n"
            + "        address.building as building,\n"
            + "        address.latitude as latitude,\n"
            + "        address.longitude as longitude,\n"
            + "        address.comment as comment,\n"
            + "        address.postcode as postCode\n"
            + "        From partner_points as partner_point\n"
            + "        LEFT JOIN addresses as address\n"
            + "        ON partner_point.address_id = address.id\n"
            + "\n"
            + "    ";
    // The SQL is fixed and has no placeholders, so no builder is needed and the argument count is
    // zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These are the same alias lookups as in the filtered variant. Both SELECT lists must keep
      // identical aliases for the two methods to stay in step.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("addressId");
      final int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfDefaultSalesmanID = _cursor.getColumnIndexOrThrow("defaultSalesmanID");
      final int _cursorIndexOfRegionName = _cursor.getColumnIndexOrThrow("regionName");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfSubArea = _cursor.getColumnIndexOrThrow("subArea");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("street");
      final int _cursorIndexOfBuilding = _cursor.getColumnIndexOrThrow("building");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
      final int _cursorIndexOfPostCode = _cursor.getColumnIndexOrThrow("postCode");
      final List<PartnerPointWithAddress> _result = new ArrayList<PartnerPointWithAddress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PartnerPointWithAddress _item;
        // A fresh object is created for each row and then filled by the setters that follow.
        _item = new PartnerPointWithAddress();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Uid _tmp_id;
        _tmp_id = __uidTypeConverter.stringToUid(_tmpId);
        _item.setId(_tmp_id);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpAddressId;
        _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
        final Uid _tmp_addressId;
        _tmp_addressId = __uidTypeConverter.stringToUid(_tmpAddressId);
        // The Uid is rebuilt from the partner point's own address_id column, independent of
        // whether the join found an address.
        _item.setAddressId(_tmp_addressId);
        final String _tmpRegionId;
        _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
        final Uid _tmp_regionId;
        _tmp_regionId = __uidTypeConverter.stringToUid(_tmpRegionId);
        _item.setRegionId(_tmp_regionId);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpDefaultSalesmanID;
        _tmpDefaultSalesmanID = _cursor.getString(_cursorIndexOfDefaultSalesmanID);
        final Uid _tmp_defaultSalesmanID;
        _tmp_defaultSalesmanID = __uidTypeConverter.stringToUid(_tmpDefaultSalesmanID);
        _item.setDefaultSalesmanID(_tmp_defaultSalesmanID);
        final String _tmpRegionName;
        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
        _item.setRegionName(_tmpRegionName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpArea;
        _tmpArea = _cursor.getString(_cursorIndexOfArea);
        _item.setArea(_tmpArea);
        final String _tmpSubArea;
        _tmpSubArea = _cursor.getString(_cursorIndexOfSubArea);
        _item.setSubArea(_tmpSubArea);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item.setStreet(_tmpStreet);
        final String _tmpBuilding;
        _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
        _item.setBuilding(_tmpBuilding);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        _item.setComment(_tmpComment);
        final String _tmpPostCode;
        _tmpPostCode = _cursor.getString(_cursorIndexOfPostCode);
        _item.setPostCode(_tmpPostCode);
        _result.add(_item);
      }
      // An empty partner_points table yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
