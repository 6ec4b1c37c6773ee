/*
 * Turns lists and single objects of the trade entities into rows of their SQLite tables. The
 * constructor builds one insertion adapter per table; each pairs an SQL string with a bind method
 * that copies entity getters into numbered placeholders, turning id values into text through the
 * shared uid converter and prices through the money converter. Every public method opens a
 * transaction on the same database, hands its argument to the matching adapter or to the MainDao
 * method it overrides, marks success and then ends the transaction. A failure anywhere before the
 * success mark rolls back everything written inside that call.
 */
package ua.kt.mobiletrade.db.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import java.util.List;

import ua.kt.mobiletrade.model.bo.entities.Address;
import ua.kt.mobiletrade.model.bo.entities.Agreement;
import ua.kt.mobiletrade.model.bo.entities.Category;
import ua.kt.mobiletrade.model.bo.entities.Characteristic;
import ua.kt.mobiletrade.model.bo.entities.LegalEntity;
import ua.kt.mobiletrade.model.bo.entities.Manager;
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint;
import ua.kt.mobiletrade.model.bo.entities.Person;
import ua.kt.mobiletrade.model.bo.entities.PersonPosition;
import ua.kt.mobiletrade.model.bo.entities.Position;
import ua.kt.mobiletrade.model.bo.entities.Price;
import ua.kt.mobiletrade.model.bo.entities.PriceType;
import ua.kt.mobiletrade.model.bo.entities.Product;
import ua.kt.mobiletrade.model.bo.entities.RecommendedOrderType;
import ua.kt.mobiletrade.model.bo.entities.RecommendedProduct;
import ua.kt.mobiletrade.model.bo.entities.Route;
import ua.kt.mobiletrade.model.bo.entities.Warehouse;
import ua.kt.mobiletrade.model.bo.entities.WarehouseBalance;
import ua.kt.mobiletrade.model.bo.primitive.AmountMoneyTypeConverter;
import ua.kt.mobiletrade.model.bo.primitive.UidTypeConverter;

/**
 * Writes the synchronised ERP data: one INSERT OR REPLACE statement per entity, each list insert
 * in its own transaction, and the two @Transaction methods of MainDao wrapped in one transaction.
 */
@SuppressWarnings("unchecked")
public class MainDao_Impl extends MainDao {
  /**
   * The database passed in by the caller. Every adapter compiles its statement against it, and
   * every insert method uses its begin, mark-success and end calls.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter field is set once in the constructor and never reassigned. Room's adapter
   * compiles its SQL on first use and reuses that statement on later calls, so each table has one
   * shared statement rather than one per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLegalEntity;

  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  private final EntityInsertionAdapter __insertionAdapterOfAgreement;

  private final EntityInsertionAdapter __insertionAdapterOfPrice;

  private final EntityInsertionAdapter __insertionAdapterOfPriceType;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendedProduct;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendedOrderType;

  private final EntityInsertionAdapter __insertionAdapterOfRoute;

  private final EntityInsertionAdapter __insertionAdapterOfManager;

  private final EntityInsertionAdapter __insertionAdapterOfAddress;

  private final EntityInsertionAdapter __insertionAdapterOfPartnerPoint;

  private final EntityInsertionAdapter __insertionAdapterOfPerson;

  private final EntityInsertionAdapter __insertionAdapterOfPersonPosition;

  private final EntityInsertionAdapter __insertionAdapterOfPosition;

  private final EntityInsertionAdapter __insertionAdapterOfWarehouse;

  private final EntityInsertionAdapter __insertionAdapterOfWarehouseBalance;

  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  private final EntityInsertionAdapter __insertionAdapterOfCharacteristic;

  /**
   * Shared by every adapter that stores an id or a foreign-key id. Field initialisers run before
   * the constructor body, so the converter exists before any adapter is built and before any bind
   * can reach it.
   */
  private final UidTypeConverter __uidTypeConverter = new UidTypeConverter();

  /**
   * Used only by the price adapter, to turn the money value into the text stored in the price
   * column.
   */
  private final AmountMoneyTypeConverter __amountMoneyTypeConverter = new AmountMoneyTypeConverter();

  /**
   * Only builds adapters and writes nothing to the database. Each anonymous adapter reads the
   * converter fields of this instance when bind runs, not when it is created.
   */
  public MainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLegalEntity = new EntityInsertionAdapter<LegalEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are filled in the order of this column list, so bind index 1 is id, 2 is
        // partner_point_id and 3 is name. If a row has the same key or unique value as an existing
        // row, the old row is replaced and no conflict error is raised.
        return "INSERT OR REPLACE INTO `legal_entities`(`id`,`partner_point_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LegalEntity value) {
        // Each id goes through the converter first; a null result is stored as SQL NULL rather
        // than passed to bindString. For an entity whose partner point id converts to null and
        // whose name is "A", the row binds (id text, NULL, "A").
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getPartnerPointId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Plain string fields skip the converter but keep the same rule: a null getter writes
        // NULL, and any other value is bound as given.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders. The bind below fills them by index, and category_id is stored as the
        // converted text of the category id.
        return "INSERT OR REPLACE INTO `products`(`id`,`name`,`description`,`category_id`,`weight`,`unit_weight`,`summary_code`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getCategoryId());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Weight is bound straight from its getter, with no null branch, so this column always
        // gets a floating-point number from this adapter.
        stmt.bindDouble(5, value.getWeight());
        if (value.getUnitWeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitWeight());
        }
        if (value.getSummaryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummaryCode());
        }
      }
    };
    // Same column layout and binding as the legal entity adapter above, pointed at the agreements
    // table.
    this.__insertionAdapterOfAgreement = new EntityInsertionAdapter<Agreement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `agreements`(`id`,`partner_point_id`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Agreement value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getPartnerPointId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__insertionAdapterOfPrice = new EntityInsertionAdapter<Price>(__db) {
      @Override
      public String createQuery() {
        // This table has no id column in the list. Whether a new price row replaces an old one
        // depends only on the keys the table itself declares over these three columns.
        return "INSERT OR REPLACE INTO `prices`(`price`,`product_id`,`price_type_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Price value) {
        final String _tmp;
        // The money value is stored as text produced by the money converter, not as a number. Any
        // query that sorts or compares prices in SQL sees that text form.
        _tmp = __amountMoneyTypeConverter.amountMoneyToString(value.getPrice());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getProductId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __uidTypeConverter.uidToString(value.getPriceTypeId());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfPriceType = new EntityInsertionAdapter<PriceType>(__db) {
      @Override
      public String createQuery() {
        // Used by two methods: the list insert and the single insertPriceType. Both share this one
        // compiled statement.
        return "INSERT OR REPLACE INTO `price_types`(`id`,`name`,`currency_name`,`currency_code`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PriceType value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCurrencyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyName());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrencyCode());
        }
      }
    };
    this.__insertionAdapterOfRecommendedProduct = new EntityInsertionAdapter<RecommendedProduct>(__db) {
      @Override
      public String createQuery() {
        // The column is recommended_order_type_id, and the bind below fills it from
        // getOrderTypeId.
        return "INSERT OR REPLACE INTO `recommended_products`(`id`,`count`,`recommended_order_type_id`,`orders_position`,`rec_category_name`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedProduct value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Count and orders position are bound as integers straight from their getters, with no
        // null branch, unlike the text and id columns next to them.
        stmt.bindLong(2, value.getCount());
        final String _tmp_1;
        // Links the product row to a recommended order type. The converted text must match the id
        // text that the recommended_orders adapter stores, because both come from the same
        // converter.
        _tmp_1 = __uidTypeConverter.uidToString(value.getOrderTypeId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getOrdersPosition());
        if (value.getCategoryName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryName());
        }
      }
    };
    this.__insertionAdapterOfRecommendedOrderType = new EntityInsertionAdapter<RecommendedOrderType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recommended_orders`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedOrderType value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // The column order here differs from the usual id-first layout: id is the fourth
        // placeholder and day_of_week the ninth. Any change to this list must be matched in bind's
        // indices, or values land in the wrong columns without any error.
        return "INSERT OR REPLACE INTO `routes`(`name_day_of_week`,`time_begin`,`super_visor_name`,`id`,`partner_id`,`partner_name`,`super_visor_id`,`time_end`,`day_of_week`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        // Index 1 is name_day_of_week, the text name of the day. The numeric day_of_week is bound
        // last, at index 9.
        if (value.getNamedayofweek() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNamedayofweek());
        }
        if (value.getTimebegin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimebegin());
        }
        if (value.getSupervisorname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupervisorname());
        }
        final String _tmp;
        // The route id goes to placeholder 4 because of the column list above, not to 1 as in the
        // other adapters.
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getPartnerid());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getPartnername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPartnername());
        }
        final String _tmp_2;
        // Supervisor id and partner id are converted like every other id. Supervisor name and
        // partner name are plain text taken as given.
        _tmp_2 = __uidTypeConverter.uidToString(value.getSupervisorid());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        if (value.getTimeend() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeend());
        }
        // Day of week is bound as an integer with no null branch, so it is never NULL from this
        // adapter.
        stmt.bindLong(9, value.getDayofweek());
      }
    };
    this.__insertionAdapterOfManager = new EntityInsertionAdapter<Manager>(__db) {
      @Override
      public String createQuery() {
        // The key column is named manager_id, but bind fills it from getId like the other tables.
        // Price type ids, country name and country code follow in the same order as the columns.
        return "INSERT OR REPLACE INTO `managers`(`manager_id`,`name`,`middle_name`,`surname`,`phone`,`sex`,`default_price_id`,`country_name`,`country_code`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Manager value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMiddleName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSurname());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSex());
        }
        final String _tmp_1;
        // Stored as converted id text, so it can be matched against the id column that the price
        // type adapter writes.
        _tmp_1 = __uidTypeConverter.uidToString(value.getDefaultPriceId());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountryName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountryCode());
        }
      }
    };
    this.__insertionAdapterOfAddress = new EntityInsertionAdapter<Address>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders. Latitude and longitude are bound as strings, like the other address
        // fields, so the table stores them as text rather than as numbers.
        return "INSERT OR REPLACE INTO `addresses`(`id`,`country`,`area`,`subarea`,`city`,`street`,`building`,`latitude`,`longitude`,`comment`,`postcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Address value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCountry() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountry());
        }
        if (value.getArea() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getArea());
        }
        if (value.getSubArea() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubArea());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStreet());
        }
        if (value.getBuilding() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBuilding());
        }
        // Coordinates keep the same null rule as the other text fields: a missing value becomes
        // NULL, never zero.
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
        if (value.getPostCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostCode());
        }
      }
    };
    this.__insertionAdapterOfPartnerPoint = new EntityInsertionAdapter<PartnerPoint>(__db) {
      @Override
      public String createQuery() {
        // Carries three converted ids, for the address, the region and the default salesman, in
        // placeholders 3, 4 and 7. The text fields fill the other places.
        return "INSERT OR REPLACE INTO `partner_points`(`id`,`name`,`address_id`,`region_id`,`phone`,`code`,`default_salesman_id`,`region_name`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerPoint value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getAddressId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __uidTypeConverter.uidToString(value.getRegionId());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        final String _tmp_3;
        // The default salesman id is converted like any other id. A null result leaves the column
        // NULL instead of failing the insert.
        _tmp_3 = __uidTypeConverter.uidToString(value.getDefaultSalesmanID());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getRegionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegionName());
        }
      }
    };
    this.__insertionAdapterOfPerson = new EntityInsertionAdapter<Person>(__db) {
      @Override
      public String createQuery() {
        // Person rows point at their partner point through partner_point_id, converted from the
        // same kind of id the partner point adapter stores as its own key.
        return "INSERT OR REPLACE INTO `persons`(`id`,`partner_point_id`,`name`,`phone`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Person value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getPartnerPointId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
      }
    };
    this.__insertionAdapterOfPersonPosition = new EntityInsertionAdapter<PersonPosition>(__db) {
      @Override
      public String createQuery() {
        // A link table holding only two converted ids, from a person to a position. Inserting a
        // pair that already exists replaces that row rather than adding a duplicate, if the table
        // declares a key over the pair.
        return "INSERT OR REPLACE INTO `person_positions`(`person_id`,`position_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PersonPosition value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getPersonId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getPositionId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `positions`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Position value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfWarehouse = new EntityInsertionAdapter<Warehouse>(__db) {
      @Override
      public String createQuery() {
        // Same two-column id and name layout as positions and categories.
        return "INSERT OR REPLACE INTO `warehouses`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Warehouse value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfWarehouseBalance = new EntityInsertionAdapter<WarehouseBalance>(__db) {
      @Override
      public String createQuery() {
        // One row per warehouse and product pair. The two ids are converted to text, and the
        // balance is bound last.
        return "INSERT OR REPLACE INTO `warehouse_balance`(`warehouse_id`,`product_id`,`balance`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WarehouseBalance value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getWarehouseId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getProductId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Balance is bound as an integer with no null branch.
        stmt.bindLong(3, value.getBalance());
      }
    };
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfCharacteristic = new EntityInsertionAdapter<Characteristic>(__db) {
      @Override
      public String createQuery() {
        // The product_id column comes last here. It is bound at index 4 from the converted product
        // id, after value and type.
        return "INSERT OR REPLACE INTO `characteristics`(`id`,`value`,`type`,`product_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Characteristic value) {
        final String _tmp;
        _tmp = __uidTypeConverter.uidToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        final String _tmp_1;
        _tmp_1 = __uidTypeConverter.uidToString(value.getProductId());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
      }
    };
  }

  /**
   * Each list insert follows this pattern. The adapter binds and runs its statement once per
   * element inside one transaction, so the whole list is committed together or not at all.
   */
  @Override
  public void insertAllLegalEntities(List<LegalEntity> legalEntities) {
    // Begun before any statement runs, so every row of the list belongs to this transaction.
    __db.beginTransaction();
    try {
      // An empty list runs no statement, but the transaction is still opened and committed. If the
      // third element of a three-element list fails, the exception skips the next line, and the
      // first two rows are rolled back as well.
      __insertionAdapterOfLegalEntity.insert(legalEntities);
      // Reached only if every insert returned normally. Without this mark, endTransaction would
      // roll back even a fully successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both paths: it commits if it was marked
      // successful and rolls back if an exception skipped the mark.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllProducts(List<Product> products) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAgreement(List<Agreement> agreements) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgreement.insert(agreements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPrices(List<Price> prices) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrice.insert(prices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPricesTypes(List<PriceType> priceTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceType.insert(priceTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRecommendedOrderProduct(List<RecommendedProduct> orderProducts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedProduct.insert(orderProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRecommendedOrderType(List<RecommendedOrderType> orderTypes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecommendedOrderType.insert(orderTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRoutes(List<Route> routes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute.insert(routes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one object through the same adapter as insertAllPricesTypes. Even a single row gets
   * its own transaction.
   */
  @Override
  public void insertPriceType(PriceType priceType) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPriceType.insert(priceType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertManager(Manager manager) {
    __db.beginTransaction();
    try {
      // A manager with the same key as a stored one replaces it, because the adapter's SQL uses
      // INSERT OR REPLACE.
      __insertionAdapterOfManager.insert(manager);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAddress(Address address) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The single-object insertAddress above and this list form share the address adapter and its
   * statement.
   */
  @Override
  public void insertAllAddresses(List<Address> addresses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress.insert(addresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite the plural parameter name, this takes one partner point and writes one row.
   */
  @Override
  public void insertPartnerPoint(PartnerPoint partnerPoints) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnerPoint.insert(partnerPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPartnerPoints(List<PartnerPoint> partnerPoints) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnerPoint.insert(partnerPoints);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPersons(List<Person> persons) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPerson.insert(persons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPersonPositions(List<PersonPosition> personPositions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPersonPosition.insert(personPositions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPositions(List<Position> positions) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosition.insert(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllWarehouse(List<Warehouse> warehouses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWarehouse.insert(warehouses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllWarehouseBalance(List<WarehouseBalance> warehouseBalance) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfWarehouseBalance.insert(warehouseBalance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllCategories(List<Category> categories) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllCharacteristics(List<Characteristic> characteristic) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCharacteristic.insert(characteristic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes thirteen lists and passes them, in the same order, to the MainDao implementation. This
   * wrapper adds only the transaction around that call.
   */
  @Override
  public void insertAll(List<Address> addresses, List<Agreement> agreements, List<Category> categories, List<LegalEntity> legalEntities, List<PartnerPoint> partnerPoints, List<Person> persons, List<PersonPosition> personPositions, List<Position> positions, List<Price> prices, List<PriceType> priceTypes, List<Product> products, List<Warehouse> warehouses, List<WarehouseBalance> warehouseBalance) {
    __db.beginTransaction();
    try {
      // Every write made during this call shares the transaction opened above. On Android, a
      // transaction begun inside another one nests in it, and if any inner part ends without
      // success, the whole outer transaction is rolled back.
      super.insertAll(addresses, agreements, categories, legalEntities, partnerPoints, persons, personPositions, positions, prices, priceTypes, products, warehouses, warehouseBalance);
      // Marked only after the superclass call returns. Any exception thrown during the
      // thirteen-list write leaves nothing committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Products, categories and characteristics are written under one transaction. A failure while
   * writing any of the three lists rolls back whatever the call had already written.
   */
  @Override
  public void insertRemoteData(List<Product> products, List<Category> categories, List<Characteristic> characteristic) {
    __db.beginTransaction();
    try {
      // Delegates to the MainDao method of the same signature. The ordering and content of the
      // writes are decided there; this method only brackets them in begin, success and end.
      super.insertRemoteData(products, categories, characteristic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
