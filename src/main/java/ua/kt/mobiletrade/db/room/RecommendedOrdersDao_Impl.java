/*
 * Reads recommended order types and their recommended products from the Room database using fixed
 * SQL, and maps each cursor row into a RecommendedOrder or RecommendedProduct object. Every query
 * method follows the same steps. It acquires a RoomSQLiteQuery and binds each Uid argument as text
 * through the shared UidTypeConverter, binding SQL NULL when the converter yields null. It then
 * runs the query on the injected RoomDatabase and reads columns by their SELECT aliases. The
 * cursor is closed and the statement released in a finally block, so the pooled statement goes
 * back even when a column lookup throws. Single-row lookups return null when nothing matches, and
 * list lookups return an empty list.
 */
package ua.kt.mobiletrade.db.room;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.kt.mobiletrade.model.bo.RecommendedOrder;
import ua.kt.mobiletrade.model.bo.RecommendedProduct;
import ua.kt.mobiletrade.model.bo.primitive.AmountMoneyTypeConverter;
import ua.kt.mobiletrade.model.bo.primitive.Uid;
import ua.kt.mobiletrade.model.bo.primitive.UidTypeConverter;

public class RecommendedOrdersDao_Impl extends RecommendedOrdersDao {
  private final RoomDatabase db;

  /**
   * Converts Uid values to and from the text stored in id columns; one instance is reused by every
   * query here.
   */
  private final UidTypeConverter uidTypeConverter = new UidTypeConverter();

  /**
   * Used only by getOrderProducts, to turn the price column's text into the money amount type.
   */
  private final AmountMoneyTypeConverter amountMoneyTypeConverter = new AmountMoneyTypeConverter();

  public RecommendedOrdersDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  /**
   * Returns every row of recommended_orders as a RecommendedOrder holding only its id and name.
   * The SQL has no ORDER BY, so the row order is whatever SQLite returns, and an empty table gives
   * an empty list.
   */
  @Override
  public List<RecommendedOrder> getOrdersTypes() {
    final String _sql = "\n"
            + "        Select recommended_orders.id as orderTypeId,\n"
            + "        recommended_orders.name as orderTypeName\n"
            + "        FROM recommended_orders\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // These names must match the aliases in the SELECT exactly; a mismatch makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
      final int _cursorIndexOfOrderTypeId = _cursor.getColumnIndexOrThrow("orderTypeId");
      final int _cursorIndexOfOrderTypeName = _cursor.getColumnIndexOrThrow("orderTypeName");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<RecommendedOrder> _result = new ArrayList<RecommendedOrder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendedOrder _item;
        _item = new RecommendedOrder();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOrderTypeId);
        _item.setOrderTypeId(uidTypeConverter.stringToUid(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrderTypeName);
        _item.setOrderTypeName(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one order type by id and returns it, or null when no row has that id.
   */
  @Override
  public RecommendedOrder getOrderType(Uid orderTypeId) {
    final String _sql = "\n"
            + "        Select recommended_orders.id as orderTypeId,\n"
            + "        recommended_orders.name as orderTypeName\n"
            + "        FROM recommended_orders\n"
            + "        Where recommended_orders.id =?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = uidTypeConverter.uidToString(orderTypeId);
    // A null text form is bound as SQL NULL, and "id = NULL" is never true in SQL, so the query
    // finds no row and the method returns null.
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfOrderTypeId = _cursor.getColumnIndexOrThrow("orderTypeId");
      final int _cursorIndexOfOrderTypeName = _cursor.getColumnIndexOrThrow("orderTypeName");
      final RecommendedOrder _result;
      // Only the first row is mapped; if several rows shared the same id, the others would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new RecommendedOrder();
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrderTypeId);
        _result.setOrderTypeId(uidTypeConverter.stringToUid(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfOrderTypeName);
        _result.setOrderTypeName(_tmp_2);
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
   * Returns the recommended products of one order type. Each product is enriched with its product
   * name, its price under the given price type and its fact count for the given partner point.
   */
  @Override
  public List<RecommendedProduct> getOrderProducts(Uid orderTypeId, Uid priceTypeId,
      Uid partnerPointId) {
    // The LEFT JOINs keep every recommended product even when the joined tables have no match, and
    // IFNULL turns the missing values into "" or 0. For example, a product with no prices row for
    // priceTypeId comes back with price 0 and an empty price type name. If prices or the fact
    // count table held two matching rows for one product, that product would appear once per
    // matching row.
    final String _sql = "\n"
            + "        select recommended_products.id as productId,\n"
            + "        recommended_products.orders_position as productOrdersPosition ,\n"
            + "        recommended_products.rec_category_name as productCategoryName,\n"
            + "        IFNULL(products.name,\"\") as productName,\n"
            + "        IFNULL(recommended_products.count,0) as productRecommendedBaseCount,\n"
            + "        IFNULL(products.summary_code, \"\") as productSummaryCode,\n"
            + "        IFNULL(price_types.name,\"\") as recommendedPriceTypeName,\n"
            + "        IFNULL(price_types.currency_name,\"\") as recommendedPriceCurrency,\n"
            + "        IFNULL(prices.price,0) AS recommendedProductPrice,\n"
            + "        IFNULL(recommended_product_fact_count.count,0) AS productRecommendedFactCount\n"
            + "        from recommended_products\n"
            + "\n"
            + "        left join products\n"
            + "        on recommended_products.id = products.id\n"
            + "\n"
            + "        LEFT JOIN prices\n"
            + "        ON recommended_products.id  = prices.product_id\n"
            + "        AND prices.price_type_id = ?\n"
            + "\n"
            + "        LEFT JOIN price_types\n"
            + "        ON prices.price_type_id = price_types.id\n"
            + "\n"
            + "        LEFT JOIN recommended_product_fact_count\n"
            + "        ON recommended_products.id = recommended_product_fact_count.product_id\n"
            + "        AND recommended_product_fact_count.partner_point_id = ?\n"
            + "\n"
            + "\n"
            + "        where recommended_order_type_id =?\n"
            + "    ";
    // Three placeholders: the price type in the prices join, the partner point in the fact count
    // join, and the order type in WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    String _tmp;
    // Binding follows the placeholder order in the SQL, not the parameter order, so priceTypeId,
    // the second parameter, is bound to index 1.
    _tmp = uidTypeConverter.uidToString(priceTypeId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    String _tmp_1;
    _tmp_1 = uidTypeConverter.uidToString(partnerPointId);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, _tmp_1);
    }
    String _tmp_2;
    // orderTypeId is bound last because its placeholder is in the WHERE clause, after both joins.
    _tmp_2 = uidTypeConverter.uidToString(orderTypeId);
    if (_tmp_2 == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, _tmp_2);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfProductOrdersPosition = _cursor.getColumnIndexOrThrow("productOrdersPosition");
      final int _cursorIndexOfProductCategoryName = _cursor.getColumnIndexOrThrow("productCategoryName");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("productName");
      final int _cursorIndexOfProductRecommendedBaseCount = _cursor.getColumnIndexOrThrow("productRecommendedBaseCount");
      final int _cursorIndexOfProductSummaryCode = _cursor.getColumnIndexOrThrow("productSummaryCode");
      final int _cursorIndexOfRecommendedPriceTypeName = _cursor.getColumnIndexOrThrow("recommendedPriceTypeName");
      final int _cursorIndexOfRecommendedPriceCurrency = _cursor.getColumnIndexOrThrow("recommendedPriceCurrency");
      final int _cursorIndexOfRecommendedProductPrice = _cursor.getColumnIndexOrThrow("recommendedProductPrice");
      final int _cursorIndexOfProductRecommendedFactCount = _cursor.getColumnIndexOrThrow("productRecommendedFactCount");
      final List<RecommendedProduct> _result = new ArrayList<RecommendedProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecommendedProduct _item;
        _item = new RecommendedProduct();
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(uidTypeConverter.stringToUid(_tmp_3));
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfProductOrdersPosition);
        _item.setProductOrdersPosition(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfProductCategoryName);
        _item.setProductCategoryName(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmp_6);
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfProductRecommendedBaseCount);
        _item.setProductRecommendedBaseCount(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfProductSummaryCode);
        _item.setProductSummaryCode(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfRecommendedPriceTypeName);
        _item.setRecommendedPriceTypeName(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfRecommendedPriceCurrency);
        _item.setRecommendedPriceCurrency(_tmp_10);
        final String _tmp_11;
        // The price is read as text and parsed by amountMoneyTypeConverter. A missing price
        // arrives as the text form of the IFNULL default 0.
        _tmp_11 = _cursor.getString(_cursorIndexOfRecommendedProductPrice);
        _item.setRecommendedProductPrice(amountMoneyTypeConverter.stringToMoneyAmount(_tmp_11));
        final long _tmp_12;
        // Fact count defaults to 0 through IFNULL when the partner point has no fact count row for
        // this product.
        _tmp_12 = _cursor.getLong(_cursorIndexOfProductRecommendedFactCount);
        _item.setProductRecommendedFactCount(_tmp_12);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the name of the order type with this id, or null when no row matches. The single
   * selected column is read by position 0 instead of by alias.
   */
  @Override
  public String getOrderTypeName(Uid orderTypeId) {
    final String _sql = "\n"
            + "                select recommended_orders.name\n"
            + "                from recommended_orders\n"
            + "                where recommended_orders.id =?\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    String _tmp;
    _tmp = uidTypeConverter.uidToString(orderTypeId);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
