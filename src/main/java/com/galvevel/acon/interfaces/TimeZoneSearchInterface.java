/*
 * Callback that hands back the Timezones entry picked in a time zone search.
 */
package com.galvevel.acon.interfaces;

import com.galvevel.acon.entities.tracker_settings.Timezones;

public interface TimeZoneSearchInterface {

    void getTimeZone(Timezones timezones);
}
