/*
 * Holds one client's data for the trade screens: identity, contacts, plan, fact and shipment
 * values, visit times, coordinates, debt sums and dated amounts. nameField is a multi-line label
 * that starts as the client name and gains address and phone, each on a new line, when the
 * five-argument constructor, setAddress or setPhone receives a value of two or more characters.
 * Visit times are kept in two forms, epoch milliseconds and H:mm text. The package-private
 * *TimeLong setters parse a millisecond string and fill both forms, while the other time setters
 * change only one form, so the two can disagree.
 */
package ua.kt.mobiletrade.model.bo.legacy;

import com.google.firebase.database.PropertyName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Client {
    private String clientId;
    /**
     * The annotation names clientName as the Firebase Realtime Database key for this field.
     */
    @PropertyName("clientName")
    private String clientName;
    /**
     * Defaults to the empty string, so the no-argument constructor leaves a non-null address; the
     * five-argument constructor and setAddress can still store null.
     */
    private String address = "";
    private String email;
    private String phone;
    private Status mStatus;
    private String plane;
    private String fact;
    private String shipment;
    private String client;
    // calculated field
    private String nameField;

    private String factStart;
    private String factEnd;
    /**
     * This field and factEndLong, like the planned pair below, hold epoch milliseconds and stay 0
     * until a *TimeLong or *Long setter runs.
     */
    private long factStartLong = 0;
    private long factEndLong = 0;

    private String planedStart;
    private String planedEnd;
    private long planedStartLong = 0;
    private long planedEndLong = 0;

    private long longitude;
    private long latitude;

    private String schedulerOfPayments;
    private String shipmentCalendarSum;

    /**
     * Both lists stay null until their setters run, and the setters keep the caller's list itself,
     * so later changes to that list show through the getters.
     */
    private ArrayList<DateAmount> mShipmentArray;
    private ArrayList<DateAmount> mClientArray;

    private double balanceCreditLimit;
    private double overdueDebitsTodaySum;
    private double totalDebitTodaySum;
    private double goodsSoldDebtTodaySum;

    private String mUnitId;

    private boolean doNotTrackStands;

    private boolean hasInterview;

    public Client() {

    }

    /**
     * Builds nameField from clientName, then appends address and phone only when each has more
     * than one character. For example, name "Shop", address "Main St" and phone "5" give
     * "Shop\nMain St"; the phone is left out of the label but still stored.
     */
    public Client(String clientId, String address, String clientName, String email, String phone) {
        this.clientId = clientId;
        this.address = address;
        this.clientName = clientName;
        this.email = email;
        this.phone = phone;
        this.nameField = clientName;
        if (address != null && address.length() > 1) {
            this.nameField += "\n" + address;
        }
        if (phone != null && phone.length() > 1) {
            this.nameField += "\n" + phone;
        }
    }

    /**
     * Here nameField is just clientName: address stays at its empty default, and email and phone
     * stay null.
     */
    public Client(String clientId, String clientName, String plane, String fact, String shipment, String client) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.plane = plane;
        this.fact = fact;
        this.shipment = shipment;
        this.client = client;
        this.nameField = clientName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    /**
     * Leaves nameField alone, so the label keeps the name it was built with.
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Appends to nameField rather than replacing any address already there, or starts it when it
     * is still null. A value that is null or shorter than two characters only updates address.
     */
    void setAddress(String address) {
        this.address = address;
        if (address != null && address.length() > 1) {
            nameField = nameField == null ? address : nameField + "\n" + address;
        }
    }

    public String getEmail() {
        return email;
    }

    /**
     * Unlike setAddress and setPhone, this does not touch nameField.
     */
    void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Appends to nameField as setAddress does, so calling setAddress and then setPhone yields
     * name, address and phone in that order; calling either setter twice appends twice.
     */
    void setPhone(String phone) {
        this.phone = phone;
        if (phone != null && phone.length() > 1) {
            nameField = nameField == null ? phone : nameField + "\n" + phone;
        }
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        this.mStatus = status;
    }

    public String getPlane() {
        return plane;
    }

    public String getFact() {
        return fact;
    }

    public String getShipment() {
        return shipment;
    }

    public String getClient() {
        return client;
    }

    public String getNameField() {
        return nameField;
    }

    /**
     * Changes only the display text; factStartLong keeps its old value.
     */
    public void setFactStartTime(String time) {
        factStart = time;
    }

    public String getFactStart() {
        return factStart;
    }

    public void setFactEndTime(String time) {
        factEnd = time;
    }

    public String getFactEnd() {
        return factEnd;
    }

    public String getPlanedStart() {
        return planedStart;
    }

    public String getPlanedEnd() {
        return planedEnd;
    }

    public void setPlanedEndTime(String time) {
        planedEnd = time;
    }

    public void setPlanedStartTime(String time) {
        planedStart = time;
    }

    /**
     * Returns null for null input; otherwise it reads the string as epoch milliseconds and formats
     * it in the default time zone. Non-numeric text makes Long.parseLong throw
     * NumberFormatException.
     */
    private String getTimeFromString(String timeString) {
        if (timeString == null) {
            return null;
        } else {
            long time = Long.parseLong(timeString);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time);
            return getTime(instance);
        }
    }

    /**
     * Hours are not padded but minutes are, with Locale.US keeping the digits ASCII: 9 hours 5
     * minutes gives 9:05, while 14:30 stays 14:30.
     */
    private String getTime(Calendar calendar) {
        String time;
        time = calendar.get(Calendar.HOUR_OF_DAY) + ":";
        time += String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE));
        return time;
    }

    /**
     * A null string leaves both fields untouched. Otherwise the long is parsed before the text is
     * set, so a bad number throws before either field changes. The three setters below set the
     * text first, but getTimeFromString throws before assigning anything.
     */
    void setFactStartTimeLong(String time) {
        if (time != null) {
            this.factStartLong = Long.valueOf(time);
            factStart = getTimeFromString(time);
        }
    }

    void setFactEndTimeLong(String time) {
        if (time != null){
            factEnd = getTimeFromString(time);
            this.factEndLong = Long.valueOf(time);
        }
    }

    void setPlanedStartTimeLong(String time) {
        if (time != null){
            planedStart = getTimeFromString(time);
            this.planedStartLong = Long.valueOf(time);
        }
    }

    void setPlanedEndTimeLong(String time) {
        if (time != null){
            planedEnd = getTimeFromString(time);
            this.planedEndLong = Long.valueOf(time);
        }
    }

    public long getFactStartLong() {
        return factStartLong;
    }

    /**
     * Updates only the millisecond value; the factStart text is not recomputed.
     */
    public void setFactStartLong(long factStartLong) {
        this.factStartLong = factStartLong;
    }

    public long getFactEndLong() {
        return factEndLong;
    }

    public void setFactEndLong(long factEndLong) {
        this.factEndLong = factEndLong;
    }

    public long getPlanedStartLong() {
        return planedStartLong;
    }

    public void setPlanedStartLong(long planedStartLong) {
        this.planedStartLong = planedStartLong;
    }

    public long getPlanedEndLong() {
        return planedEndLong;
    }

    public void setPlanedEndLong(long planedEndLong) {
        this.planedEndLong = planedEndLong;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public void setScheduleOfPayments(String schedulerOfPayments) {
        this.schedulerOfPayments = schedulerOfPayments;
    }

    public String getSchedulerOfPayments() {
        return schedulerOfPayments;
    }

    public String getShipmentCalendarSum() {
        return shipmentCalendarSum;
    }

    public void setShipmentCalendarSum(String shipmentCalendarSum) {
        this.shipmentCalendarSum = shipmentCalendarSum;
    }

    public ArrayList<DateAmount> getShipmentArray() {
        return mShipmentArray;
    }

    public void setShipmentArray(ArrayList<DateAmount> shipmentArray) {
        this.mShipmentArray = shipmentArray;
    }

    public ArrayList<DateAmount> getClientArray() {
        return mClientArray;
    }

    public void setClientArray(ArrayList<DateAmount> clientArray) {
        this.mClientArray = clientArray;
    }

    public double getBalanceCreditLimit() {
        return balanceCreditLimit;
    }

    public void setBalanceCreditLimit(double balanceCreditLimit) {
        this.balanceCreditLimit = balanceCreditLimit;
    }

    public double getOverdueDebitsTodaySum() {
        return overdueDebitsTodaySum;
    }

    public void setOverdueDebitsTodaySum(double overdueDebitsTodaySum) {
        this.overdueDebitsTodaySum = overdueDebitsTodaySum;
    }

    public double getTotalDebitTodaySum() {
        return totalDebitTodaySum;
    }

    public void setTotalDebitTodaySum(double totalDebitTodaySum) {
        this.totalDebitTodaySum = totalDebitTodaySum;
    }

    public double getGoodsSoldDebtTodaySum() {
        return goodsSoldDebtTodaySum;
    }

    public void setGoodsSoldDebtTodaySum(double goodsSoldDebtTodaySum) {
        this.goodsSoldDebtTodaySum = goodsSoldDebtTodaySum;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        this.mUnitId = unitId;
    }

    public boolean isDoNotTrackStands() {
        return doNotTrackStands;
    }

    public void setDoNotTrackStands(boolean doNotTrackStands) {
        this.doNotTrackStands = doNotTrackStands;
    }

    public boolean isHasInterview() {
        return hasInterview;
    }

    public void setHasInterview(boolean hasInterview) {
        this.hasInterview = hasInterview;
    }
}
