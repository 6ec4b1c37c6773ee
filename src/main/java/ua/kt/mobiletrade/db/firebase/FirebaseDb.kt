/*
 * Holds one shared Firebase database handle with offline persistence, plus one lazily created
 * instance of the sync helper and of each DAO, so every caller reuses the same objects.
 */
package ua.kt.mobiletrade.db.firebase

import com.google.firebase.database.FirebaseDatabase

object FirebaseDb {

    val database: FirebaseDatabase by lazy {
        FirebaseDatabase.getInstance().apply {
            // Firebase accepts this call only before other use of the instance, so it sits in the
            // lazy block that runs on first access.
            setPersistenceEnabled(true)
        }
    }

    val syncDbHelper: SyncDBHelper by lazy {
        SyncDBHelper()
    }

    val syncDao: SyncDao by lazy {
        SyncDao()
    }

    val ordersDao: OrdersDao by lazy {
        OrdersDao()
    }

    val recommendedOrdersDao: RecommendedOrdersDao by lazy {
        RecommendedOrdersDao()
    }

    val cartsDao: CartsDao by lazy {
        CartsDao()
    }

    val clientsDao: ClientsDao by lazy {
        ClientsDao()
    }

    val appVersionDao: AppVersionStatusDao by lazy {
        AppVersionStatusDao()
    }

    val managerDao: ManagerDao by lazy {
        ManagerDao()
    }
}
