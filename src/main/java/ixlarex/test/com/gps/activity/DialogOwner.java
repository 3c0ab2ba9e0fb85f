package ixlarex.test.com.gps.activity;

/**
 * What opened a dialog whose button only closes it (the firmware check's offer).
 */
interface DialogOwner {
}
