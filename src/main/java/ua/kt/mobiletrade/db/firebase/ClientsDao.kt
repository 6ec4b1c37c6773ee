/*
 * Reads client records from the Firebase Realtime Database: one client by id, either awaited once
 * or watched as LiveData, a manager's route for a given day, and a manager's active partners.
 * Every read turns DataSnapshot nodes into Client objects through one of two private mappers.
 * Nodes under the clients table use the plain address and phone keys. Route and partner nodes use
 * their own address and phone keys.
 */
package ua.kt.mobiletrade.db.firebase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import com.google.firebase.database.DataSnapshot
import ua.kt.mobiletrade.model.bo.Client

private const val CLIENTS_TABLE = "clients"
private const val CLIENT_ID_KEY = "clientId"
private const val CLIENT_NAME_KEY = "clientName"
private const val UNIT_ID_KEY = "unitId"
private const val UNIT_NAME_KEY = "unitName"
private const val ADDRESS_KEY = "address"
private const val PHONE_KEY = "phone"
private const val EMAIL_KEY = "email"
private const val CLIENT_ACTIVE_KEY = "clientActive"
private const val TOTAL_DEBIT_TODAY_SUM_KEY = "totalDebitTodaySum"
private const val OVERDUE_DEBITS_TODAY_SUM_KEY = "overdueDebitsTodaySum"
private const val GOODS_SOLD_DEBT_TODAY_SUM_KEY = "goodsSoldDebtTodaySum"
private const val BALANCE_CREDIT_LIMIT_TODAY_SUM_KEY = "balanceCreditLimitTodaySum"
private const val MANAGERS_KEY = "managers"
/**
 * Partner nodes live under this table at managerId, with one child per client, and are mapped with
 * the route key names.
 */
private const val PARTNERS_TABLE = "managerClients"
private const val IS_PARTNER_ACTIVE = "clientActive"
/**
 * Route nodes live under this table at managerId and then at the scaled day value built in
 * getPartnersRoute.
 */
private const val PARTNER_ROUTE_TABLE = "baseScheduler"
private const val PARTNER_ROUTE_PHONE = "mobilePhone"
private const val PARTNER_ROUTE_ADDRESS = "clientAddress"

private const val EXCHANGE_NODE_KEY = "exchange_node"

class ClientsDao {

    // Builds a client from a node of the clients table; missing values become empty strings
    private fun Client.CREATOR.fromSnapshot(dataSnapshot: DataSnapshot): Client {
        val clientId = dataSnapshot.child(CLIENT_ID_KEY).getValue(String::class.java) ?: ""
        val clientAddress = dataSnapshot.child(ADDRESS_KEY).getValue(String::class.java) ?: ""
        val clientName = dataSnapshot.child(CLIENT_NAME_KEY).getValue(String::class.java) ?: ""
        val mobilePhone = dataSnapshot.child(PHONE_KEY).getValue(String::class.java) ?: ""
        return Client(clientId, clientName, clientAddress, mobilePhone)
    }

    // Builds a client from a route or partner node, which uses its own address and phone keys
    private fun Client.CREATOR.fromSnapshotBaseRoute(dataSnapshot: DataSnapshot): Client {
        val clientId = dataSnapshot.child(CLIENT_ID_KEY).getValue(String::class.java) ?: ""
        val clientAddress = dataSnapshot.child(PARTNER_ROUTE_ADDRESS).getValue(String::class.java) ?: ""
        val clientName = dataSnapshot.child(CLIENT_NAME_KEY).getValue(String::class.java) ?: ""
        val mobilePhone = dataSnapshot.child(PARTNER_ROUTE_PHONE).getValue(String::class.java) ?: ""
        return Client(clientId, clientName, clientAddress, mobilePhone)
    }

    /**
     * Awaits a single read of clients/clientId. A missing node still yields a Client, because
     * every absent child maps to an empty string.
     */
    suspend fun getClient(clientId: String): Client {
        val database = FirebaseDb.database
        val clientRef = database.reference.child(CLIENTS_TABLE).child(clientId)
        val response = clientRef.addSuspendQuery()


        return Client.fromSnapshot(response)

    }

    fun getClientLiveData(clientId: String): LiveData<Client> {
        val database = FirebaseDb.database
        val clientRef = database.reference.child(CLIENTS_TABLE).child(clientId)


        // The mapping runs again on each snapshot the wrapper emits, so observers get a fresh
        // Client after every change to the node.
        val ld = FirebaseQueryLiveData(clientRef)
        return Transformations.map(ld) { dataSnapshot -> Client.fromSnapshot(dataSnapshot) }

    }


    suspend fun getPartnersRoute(managerId: String, day: Long): List<Client> {
        val database = FirebaseDb.database
        // The day segment is the day multiplied by 1000, so day 1600000 reads
        // baseScheduler/<managerId>/1600000000.
        val clientRef = database.getReference("$PARTNER_ROUTE_TABLE/$managerId/${1000 * day}")
        val response = clientRef.addSuspendQuery()
        val clients = mutableListOf<Client>()

        // Each direct child becomes one Client, in snapshot iteration order. A missing node gives
        // an empty list.
        response.children.forEach { snapshot ->
            clients.add(Client.fromSnapshotBaseRoute(snapshot))
        }

        return clients
    }

    suspend fun getPartners(managerId: String): List<Client> {
        val database = FirebaseDb.database
        val clientRef = database.getReference("$PARTNERS_TABLE/$managerId")
        val response = clientRef.addSuspendQuery()
        val clients = mutableListOf<Client>()

        response.children.forEach { snapshot ->
            if (snapshot.child(IS_PARTNER_ACTIVE).getValue(Boolean::class.java) == true) {
                clients.add(Client.fromSnapshotBaseRoute(snapshot))
            }
        }

        return clients
    }

}
