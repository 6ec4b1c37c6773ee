/*
 * Maps the Room database class KtDb onto SQLite with a fixed schema of 19 tables, and hands out
 * one instance of each of four DAOs. createOpenHelper wraps a RoomOpenHelper whose delegate
 * supplies four things: the table and index DDL, the create and open hooks, and a per-table schema
 * check run after migrations. The configured factory turns that callback into the
 * SupportSQLiteOpenHelper that the DAOs and clearAllTables read and write through. The same 19
 * table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing all
 * five. The DAO getters build their instances lazily on first call and keep them for the life of
 * this object.
 */
package ua.kt.mobiletrade.db.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Only silences unchecked and deprecation compiler warnings for the class; it has no effect at run
 * time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class KtDb_Impl extends KtDb {
  // Cached MainDao, null until mainDao() first runs; volatile so a thread that reads it outside
  // the lock sees a fully constructed object published by another thread.
  private volatile MainDao _mainDao;

  // Cached PartnersPointsDao, filled lazily by partnersPointsDao() under the same volatile
  // double-checked scheme as _mainDao.
  private volatile PartnersPointsDao _partnersPointsDao;

  // Cached ProductsDao, filled lazily by productsDao(); stays null if that getter is never called.
  private volatile ProductsDao _productsDao;

  // Cached RecommendedOrdersDao, filled lazily by recommendedOrdersDao(); once set it is never
  // replaced.
  private volatile RecommendedOrdersDao _recommendedOrdersDao;

  // Room calls this once while building the database; the returned helper opens the file lazily,
  // and the delegate methods below run during that first open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the open sequence. For a new file it runs createAllTables and then
    // onCreate. For an existing file at another version it runs the configured migrations and then
    // validateMigration. If no migration exists and destructive fallback is allowed, it runs
    // dropAllTables and then createAllTables. The 1 given to Delegate is the schema version. The
    // two hash strings at the end of this call are what the helper checks room_master_table
    // against, and the first must equal the value that createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column in every table is NOT NULL, so an insert carrying a null field fails in
        // SQLite itself. IF NOT EXISTS lets each statement run against a file that already holds
        // the table without raising an error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` TEXT NOT NULL, `country` TEXT NOT NULL, `area` TEXT NOT NULL, `subarea` TEXT NOT NULL, `city` TEXT NOT NULL, `street` TEXT NOT NULL, `building` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `comment` TEXT NOT NULL, `postcode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key (id, partner_point_id) lets the same id repeat once per partner point:
        // rows (A, P1) and (A, P2) coexist, while a second (A, P1) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `agreements` (`id` TEXT NOT NULL, `partner_point_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `partner_point_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // product_id here is an ordinary column, not part of the key, so each characteristic id is
        // unique across all products.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteristics` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, `product_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `managers` (`manager_id` TEXT NOT NULL, `name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `surname` TEXT NOT NULL, `phone` TEXT NOT NULL, `sex` TEXT NOT NULL, `default_price_id` TEXT NOT NULL, `country_name` TEXT NOT NULL, `country_code` TEXT NOT NULL, PRIMARY KEY(`manager_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `legal_entities` (`id` TEXT NOT NULL, `partner_point_id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `partner_point_id`))");
        // The key is (id, recommended_order_type_id), so one product id can sit in several
        // recommended orders, with its own count and orders_position in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_products` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `recommended_order_type_id` TEXT NOT NULL, `orders_position` INTEGER NOT NULL, `rec_category_name` TEXT NOT NULL, PRIMARY KEY(`id`, `recommended_order_type_id`))");
        // One count per (product_id, partner_point_id) pair; a second row for the same pair
        // conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_product_fact_count` (`product_id` TEXT NOT NULL, `partner_point_id` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`product_id`, `partner_point_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommended_orders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The key column id is declared fourth; key order comes from the PRIMARY KEY clause, not
        // from column order. day_of_week is INTEGER, while name_day_of_week is TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `routes` (`name_day_of_week` TEXT NOT NULL, `time_begin` TEXT NOT NULL, `super_visor_name` TEXT NOT NULL, `id` TEXT NOT NULL, `partner_id` TEXT NOT NULL, `partner_name` TEXT NOT NULL, `super_visor_id` TEXT NOT NULL, `time_end` TEXT NOT NULL, `day_of_week` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The two non-unique single-column indexes on routes are created right after their table.
        // validateMigration expects exactly these index names and columns.
        _db.execSQL("CREATE  INDEX `index_routes_day_of_week` ON `routes` (`day_of_week`)");
        _db.execSQL("CREATE  INDEX `index_routes_partner_id` ON `routes` (`partner_id`)");
        // address_id and region_id are plain TEXT columns with no declared foreign key, so nothing
        // in the schema ties them to addresses or to any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partner_points` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address_id` TEXT NOT NULL, `region_id` TEXT NOT NULL, `phone` TEXT NOT NULL, `code` TEXT NOT NULL, `default_salesman_id` TEXT NOT NULL, `region_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each person row carries a single partner_point_id outside the key, unlike agreements and
        // legal_entities, where that column is part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `persons` (`id` TEXT NOT NULL, `partner_point_id` TEXT NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Link table whose two columns together form the key, so each (person, position) pairing
        // is stored at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `person_positions` (`person_id` TEXT NOT NULL, `position_id` TEXT NOT NULL, PRIMARY KEY(`person_id`, `position_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `positions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // price is stored as TEXT. The key (product_id, price_type_id) allows one price per
        // product per price type, and the two indexes below add separate lookups on each key
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prices` (`price` TEXT NOT NULL, `product_id` TEXT NOT NULL, `price_type_id` TEXT NOT NULL, PRIMARY KEY(`product_id`, `price_type_id`))");
        _db.execSQL("CREATE  INDEX `index_prices_product_id` ON `prices` (`product_id`)");
        _db.execSQL("CREATE  INDEX `index_prices_price_type_id` ON `prices` (`price_type_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `price_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `currency_name` TEXT NOT NULL, `currency_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // weight is the only REAL column in the schema; all other numeric columns are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `category_id` TEXT NOT NULL, `weight` REAL NOT NULL, `unit_weight` TEXT NOT NULL, `summary_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `warehouses` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One balance per (warehouse_id, product_id) pair; a repeated pair conflicts on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `warehouse_balance` (`warehouse_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`warehouse_id`, `product_id`))");
        // room_master_table holds the schema identity hash. It is absent from dropAllTables,
        // createInvalidationTracker and clearAllTables, so it is never dropped, tracked or emptied
        // by those methods.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row. The string must match the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0da69219ed6100c2b0f7aa364bbb8d6f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `agreements`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `characteristics`");
        _db.execSQL("DROP TABLE IF EXISTS `managers`");
        _db.execSQL("DROP TABLE IF EXISTS `legal_entities`");
        _db.execSQL("DROP TABLE IF EXISTS `recommended_products`");
        _db.execSQL("DROP TABLE IF EXISTS `recommended_product_fact_count`");
        _db.execSQL("DROP TABLE IF EXISTS `recommended_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `routes`");
        _db.execSQL("DROP TABLE IF EXISTS `partner_points`");
        _db.execSQL("DROP TABLE IF EXISTS `persons`");
        _db.execSQL("DROP TABLE IF EXISTS `person_positions`");
        _db.execSQL("DROP TABLE IF EXISTS `positions`");
        _db.execSQL("DROP TABLE IF EXISTS `prices`");
        _db.execSQL("DROP TABLE IF EXISTS `price_types`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `warehouses`");
        _db.execSQL("DROP TABLE IF EXISTS `warehouse_balance`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity 11 equals the number of columns put below; each table's map is
        // sized the same way.
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(11);
        // id is the only key column, so it takes position 1 and all other address columns take 0.
        _columnsAddresses.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAddresses.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsAddresses.put("area", new TableInfo.Column("area", "TEXT", true, 0));
        _columnsAddresses.put("subarea", new TableInfo.Column("subarea", "TEXT", true, 0));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0));
        _columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", true, 0));
        _columnsAddresses.put("building", new TableInfo.Column("building", "TEXT", true, 0));
        _columnsAddresses.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
        _columnsAddresses.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
        _columnsAddresses.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
        _columnsAddresses.put("postcode", new TableInfo.Column("postcode", "TEXT", true, 0));
        // Empty sets declare that addresses has no foreign keys and no indices in the expected
        // schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        // Reads the table's actual columns, foreign keys and indices from the open database, so
        // the check reflects the file after migration rather than the DDL text.
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        // On mismatch, the message prints both the expected and the found description, so the
        // differing column or index can be read straight from the exception.
        if (! _infoAddresses.equals(_existingAddresses)) {
          throw new IllegalStateException("Migration didn't properly handle addresses(ua.kt.mobiletrade.model.bo.entities.Address).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        final HashMap<String, TableInfo.Column> _columnsAgreements = new HashMap<String, TableInfo.Column>(3);
        _columnsAgreements.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // Position 2 follows the key order (id, partner_point_id); swapping the positions here or
        // in the DDL makes the comparison fail.
        _columnsAgreements.put("partner_point_id", new TableInfo.Column("partner_point_id", "TEXT", true, 2));
        _columnsAgreements.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgreements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgreements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgreements = new TableInfo("agreements", _columnsAgreements, _foreignKeysAgreements, _indicesAgreements);
        final TableInfo _existingAgreements = TableInfo.read(_db, "agreements");
        if (! _infoAgreements.equals(_existingAgreements)) {
          throw new IllegalStateException("Migration didn't properly handle agreements(ua.kt.mobiletrade.model.bo.entities.Agreement).\n"
                  + " Expected:\n" + _infoAgreements + "\n"
                  + " Found:\n" + _existingAgreements);
        }
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(2);
        // Same single-key pattern as addresses: id at position 1, name at 0.
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(ua.kt.mobiletrade.model.bo.entities.Category).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsCharacteristics = new HashMap<String, TableInfo.Column>(4);
        _columnsCharacteristics.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCharacteristics.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        _columnsCharacteristics.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        // product_id is at position 0, which matches its place outside the characteristics key in
        // the DDL.
        _columnsCharacteristics.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCharacteristics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCharacteristics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCharacteristics = new TableInfo("characteristics", _columnsCharacteristics, _foreignKeysCharacteristics, _indicesCharacteristics);
        final TableInfo _existingCharacteristics = TableInfo.read(_db, "characteristics");
        if (! _infoCharacteristics.equals(_existingCharacteristics)) {
          throw new IllegalStateException("Migration didn't properly handle characteristics(ua.kt.mobiletrade.model.bo.entities.Characteristic).\n"
                  + " Expected:\n" + _infoCharacteristics + "\n"
                  + " Found:\n" + _existingCharacteristics);
        }
        final HashMap<String, TableInfo.Column> _columnsManagers = new HashMap<String, TableInfo.Column>(9);
        // The key column here is manager_id, not id, because the expected names must match the DDL
        // column names exactly.
        _columnsManagers.put("manager_id", new TableInfo.Column("manager_id", "TEXT", true, 1));
        _columnsManagers.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsManagers.put("middle_name", new TableInfo.Column("middle_name", "TEXT", true, 0));
        _columnsManagers.put("surname", new TableInfo.Column("surname", "TEXT", true, 0));
        _columnsManagers.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsManagers.put("sex", new TableInfo.Column("sex", "TEXT", true, 0));
        _columnsManagers.put("default_price_id", new TableInfo.Column("default_price_id", "TEXT", true, 0));
        _columnsManagers.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0));
        _columnsManagers.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManagers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManagers = new TableInfo("managers", _columnsManagers, _foreignKeysManagers, _indicesManagers);
        final TableInfo _existingManagers = TableInfo.read(_db, "managers");
        if (! _infoManagers.equals(_existingManagers)) {
          throw new IllegalStateException("Migration didn't properly handle managers(ua.kt.mobiletrade.model.bo.entities.Manager).\n"
                  + " Expected:\n" + _infoManagers + "\n"
                  + " Found:\n" + _existingManagers);
        }
        final HashMap<String, TableInfo.Column> _columnsLegalEntities = new HashMap<String, TableInfo.Column>(3);
        _columnsLegalEntities.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // legal_entities mirrors agreements: a composite key with id at 1 and partner_point_id at
        // 2.
        _columnsLegalEntities.put("partner_point_id", new TableInfo.Column("partner_point_id", "TEXT", true, 2));
        _columnsLegalEntities.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLegalEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLegalEntities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLegalEntities = new TableInfo("legal_entities", _columnsLegalEntities, _foreignKeysLegalEntities, _indicesLegalEntities);
        final TableInfo _existingLegalEntities = TableInfo.read(_db, "legal_entities");
        if (! _infoLegalEntities.equals(_existingLegalEntities)) {
          throw new IllegalStateException("Migration didn't properly handle legal_entities(ua.kt.mobiletrade.model.bo.entities.LegalEntity).\n"
                  + " Expected:\n" + _infoLegalEntities + "\n"
                  + " Found:\n" + _existingLegalEntities);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedProducts = new HashMap<String, TableInfo.Column>(5);
        _columnsRecommendedProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // The type strings must match the declared types in the DDL, for example INTEGER for count
        // here and TEXT for the ids.
        _columnsRecommendedProducts.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        // Declared third in the column list but second in the key, so its position is 2. Position
        // follows the PRIMARY KEY clause, not column order.
        _columnsRecommendedProducts.put("recommended_order_type_id", new TableInfo.Column("recommended_order_type_id", "TEXT", true, 2));
        _columnsRecommendedProducts.put("orders_position", new TableInfo.Column("orders_position", "INTEGER", true, 0));
        _columnsRecommendedProducts.put("rec_category_name", new TableInfo.Column("rec_category_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedProducts = new TableInfo("recommended_products", _columnsRecommendedProducts, _foreignKeysRecommendedProducts, _indicesRecommendedProducts);
        final TableInfo _existingRecommendedProducts = TableInfo.read(_db, "recommended_products");
        if (! _infoRecommendedProducts.equals(_existingRecommendedProducts)) {
          throw new IllegalStateException("Migration didn't properly handle recommended_products(ua.kt.mobiletrade.model.bo.entities.RecommendedProduct).\n"
                  + " Expected:\n" + _infoRecommendedProducts + "\n"
                  + " Found:\n" + _existingRecommendedProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedProductFactCount = new HashMap<String, TableInfo.Column>(3);
        _columnsRecommendedProductFactCount.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1));
        // Key positions: product_id 1, partner_point_id 2, count 0, matching PRIMARY
        // KEY(product_id, partner_point_id).
        _columnsRecommendedProductFactCount.put("partner_point_id", new TableInfo.Column("partner_point_id", "TEXT", true, 2));
        _columnsRecommendedProductFactCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProductFactCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedProductFactCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedProductFactCount = new TableInfo("recommended_product_fact_count", _columnsRecommendedProductFactCount, _foreignKeysRecommendedProductFactCount, _indicesRecommendedProductFactCount);
        final TableInfo _existingRecommendedProductFactCount = TableInfo.read(_db, "recommended_product_fact_count");
        if (! _infoRecommendedProductFactCount.equals(_existingRecommendedProductFactCount)) {
          throw new IllegalStateException("Migration didn't properly handle recommended_product_fact_count(ua.kt.mobiletrade.model.bo.entities.RecommendedProductFactCount).\n"
                  + " Expected:\n" + _infoRecommendedProductFactCount + "\n"
                  + " Found:\n" + _existingRecommendedProductFactCount);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedOrders = new HashMap<String, TableInfo.Column>(2);
        // The entity class named in this table's error message is RecommendedOrderType, while the
        // table is recommended_orders; the message keeps the two as they are.
        _columnsRecommendedOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRecommendedOrders.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedOrders = new TableInfo("recommended_orders", _columnsRecommendedOrders, _foreignKeysRecommendedOrders, _indicesRecommendedOrders);
        final TableInfo _existingRecommendedOrders = TableInfo.read(_db, "recommended_orders");
        if (! _infoRecommendedOrders.equals(_existingRecommendedOrders)) {
          throw new IllegalStateException("Migration didn't properly handle recommended_orders(ua.kt.mobiletrade.model.bo.entities.RecommendedOrderType).\n"
                  + " Expected:\n" + _infoRecommendedOrders + "\n"
                  + " Found:\n" + _existingRecommendedOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutes = new HashMap<String, TableInfo.Column>(9);
        _columnsRoutes.put("name_day_of_week", new TableInfo.Column("name_day_of_week", "TEXT", true, 0));
        _columnsRoutes.put("time_begin", new TableInfo.Column("time_begin", "TEXT", true, 0));
        _columnsRoutes.put("super_visor_name", new TableInfo.Column("super_visor_name", "TEXT", true, 0));
        // id is the fourth routes column yet holds key position 1, the only nonzero position in
        // this table.
        _columnsRoutes.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRoutes.put("partner_id", new TableInfo.Column("partner_id", "TEXT", true, 0));
        _columnsRoutes.put("partner_name", new TableInfo.Column("partner_name", "TEXT", true, 0));
        _columnsRoutes.put("super_visor_id", new TableInfo.Column("super_visor_id", "TEXT", true, 0));
        _columnsRoutes.put("time_end", new TableInfo.Column("time_end", "TEXT", true, 0));
        _columnsRoutes.put("day_of_week", new TableInfo.Column("day_of_week", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutes = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 2 for the two routes indexes. Each is declared non-unique over one column, with
        // the same names as the CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesRoutes = new HashSet<TableInfo.Index>(2);
        _indicesRoutes.add(new TableInfo.Index("index_routes_day_of_week", false, Arrays.asList("day_of_week")));
        _indicesRoutes.add(new TableInfo.Index("index_routes_partner_id", false, Arrays.asList("partner_id")));
        final TableInfo _infoRoutes = new TableInfo("routes", _columnsRoutes, _foreignKeysRoutes, _indicesRoutes);
        final TableInfo _existingRoutes = TableInfo.read(_db, "routes");
        if (! _infoRoutes.equals(_existingRoutes)) {
          throw new IllegalStateException("Migration didn't properly handle routes(ua.kt.mobiletrade.model.bo.entities.Route).\n"
                  + " Expected:\n" + _infoRoutes + "\n"
                  + " Found:\n" + _existingRoutes);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnerPoints = new HashMap<String, TableInfo.Column>(8);
        // partner_points expects eight columns, with id as the only key column.
        _columnsPartnerPoints.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPartnerPoints.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPartnerPoints.put("address_id", new TableInfo.Column("address_id", "TEXT", true, 0));
        _columnsPartnerPoints.put("region_id", new TableInfo.Column("region_id", "TEXT", true, 0));
        _columnsPartnerPoints.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsPartnerPoints.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsPartnerPoints.put("default_salesman_id", new TableInfo.Column("default_salesman_id", "TEXT", true, 0));
        _columnsPartnerPoints.put("region_name", new TableInfo.Column("region_name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerPoints = new TableInfo("partner_points", _columnsPartnerPoints, _foreignKeysPartnerPoints, _indicesPartnerPoints);
        final TableInfo _existingPartnerPoints = TableInfo.read(_db, "partner_points");
        if (! _infoPartnerPoints.equals(_existingPartnerPoints)) {
          throw new IllegalStateException("Migration didn't properly handle partner_points(ua.kt.mobiletrade.model.bo.entities.PartnerPoint).\n"
                  + " Expected:\n" + _infoPartnerPoints + "\n"
                  + " Found:\n" + _existingPartnerPoints);
        }
        final HashMap<String, TableInfo.Column> _columnsPersons = new HashMap<String, TableInfo.Column>(4);
        _columnsPersons.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        // partner_point_id is at position 0 here, unlike in agreements and legal_entities, because
        // persons is keyed by id alone.
        _columnsPersons.put("partner_point_id", new TableInfo.Column("partner_point_id", "TEXT", true, 0));
        _columnsPersons.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPersons.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersons = new TableInfo("persons", _columnsPersons, _foreignKeysPersons, _indicesPersons);
        final TableInfo _existingPersons = TableInfo.read(_db, "persons");
        if (! _infoPersons.equals(_existingPersons)) {
          throw new IllegalStateException("Migration didn't properly handle persons(ua.kt.mobiletrade.model.bo.entities.Person).\n"
                  + " Expected:\n" + _infoPersons + "\n"
                  + " Found:\n" + _existingPersons);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonPositions = new HashMap<String, TableInfo.Column>(2);
        // Both link columns are key columns, at positions 1 and 2, in the order of PRIMARY
        // KEY(person_id, position_id).
        _columnsPersonPositions.put("person_id", new TableInfo.Column("person_id", "TEXT", true, 1));
        _columnsPersonPositions.put("position_id", new TableInfo.Column("position_id", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersonPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersonPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonPositions = new TableInfo("person_positions", _columnsPersonPositions, _foreignKeysPersonPositions, _indicesPersonPositions);
        final TableInfo _existingPersonPositions = TableInfo.read(_db, "person_positions");
        if (! _infoPersonPositions.equals(_existingPersonPositions)) {
          throw new IllegalStateException("Migration didn't properly handle person_positions(ua.kt.mobiletrade.model.bo.entities.PersonPosition).\n"
                  + " Expected:\n" + _infoPersonPositions + "\n"
                  + " Found:\n" + _existingPersonPositions);
        }
        final HashMap<String, TableInfo.Column> _columnsPositions = new HashMap<String, TableInfo.Column>(2);
        _columnsPositions.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPositions.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositions = new TableInfo("positions", _columnsPositions, _foreignKeysPositions, _indicesPositions);
        final TableInfo _existingPositions = TableInfo.read(_db, "positions");
        if (! _infoPositions.equals(_existingPositions)) {
          throw new IllegalStateException("Migration didn't properly handle positions(ua.kt.mobiletrade.model.bo.entities.Position).\n"
                  + " Expected:\n" + _infoPositions + "\n"
                  + " Found:\n" + _existingPositions);
        }
        final HashMap<String, TableInfo.Column> _columnsPrices = new HashMap<String, TableInfo.Column>(3);
        // price is the first column but not a key column. product_id and price_type_id take
        // positions 1 and 2 in key order.
        _columnsPrices.put("price", new TableInfo.Column("price", "TEXT", true, 0));
        _columnsPrices.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1));
        _columnsPrices.put("price_type_id", new TableInfo.Column("price_type_id", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrices = new HashSet<TableInfo.ForeignKey>(0);
        // Two expected non-unique indexes for prices; their names and columns must match the
        // CREATE INDEX statements for the comparison to pass.
        final HashSet<TableInfo.Index> _indicesPrices = new HashSet<TableInfo.Index>(2);
        _indicesPrices.add(new TableInfo.Index("index_prices_product_id", false, Arrays.asList("product_id")));
        _indicesPrices.add(new TableInfo.Index("index_prices_price_type_id", false, Arrays.asList("price_type_id")));
        final TableInfo _infoPrices = new TableInfo("prices", _columnsPrices, _foreignKeysPrices, _indicesPrices);
        final TableInfo _existingPrices = TableInfo.read(_db, "prices");
        if (! _infoPrices.equals(_existingPrices)) {
          throw new IllegalStateException("Migration didn't properly handle prices(ua.kt.mobiletrade.model.bo.entities.Price).\n"
                  + " Expected:\n" + _infoPrices + "\n"
                  + " Found:\n" + _existingPrices);
        }
        final HashMap<String, TableInfo.Column> _columnsPriceTypes = new HashMap<String, TableInfo.Column>(4);
        // price_types is keyed by id alone, with name and the two currency columns at position 0.
        _columnsPriceTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPriceTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPriceTypes.put("currency_name", new TableInfo.Column("currency_name", "TEXT", true, 0));
        _columnsPriceTypes.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPriceTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPriceTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPriceTypes = new TableInfo("price_types", _columnsPriceTypes, _foreignKeysPriceTypes, _indicesPriceTypes);
        final TableInfo _existingPriceTypes = TableInfo.read(_db, "price_types");
        if (! _infoPriceTypes.equals(_existingPriceTypes)) {
          throw new IllegalStateException("Migration didn't properly handle price_types(ua.kt.mobiletrade.model.bo.entities.PriceType).\n"
                  + " Expected:\n" + _infoPriceTypes + "\n"
                  + " Found:\n" + _existingPriceTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsProducts = new HashMap<String, TableInfo.Column>(7);
        _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsProducts.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsProducts.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0));
        // The declared type here is REAL, matching the weight column in the DDL; changing that
        // column's type on one side alone breaks the comparison.
        _columnsProducts.put("weight", new TableInfo.Column("weight", "REAL", true, 0));
        _columnsProducts.put("unit_weight", new TableInfo.Column("unit_weight", "TEXT", true, 0));
        _columnsProducts.put("summary_code", new TableInfo.Column("summary_code", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducts = new TableInfo("products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
        final TableInfo _existingProducts = TableInfo.read(_db, "products");
        if (! _infoProducts.equals(_existingProducts)) {
          throw new IllegalStateException("Migration didn't properly handle products(ua.kt.mobiletrade.model.bo.entities.Product).\n"
                  + " Expected:\n" + _infoProducts + "\n"
                  + " Found:\n" + _existingProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsWarehouses = new HashMap<String, TableInfo.Column>(2);
        // Same single-key layout as categories and positions: id at 1, name at 0.
        _columnsWarehouses.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWarehouses.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarehouses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouses = new TableInfo("warehouses", _columnsWarehouses, _foreignKeysWarehouses, _indicesWarehouses);
        final TableInfo _existingWarehouses = TableInfo.read(_db, "warehouses");
        if (! _infoWarehouses.equals(_existingWarehouses)) {
          throw new IllegalStateException("Migration didn't properly handle warehouses(ua.kt.mobiletrade.model.bo.entities.Warehouse).\n"
                  + " Expected:\n" + _infoWarehouses + "\n"
                  + " Found:\n" + _existingWarehouses);
        }
        final HashMap<String, TableInfo.Column> _columnsWarehouseBalance = new HashMap<String, TableInfo.Column>(3);
        // Key positions warehouse_id 1 and product_id 2 follow PRIMARY KEY(warehouse_id,
        // product_id); balance is INTEGER at 0.
        _columnsWarehouseBalance.put("warehouse_id", new TableInfo.Column("warehouse_id", "TEXT", true, 1));
        _columnsWarehouseBalance.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 2));
        _columnsWarehouseBalance.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarehouseBalance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarehouseBalance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWarehouseBalance = new TableInfo("warehouse_balance", _columnsWarehouseBalance, _foreignKeysWarehouseBalance, _indicesWarehouseBalance);
        final TableInfo _existingWarehouseBalance = TableInfo.read(_db, "warehouse_balance");
        if (! _infoWarehouseBalance.equals(_existingWarehouseBalance)) {
          throw new IllegalStateException("Migration didn't properly handle warehouse_balance(ua.kt.mobiletrade.model.bo.entities.WarehouseBalance).\n"
                  + " Expected:\n" + _infoWarehouseBalance + "\n"
                  + " Found:\n" + _existingWarehouseBalance);
        }
      }
    }, "0da69219ed6100c2b0f7aa364bbb8d6f", "3c4490d20ce63ee187afb79bafcde687");
    // The builder carries the context, the file name and the RoomOpenHelper callback. For an
    // in-memory database, configuration.name is null.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete helper; this class only supplies the
    // callback that performs the schema work.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "addresses", "agreements", "categories", "characteristics", "managers", "legal_entities", "recommended_products", "recommended_product_fact_count", "recommended_orders", "routes", "partner_points", "persons", "person_positions", "positions", "prices", "price_types", "products", "warehouses", "warehouse_balance");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction. If any execSQL throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back, so a failure never leaves the tables
      // part emptied.
      super.beginTransaction();
      // DELETE empties each table but keeps its definition and indexes, unlike dropAllTables, so
      // no re-creation or validation is needed afterwards.
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `agreements`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `characteristics`");
      _db.execSQL("DELETE FROM `managers`");
      _db.execSQL("DELETE FROM `legal_entities`");
      _db.execSQL("DELETE FROM `recommended_products`");
      _db.execSQL("DELETE FROM `recommended_product_fact_count`");
      _db.execSQL("DELETE FROM `recommended_orders`");
      _db.execSQL("DELETE FROM `routes`");
      _db.execSQL("DELETE FROM `partner_points`");
      _db.execSQL("DELETE FROM `persons`");
      _db.execSQL("DELETE FROM `person_positions`");
      _db.execSQL("DELETE FROM `positions`");
      _db.execSQL("DELETE FROM `prices`");
      _db.execSQL("DELETE FROM `price_types`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `warehouses`");
      _db.execSQL("DELETE FROM `warehouse_balance`");
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed. It commits when marked successful and
      // rolls back otherwise.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log contents into the main database file; the cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this method ran within an outer
      // transaction, inTransaction stays true after endTransaction and VACUUM is skipped;
      // otherwise VACUUM rebuilds the file to release the pages the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MainDao mainDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      // Locks on this database object. The null test is repeated because another thread may have
      // created the DAO while this one waited for the lock.
      synchronized(this) {
        if(_mainDao == null) {
          // The DAO is constructed with this database, so its queries run through this object's
          // open helper and transactions.
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }

  @Override
  public PartnersPointsDao partnersPointsDao() {
    if (_partnersPointsDao != null) {
      return _partnersPointsDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two racing first calls still produce a single instance.
        if(_partnersPointsDao == null) {
          _partnersPointsDao = new PartnersPointsDao_Impl(this);
        }
        return _partnersPointsDao;
      }
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  @Override
  public RecommendedOrdersDao recommendedOrdersDao() {
    if (_recommendedOrdersDao != null) {
      return _recommendedOrdersDao;
    } else {
      synchronized(this) {
        // The second null test inside the lock stops a thread that lost the race from overwriting
        // an instance that callers may already hold.
        if(_recommendedOrdersDao == null) {
          _recommendedOrdersDao = new RecommendedOrdersDao_Impl(this);
        }
        return _recommendedOrdersDao;
      }
    }
  }
}
