/*
 * Holds a trade partner's contact details, planned and actual start/end values, flags and an
 * authorization map, and exposes the contact fields through IPartnerPoint. writeToParcel and the
 * Parcel constructor must use the same field order, so change them together. Firebase skips
 * database properties that have no matching field.
 */
package ua.kt.mobiletrade.model.bo

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class Client(
    var clientId: String = "",
    var clientName: String = "",
    var clientAddress: String = "",
    var mobilePhone: String = "",
    var planeStart: Long = 0,
    var planeEnd: Long = 0,
    var factStart: Long = 0,
    var factEnd: Long = 0,
    var deleted: Boolean = false,
    var addedManually: Boolean = false,
    var authorization: HashMap<String, String> = HashMap()
) : Parcelable, IPartnerPoint {

    /**
     * Reads the ten constructor fields in the order writeToParcel writes them; any byte other than
     * 0 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
        // The map arrives as a count followed by that many key/value pairs; for example, a count
        // of 2 means four strings follow.
        val authSize = parcel.readInt()
        val map = HashMap<String, String>()
        for (index in 0 until authSize) {
            val key = parcel.readString()
            val value = parcel.readString()
            map[key] = value
        }
        authorization = map
    }

    /**
     * Returns true only when id, name, address and phone all match; timing values, flags and
     * authorization are ignored, unlike the data-class equals.
     */
    fun compareBaseFields(client: Client): Boolean {
        if (client.clientId != clientId) return false
        if (client.clientName != clientName) return false
        if (client.clientAddress != clientAddress) return false
        if (client.mobilePhone != mobilePhone) return false
        return true
    }

    /**
     * Copies only non-empty name, address and phone, so a blank incoming value keeps the current
     * one; the id is never changed.
     */
    fun updateClient(client: Client) {
        if (client.clientName.isNotEmpty()) {
            clientName = client.clientName
        }
        if (client.clientAddress.isNotEmpty()) {
            clientAddress = client.clientAddress
        }
        if (client.mobilePhone.isNotEmpty()) {
            mobilePhone = client.mobilePhone
        }
    }

    override fun getPartnerId(): String {
        return clientId
    }

    override fun getPartnerName(): String {
        return clientName
    }

    override fun getPartnerAddress(): String {
        return clientAddress
    }

    override fun getPartnerPhone(): String {
        return mobilePhone
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientId)
        parcel.writeString(clientName)
        parcel.writeString(clientAddress)
        parcel.writeString(mobilePhone)
        parcel.writeLong(planeStart)
        parcel.writeLong(planeEnd)
        parcel.writeLong(factStart)
        parcel.writeLong(factEnd)
        parcel.writeByte(if (deleted) 1 else 0)
        parcel.writeByte(if (addedManually) 1 else 0)
        // The count goes first so the reader knows how many pairs to read.
        parcel.writeInt(authorization.size)
        authorization.keys.forEach {
            parcel.writeString(it)
            parcel.writeString(authorization[it])
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR to rebuild a Client from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            return Client(parcel)
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }

}
