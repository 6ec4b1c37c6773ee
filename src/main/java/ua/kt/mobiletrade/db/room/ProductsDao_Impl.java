/*
 * Reads products, their prices and their characteristics from the Room database and maps each
 * result row into model objects. Every method follows the same path: build or take an SQL string,
 * acquire a pooled RoomSQLiteQuery, bind each Uid argument as text through the shared Uid
 * converter, run it on __db, then copy cursor columns into Product, ProductWithPrices or
 * Characteristic objects. The cursor is closed and the statement released in a finally block on
 * both success and exception. The converters are the only state shared between calls, and the
 * methods need no particular call order.
 */
package ua.kt.mobiletrade.db.room;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.kt.mobiletrade.model.bo.ProductWithPrices;
import ua.kt.mobiletrade.model.bo.entities.Characteristic;
import ua.kt.mobiletrade.model.bo.entities.Product;
import ua.kt.mobiletrade.model.bo.primitive.AmountMoney;
import ua.kt.mobiletrade.model.bo.primitive.AmountMoneyTypeConverter;
import ua.kt.mobiletrade.model.bo.primitive.Uid;
import ua.kt.mobiletrade.model.bo.primitive.UidTypeConverter;

/**
 * Implements the query methods of ProductsDao against the RoomDatabase passed to the constructor.
 * Each method reads columns by their name, found once per query, rather than by position, so the
 * SELECT column order can change without breaking the mapping.
 */
@SuppressWarnings("unchecked")
public class ProductsDao_Impl extends ProductsDao {
  /**
   * Database every query in this class runs on. It is set once in the constructor and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Turns a Uid into the text stored in id columns and back again. It is used both to bind
   * arguments and to rebuild ids read from the cursor.
   */
  private final UidTypeConverter __uidTypeConverter = new UidTypeConverter();

  /**
   * Parses the text of a price column into an AmountMoney. Only the price-joining queries use it.
   */
  private final AmountMoneyTypeConverter __amountMoneyTypeConverter = new AmountMoneyTypeConverter();

  /**
   * Stores the database handle. No query runs until one of the methods below is called.
   */
  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the product whose id matches, or null when no row matches.
   */
  public Product getProduct(Uid id) {
    // Because the query selects every column, the column names looked up below must exist in the
    // products table, or getColumnIndexOrThrow fails.
    final String _sql = "\n        SELECT\n        *\n        FROM products\n        WHERE id = ?\n        ";
    // The second argument is the number of placeholders, one here. The statement comes from Room's
    // shared pool and must be handed back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // If the converter gives null, NULL is bound instead. In SQL, "id = NULL" never holds, so the
    // method then returns null rather than failing.
    _tmp = __uidTypeConverter.uidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The cursor is opened before the try. If query itself throws, there is nothing to close yet
    // and the statement is not released here.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfUnitWeight = _cursor.getColumnIndexOrThrow("unit_weight");
      final int _cursorIndexOfSummaryCode = _cursor.getColumnIndexOrThrow("summary_code");
      final Product _result;
      // Only the first row is read. If several rows matched, the rest are ignored; an empty cursor
      // makes moveToFirst false and the result null.
      if(_cursor.moveToFirst()) {
        final Uid _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        // The id column is read as text and turned back into a Uid by the same converter that
        // bound the argument.
        _tmpId = __uidTypeConverter.stringToUid(_tmp_1);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final Uid _tmpCategoryId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCategoryId);
        _tmpCategoryId = __uidTypeConverter.stringToUid(_tmp_2);
        final double _tmpWeight;
        // Weight is read as a double here, but the price queries below read the same column as a
        // String.
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final String _tmpUnitWeight;
        _tmpUnitWeight = _cursor.getString(_cursorIndexOfUnitWeight);
        final String _tmpSummaryCode;
        _tmpSummaryCode = _cursor.getString(_cursorIndexOfSummaryCode);
        // The arguments follow the Product constructor's order, not the column order. Swapping two
        // String arguments, such as name and description, would still compile but put the values
        // in the wrong fields.
        _result = new Product(_tmpId,_tmpName,_tmpDescription,_tmpCategoryId,_tmpWeight,_tmpUnitWeight,_tmpSummaryCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement runs on every path. Without release,
      // the pooled statement would not be returned for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every product, since there is no WHERE clause, each paired with its price of the main
   * type and its price of the recommended type.
   */
  public List<ProductWithPrices> getProductsWithPrices(Uid recommendedPriceId,
      Uid mainPriceId) {
    // The LEFT JOINs keep a product even when it has no price of a given type. IFNULL then
    // supplies 0 for the missing price and a fixed fallback for the missing type name and
    // currency. If prices holds two rows for the same product and type, that product appears
    // twice. categoryName is a literal here because categories is not joined.
    final String _sql = "\n    SELECT\n        products.id AS productId,\n        products.name AS productName,\n        products.description AS productDescription,\n        products.weight AS weight,\n        products.unit_weight AS weightUnit,\n        \"empty\" AS categoryName,\n        IFNULL(recommended_prices.price, 0) AS recommendedPrice,\n        IFNULL(recommended_price_types.name, \"\") AS recommendedPriceTypeName,\n        IFNULL(main_prices.price, 0) AS mainPrice,\n        IFNULL(main_price_types.name, \"\") AS mainPriceTypeName,\n        IFNULL(recommended_price_types.currency_name, \"\") AS recommendedPriceCurrency,\n        IFNULL(main_price_types.currency_name, \"\") AS mainPriceCurrency\n    FROM products AS products\n\n    LEFT JOIN prices AS main_prices\n    ON products.id = main_prices.product_id\n    AND main_prices.price_type_id = ?\n\n    LEFT JOIN price_types AS main_price_types\n    ON main_prices.price_type_id = main_price_types.id\n\n    LEFT JOIN prices AS recommended_prices\n    ON products.id = recommended_prices.product_id\n    AND recommended_prices.price_type_id = ?\n\n    LEFT JOIN price_types AS recommended_price_types\n    ON recommended_prices.price_type_id = recommended_price_types.id\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The first placeholder sits in the main_prices join, so mainPriceId is bound at index 1, even
    // though it is the second parameter of the method.
    _tmp = __uidTypeConverter.uidToString(mainPriceId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 is the recommended_prices join placeholder. Swapping the two bindings would silently
    // exchange main and recommended prices in every row.
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __uidTypeConverter.uidToString(recommendedPriceId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Runs the two-argument query. With both types unmatched, every product still comes back, with
    // zero prices.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfWeightUnit = _cursor.getColumnIndexOrThrow("weightUnit");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfMainPrice = _cursor.getColumnIndexOrThrow("mainPrice");
      final int _cursorIndexOfMainPriceTypeName = _cursor.getColumnIndexOrThrow("mainPriceTypeName");
      final int _cursorIndexOfRecommendedPrice = _cursor.getColumnIndexOrThrow("recommendedPrice");
      final int _cursorIndexOfRecommendedPriceTypeName = _cursor.getColumnIndexOrThrow("recommendedPriceTypeName");
      final int _cursorIndexOfMainPriceCurrency = _cursor.getColumnIndexOrThrow("mainPriceCurrency");
      final int _cursorIndexOfRecommendedPriceCurrency = _cursor.getColumnIndexOrThrow("recommendedPriceCurrency");
      // The list is sized up front from the row count, so adding one item per row does not trigger
      // regrowth.
      final List<ProductWithPrices> _result = new ArrayList<ProductWithPrices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductWithPrices _item;
        final Uid _tmpProductId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProductId);
        _tmpProductId = __uidTypeConverter.stringToUid(_tmp_2);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductDescription;
        _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
        final String _tmpWeight;
        // Weight is read as text, so a stored REAL comes back in SQLite's text form rather than as
        // a number.
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpWeightUnit;
        _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final AmountMoney _tmpMainPrice;
        final String _tmp_3;
        // The price column is read as text. When IFNULL substituted 0, the converter receives "0",
        // so AmountMoney gets a zero amount rather than null.
        _tmp_3 = _cursor.getString(_cursorIndexOfMainPrice);
        _tmpMainPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_3);
        final String _tmpMainPriceTypeName;
        _tmpMainPriceTypeName = _cursor.getString(_cursorIndexOfMainPriceTypeName);
        final AmountMoney _tmpRecommendedPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRecommendedPrice);
        _tmpRecommendedPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_4);
        final String _tmpRecommendedPriceTypeName;
        _tmpRecommendedPriceTypeName = _cursor.getString(_cursorIndexOfRecommendedPriceTypeName);
        final String _tmpMainPriceCurrency;
        _tmpMainPriceCurrency = _cursor.getString(_cursorIndexOfMainPriceCurrency);
        final String _tmpRecommendedPriceCurrency;
        _tmpRecommendedPriceCurrency = _cursor.getString(_cursorIndexOfRecommendedPriceCurrency);
        // The constructor takes the main price fields before the recommended ones, which differs
        // from the SELECT order. Because the indexes were found by alias name, only this argument
        // order matters.
        _item = new ProductWithPrices(_tmpProductId,_tmpProductName,_tmpProductDescription,_tmpWeight,_tmpWeightUnit,_tmpCategoryName,_tmpMainPrice,_tmpMainPriceTypeName,_tmpMainPriceCurrency,_tmpRecommendedPrice,_tmpRecommendedPriceTypeName,_tmpRecommendedPriceCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one product with its two chosen prices and its category name, or null when productId
   * matches no product.
   */
  public ProductWithPrices getProductWithPrices(Uid productId, Uid recommendedPriceId,
      Uid mainPriceId) {
    // Unlike the list query, this one joins categories through category_id, so categoryName is the
    // real category name, or a fallback when no category matches. It also filters on a third
    // placeholder for the product id.
    final String _sql = "\n    SELECT\n        products.id AS productId,\n        products.name AS productName,\n        products.description AS productDescription,\n        products.weight AS weight,\n        products.unit_weight AS weightUnit,\n        IFNULL(categories.name,\"\") AS categoryName,\n        IFNULL(recommended_prices.price, 0) AS recommendedPrice,\n        IFNULL(recommended_price_types.name, \"\") AS recommendedPriceTypeName,\n        IFNULL(main_prices.price, 0) AS mainPrice,\n        IFNULL(main_price_types.name, \"\") AS mainPriceTypeName,\n        IFNULL(recommended_price_types.currency_name, \"\") AS recommendedPriceCurrency,\n        IFNULL(main_price_types.currency_name, \"\") AS mainPriceCurrency\n    FROM products AS products\n\n    LEFT JOIN prices AS main_prices\n    ON products.id = main_prices.product_id\n    AND main_prices.price_type_id = ?\n\n    LEFT JOIN price_types AS main_price_types\n    ON main_prices.price_type_id = main_price_types.id\n\n    LEFT JOIN prices AS recommended_prices\n    ON products.id = recommended_prices.product_id\n    AND recommended_prices.price_type_id = ?\n\n    LEFT JOIN price_types AS recommended_price_types\n    ON recommended_prices.price_type_id = recommended_price_types.id\n    LEFT JOIN categories AS categories\n    ON products.category_id = categories.id\n\n    WHERE products.id =?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final String _tmp;
    // Placeholder order is the main price type, then the recommended price type, then the product
    // id. The bindings follow that SQL order, not the parameter order.
    _tmp = __uidTypeConverter.uidToString(mainPriceId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __uidTypeConverter.uidToString(recommendedPriceId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2;
    // The product id goes last because its placeholder is in the WHERE clause, after both join
    // conditions.
    _tmp_2 = __uidTypeConverter.uidToString(productId);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_2);
    }
    // At most one product id matches. Duplicate price rows for the same type could still yield
    // several rows, and only the first is kept below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfWeightUnit = _cursor.getColumnIndexOrThrow("weightUnit");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfMainPrice = _cursor.getColumnIndexOrThrow("mainPrice");
      final int _cursorIndexOfMainPriceTypeName = _cursor.getColumnIndexOrThrow("mainPriceTypeName");
      final int _cursorIndexOfRecommendedPrice = _cursor.getColumnIndexOrThrow("recommendedPrice");
      final int _cursorIndexOfRecommendedPriceTypeName = _cursor.getColumnIndexOrThrow("recommendedPriceTypeName");
      final int _cursorIndexOfMainPriceCurrency = _cursor.getColumnIndexOrThrow("mainPriceCurrency");
      final int _cursorIndexOfRecommendedPriceCurrency = _cursor.getColumnIndexOrThrow("recommendedPriceCurrency");
      final ProductWithPrices _result;
      // An empty cursor gives a null result instead of an object filled with fallback values.
      if(_cursor.moveToFirst()) {
        final Uid _tmpProductId;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductId);
        _tmpProductId = __uidTypeConverter.stringToUid(_tmp_3);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductDescription;
        _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpWeightUnit;
        _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final AmountMoney _tmpMainPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMainPrice);
        // As in the list query, a missing main price arrives as 0 through IFNULL and becomes a
        // zero AmountMoney.
        _tmpMainPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_4);
        final String _tmpMainPriceTypeName;
        _tmpMainPriceTypeName = _cursor.getString(_cursorIndexOfMainPriceTypeName);
        final AmountMoney _tmpRecommendedPrice;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRecommendedPrice);
        _tmpRecommendedPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_5);
        final String _tmpRecommendedPriceTypeName;
        _tmpRecommendedPriceTypeName = _cursor.getString(_cursorIndexOfRecommendedPriceTypeName);
        final String _tmpMainPriceCurrency;
        _tmpMainPriceCurrency = _cursor.getString(_cursorIndexOfMainPriceCurrency);
        final String _tmpRecommendedPriceCurrency;
        _tmpRecommendedPriceCurrency = _cursor.getString(_cursorIndexOfRecommendedPriceCurrency);
        // Same constructor order as the list queries: main price fields first, then the
        // recommended ones.
        _result = new ProductWithPrices(_tmpProductId,_tmpProductName,_tmpProductDescription,_tmpWeight,_tmpWeightUnit,_tmpCategoryName,_tmpMainPrice,_tmpMainPriceTypeName,_tmpMainPriceCurrency,_tmpRecommendedPrice,_tmpRecommendedPriceTypeName,_tmpRecommendedPriceCurrency);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block runs on both the return and the exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like the list query above, but limited to the given product ids. The SQL is built at runtime
   * because the number of IN placeholders depends on how many ids there are.
   */
  public List<ProductWithPrices> getProductsWithPrices(List<Uid> productIds,
      Uid recommendedPriceId, Uid mainPriceId) {
    // The builder comes from Room's StringUtil. The lines appended below rebuild the same SELECT
    // and joins as the unfiltered list query.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("    SELECT");
    _stringBuilder.append("\n");
    _stringBuilder.append("        products.id AS productId,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        products.name AS productName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        products.description AS productDescription,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        products.weight AS weight,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        products.unit_weight AS weightUnit,");
    _stringBuilder.append("\n");
    // No categories join is made here either, so every row carries the same literal category name.
    _stringBuilder.append("        \"empty\" AS categoryName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(recommended_prices.price, 0) AS recommendedPrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(recommended_price_types.name, \"\") AS recommendedPriceTypeName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(main_prices.price, 0) AS mainPrice,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(main_price_types.name, \"\") AS mainPriceTypeName,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(recommended_price_types.currency_name, \"\") AS recommendedPriceCurrency,");
    _stringBuilder.append("\n");
    _stringBuilder.append("        IFNULL(main_price_types.currency_name, \"\") AS mainPriceCurrency");
    _stringBuilder.append("\n");
    _stringBuilder.append("    FROM products AS products");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN prices AS main_prices");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ON products.id = main_prices.product_id");
    _stringBuilder.append("\n");
    // The first fixed placeholder belongs to the main price join, which fixes index 1 for
    // mainPriceId below.
    _stringBuilder.append("    AND main_prices.price_type_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN price_types AS main_price_types");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ON main_prices.price_type_id = main_price_types.id");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN prices AS recommended_prices");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ON products.id = recommended_prices.product_id");
    _stringBuilder.append("\n");
    _stringBuilder.append("    AND recommended_prices.price_type_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("    LEFT JOIN price_types AS recommended_price_types");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ON recommended_prices.price_type_id = recommended_price_types.id");
    _stringBuilder.append("\n");
    // The IN list is closed after appendPlaceholders writes one comma-separated "?" per id. For
    // three ids the clause reads IN (?,?,?).
    _stringBuilder.append("    WHERE products.id IN (");
    // The size is read once and used both to write the placeholders and to count the arguments.
    // The list must not change between this point and the binding loop, or the counts would
    // disagree.
    final int _inputSize = productIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // For three ids, _argCount is 2 + 3 = 5. Indexes 1 and 2 take the price types and indexes 3 to
    // 5 take the ids, in list order.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final String _tmp;
    // Main price type first, then the recommended one, matching the placeholder order in the built
    // SQL.
    _tmp = __uidTypeConverter.uidToString(mainPriceId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __uidTypeConverter.uidToString(recommendedPriceId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    // Id binding starts at 3 because indexes 1 and 2 are already used by the two price-type
    // arguments.
    _argIndex = 3;
    // Each id is bound at the next index. A null converter result binds NULL, which matches no
    // product but keeps the remaining indexes aligned.
    for (Uid _item : productIds) {
      final String _item_1;
      _item_1 = __uidTypeConverter.uidToString(_item);
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      // The index advances after every id, including null ones. This way the last id lands on
      // index 2 + size, which equals _argCount.
      _argIndex ++;
    }
    // Duplicate ids in the list do not duplicate rows, because IN only tests membership. The row
    // order is whatever SQLite returns, not the list order.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("productDescription");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfWeightUnit = _cursor.getColumnIndexOrThrow("weightUnit");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfMainPrice = _cursor.getColumnIndexOrThrow("mainPrice");
      final int _cursorIndexOfMainPriceTypeName = _cursor.getColumnIndexOrThrow("mainPriceTypeName");
      final int _cursorIndexOfRecommendedPrice = _cursor.getColumnIndexOrThrow("recommendedPrice");
      final int _cursorIndexOfRecommendedPriceTypeName = _cursor.getColumnIndexOrThrow("recommendedPriceTypeName");
      final int _cursorIndexOfMainPriceCurrency = _cursor.getColumnIndexOrThrow("mainPriceCurrency");
      final int _cursorIndexOfRecommendedPriceCurrency = _cursor.getColumnIndexOrThrow("recommendedPriceCurrency");
      // As in the other list query, the capacity comes from the row count.
      final List<ProductWithPrices> _result = new ArrayList<ProductWithPrices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductWithPrices _item_2;
        final Uid _tmpProductId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProductId);
        // Ids read back are converted to Uid objects again, so callers can compare them with the
        // ids they passed in.
        _tmpProductId = __uidTypeConverter.stringToUid(_tmp_2);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final String _tmpProductDescription;
        _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        final String _tmpWeightUnit;
        _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final AmountMoney _tmpMainPrice;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMainPrice);
        _tmpMainPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_3);
        final String _tmpMainPriceTypeName;
        _tmpMainPriceTypeName = _cursor.getString(_cursorIndexOfMainPriceTypeName);
        final AmountMoney _tmpRecommendedPrice;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfRecommendedPrice);
        _tmpRecommendedPrice = __amountMoneyTypeConverter.stringToMoneyAmount(_tmp_4);
        final String _tmpRecommendedPriceTypeName;
        _tmpRecommendedPriceTypeName = _cursor.getString(_cursorIndexOfRecommendedPriceTypeName);
        final String _tmpMainPriceCurrency;
        _tmpMainPriceCurrency = _cursor.getString(_cursorIndexOfMainPriceCurrency);
        final String _tmpRecommendedPriceCurrency;
        _tmpRecommendedPriceCurrency = _cursor.getString(_cursorIndexOfRecommendedPriceCurrency);
        // The same mapping as the unfiltered list query, with main price fields placed before
        // recommended ones in the constructor call.
        _item_2 = new ProductWithPrices(_tmpProductId,_tmpProductName,_tmpProductDescription,_tmpWeight,_tmpWeightUnit,_tmpCategoryName,_tmpMainPrice,_tmpMainPriceTypeName,_tmpMainPriceCurrency,_tmpRecommendedPrice,_tmpRecommendedPriceTypeName,_tmpRecommendedPriceCurrency);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // Cleanup order matches the other methods: close the cursor first, then return the statement
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every characteristic row whose product_id matches, or an empty list when none match or
   * the bound id is NULL.
   */
  public List<Characteristic> getCharacteristic(Uid productId) {
    // SELECT * means the four columns read below must exist in the characteristics table under
    // exactly these names.
    final String _sql = "\n        SELECT * from characteristics\n        WHERE characteristics.product_id =?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The id is bound through the same converter that wrote product_id values, so both sides are
    // compared as identical text.
    _tmp = __uidTypeConverter.uidToString(productId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // product_id is read back into each Characteristic even though it always equals the
      // argument, because the constructor requires it.
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      // The list is sized up front from the row count. An empty cursor still yields an empty list,
      // never null.
      final List<Characteristic> _result = new ArrayList<Characteristic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Characteristic _item;
        final Uid _tmpId;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfId);
        _tmpId = __uidTypeConverter.stringToUid(_tmp_1);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Uid _tmpProductId;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfProductId);
        _tmpProductId = __uidTypeConverter.stringToUid(_tmp_2);
        // The arguments follow the Characteristic constructor's order: id, value, type, product
        // id.
        _item = new Characteristic(_tmpId,_tmpValue,_tmpType,_tmpProductId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
