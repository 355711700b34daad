/*
 * Maps a vehicle's status text, and in two methods its vehicle type text, to Android drawable
 * resource IDs for display. Each public static method compares its strings case-insensitively
 * against the status words Running, Moving, Stopped, Idle, No Polling, No GPS/NoData and No GPS,
 * and returns the matching icon ID. The methods differ in which icon set they draw from and in
 * what they return for unmatched or null input. getVehicleType first picks a vehicle family from
 * the type string and then applies the status checks within that family, while
 * getHistoryVehicleType looks only at the type. The class holds no state, so calls need no order,
 * and every method wraps its comparisons in a try block so that a null string yields a fixed
 * fallback ID instead of propagating an exception.
 */
package com.galvevel.acon.utils;

import android.content.Context;
import android.util.Log;

import com.galvevel.acon.R;

/**
 * Calculates Vehicle status
 */

public class VehicleStatus {

    /**
     * Returns an icon from the ic_bottom_* set for the given status text. A recognised status maps
     * directly; for example "stopped" in any case gives ic_bottom_stopped. An unrecognised
     * non-null status gives ic_bottom_nogps. A null msg gives ic_vehicle_status_notpolled, which
     * comes from the other icon set.
     */
    public static int getVehicleStatus(Context context, String msg, String gsmSignalStr) {
        if (gsmSignalStr != null) {
            if (gsmSignalStr.equalsIgnoreCase("")) {
                try {
                    Integer.parseInt(gsmSignalStr);
                } catch (Exception e) {
                }
            }
        }
        // The try covers the status comparisons because calling equalsIgnoreCase on a null msg
        // throws a NullPointerException; the catch turns that into the fallback return after the
        // block.
        try {
            // Running and Moving are tested together first and share one icon. Every comparison
            // matches the whole string, ignores case and does no trimming, so "MOVING" matches but
            // "Moving " with a trailing space does not.
            if (!msg.equalsIgnoreCase("Running") && !msg.equalsIgnoreCase("Moving")) {
                if (msg.equalsIgnoreCase("Stopped")) {
                    return R.drawable.ic_bottom_stopped;
                } else if (msg.equalsIgnoreCase("Idle")) {
                    return R.drawable.ic_bottom_idle;
                } else if (msg.equalsIgnoreCase("No Polling")) {
                    return R.drawable.ic_bottom_notpolled;
                } else if (msg.equalsIgnoreCase("No GPS/NoData")) {
                    // Both "No GPS/NoData" and "No GPS" map to the same icon. Because each test is
                    // an exact full-string match, the longer string is never caught by the shorter
                    // one, so the order of these two tests does not change the result.
                    return R.drawable.ic_bottom_nogps;
                } else if (msg.equalsIgnoreCase("No GPS")) {
                    return R.drawable.ic_bottom_nogps;
                }
            } else {
                return R.drawable.ic_bottom_moving;
            }
            // Reached when msg is non-null but matches none of the six status words. For example,
            // "Parked" passes the Running/Moving test as not moving, misses all five inner tests
            // and returns ic_bottom_nogps.
            return R.drawable.ic_bottom_nogps;
        } catch (Exception e) {
        }
        // Reached only through the catch, which for these calls means msg was null. This is the
        // one path in the method that returns an icon outside the ic_bottom_* set.
        return R.drawable.ic_vehicle_status_notpolled;
    }

    /**
     * Returns an icon from the ic_vehicle_status_* set, except that No Polling maps to
     * ic_bottom_notpolled. Any status that matches none of the tests, and a null msg, both fall
     * through to the final ic_vehicle_status_notpolled return. A caller therefore cannot tell null
     * apart from unknown text by the result.
     */
    public static int getStatusIcon(Context context, String msg) {
        try {

            // Running and Moving (any case) share the moving icon; the remaining five words are
            // tried in order, and a miss on all of them drops out of the if chain without
            // returning.
            if (!msg.equalsIgnoreCase("Running") && !msg.equalsIgnoreCase("Moving")) {
                if (msg.equalsIgnoreCase("Stopped")) {
                    return R.drawable.ic_vehicle_status_stopped;
                } else if (msg.equalsIgnoreCase("Idle")) {
                    return R.drawable.ic_vehicle_status_idle;
                } else if (msg.equalsIgnoreCase("No Polling")) {
                    // This one status returns an icon from the bottom set rather than the
                    // ic_vehicle_status_* set used by its neighbours.
                    return R.drawable.ic_bottom_notpolled;
                } else if (msg.equalsIgnoreCase("No GPS/NoData")) {
                    return R.drawable.ic_vehicle_status_nogps;
                } else if (msg.equalsIgnoreCase("No GPS")) {
                    return R.drawable.ic_vehicle_status_nogps;
                }
            } else {
                return R.drawable.ic_vehicle_status_moving;
            }
        } catch (Exception e) {
        }
        // Shared exit for both a null msg (through the empty catch) and a non-null msg that
        // matched nothing, such as "Parked".
        return R.drawable.ic_vehicle_status_notpolled;
    }

    /**
     * Gives the same icons as getStatusIcon for the six recognised words, but it separates the two
     * failure cases. Unknown non-null text returns ic_vehicle_status_notpolled from the explicit
     * else, while a null msg returns ic_bottom_notpolled from the catch path. For example,
     * "Towing" gives ic_vehicle_status_notpolled and null gives ic_bottom_notpolled.
     */
    public static int vehicleStatus(Context context, String msg) {

        try {

            // Every outcome of this if/else returns, so the statement after the try is reachable
            // only when equalsIgnoreCase throws on a null msg.
            if (!msg.equalsIgnoreCase("Running") && !msg.equalsIgnoreCase("Moving")) {
                if (msg.equalsIgnoreCase("Stopped")) {
                    return R.drawable.ic_vehicle_status_stopped;
                } else if (msg.equalsIgnoreCase("Idle")) {
                    return R.drawable.ic_vehicle_status_idle;
                } else if (msg.equalsIgnoreCase("No Polling")) {
                    return R.drawable.ic_bottom_notpolled;
                } else if (msg.equalsIgnoreCase("No GPS/NoData")) {
                    return R.drawable.ic_vehicle_status_nogps;
                } else if (msg.equalsIgnoreCase("No GPS")) {
                    return R.drawable.ic_vehicle_status_nogps;
                } else {
                    // Catches any non-null text that is not one of the six status words, including
                    // strings that differ only by extra spaces.
                    return R.drawable.ic_vehicle_status_notpolled;
                }
            } else {
                return R.drawable.ic_vehicle_status_moving;
            }
        } catch (Exception e) {
        }
        // Reached only when msg is null.
        return R.drawable.ic_bottom_notpolled;
    }

    /**
     * Chooses a family icon by vehicleType and then a state icon by vehicleStatus. The type
     * branches are tested top to bottom and the first match wins; any type text not listed uses
     * the default_* icons. For example, ("bus", "MOVING") matches the Bus branch
     * case-insensitively and returns icon_busmoving, while ("Crane", "Idle") matches no type
     * branch and returns default_idle. A null in either argument ends in the catch and returns
     * icon_busnogps.
     */
    public static int getVehicleType(Context context, String vehicleType, String vehicleStatus) {
        try {
            // Pick Up and Pick Up Van use the van icon set, the same set the Van branch further
            // down returns.
            if (vehicleType.equalsIgnoreCase("Pick Up") || vehicleType.equalsIgnoreCase("Pick Up Van")) {
                // Every type branch repeats this status check. Running or Moving selects the
                // family's moving icon. Otherwise Stopped, Idle, No Polling, No GPS/NoData and No
                // GPS are tried in turn, and any other text gets the family's not-polled icon.
                // Matching is whole-string and case-insensitive with no trimming.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_vanstoped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_vanidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_vannotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_vannonps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_vannonps;
                    } else {
                        // Unknown status text inside a matched family falls here. For example,
                        // ("Pick Up Van", "Parked") returns icon_vannotpolled.
                        return R.drawable.icon_vannotpolled;
                    }
                } else {
                    return R.drawable.icon_vanmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Trailer")) {
                // Trailer uses the icon_lorry* set, so it returns exactly what the Lorry branch
                // returns for the same status.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_lorrystopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_lorryidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_lorrynotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_lorrynogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_lorrynogps;
                    } else {
                        return R.drawable.icon_lorrynotpolled;
                    }
                } else {
                    return R.drawable.icon_lorrymoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Car") || vehicleType.equalsIgnoreCase("Car")) {
                // Only an exact case-insensitive "Car" reaches this branch; "Sedan", "SUV" and
                // "Stationwagon" each have their own branch.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_carstoped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_caridle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_carnotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_carnpgps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_carnpgps;
                    } else {
                        return R.drawable.icon_carnotpolled;
                    }
                } else {
                    return R.drawable.icon_carmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Rigid Truck") || vehicleType.equalsIgnoreCase("Heavy Truck") || vehicleType.equalsIgnoreCase("Redistribution Van") || vehicleType.equalsIgnoreCase("Rigid Truck ")) {
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_truckstopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_truckidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_trucknotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_trucknogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_trucknogps;
                    } else {
                        return R.drawable.icon_trucknotpolled;
                    }
                } else {
                    return R.drawable.icon_truckmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Bus")) {
                // Bus maps to the icon_bus* set; it is also the family whose No GPS icon serves as
                // the catch fallback for null input.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_busstopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_busidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_busnotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_busnogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_busnogps;
                    } else {
                        return R.drawable.icon_busnotpolled;
                    }
                } else {
                    return R.drawable.icon_busmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Lorry")) {
                // Returns the same icon_lorry* IDs as the Trailer branch, so changing one of these
                // two branches without the other makes the two types diverge.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_lorrystopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_lorryidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_lorrynotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_lorrynogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_lorrynogps;
                    } else {
                        return R.drawable.icon_lorrynotpolled;
                    }
                } else {
                    return R.drawable.icon_lorrymoving;
                }
            } else if (vehicleType.equalsIgnoreCase("SUV") || vehicleType.equalsIgnoreCase("Stationwagon")) {
                // SUV and Stationwagon share one set. Its No Polling, No GPS and unknown-status
                // icons use the icon_suvi* names, while its stopped, idle and moving icons use
                // icon_suv*.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_suvstoped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_suvidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_suvinotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_suvinogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_suvinogps;
                    } else {
                        return R.drawable.icon_suvinotpolled;
                    }
                } else {
                    return R.drawable.icon_suvmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Prime Mover")) {
                // The Prime Mover set uses _nopolled for both No Polling and unknown statuses.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_prime_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_prime_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_prime_nopolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_prime_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_prime_nogps;
                    } else {
                        return R.drawable.icon_prime_nopolled;
                    }
                } else {
                    return R.drawable.icon_prime_moving;
                }
            } else if (vehicleType.equalsIgnoreCase("Oil Tanker") || vehicleType.equalsIgnoreCase("Water Tanker") || vehicleType.equalsIgnoreCase("Tanker")) {
                // Oil Tanker, Water Tanker and plain Tanker all share the icon_tank* set.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_tankstopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_tankidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_tanknotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_tanknogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_tanknogps;
                    } else {
                        return R.drawable.icon_tanknotpolled;
                    }
                } else {
                    return R.drawable.icon_tankmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Non Load Carrying/Crane")) {
                // Needs the full text "Non Load Carrying/Crane", slash included. Hydra Crane, TM
                // Crane and Crawler Crane have their own branches below.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_cranestopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_craneidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_cranenotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_cranenogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_cranenogps;
                    } else {
                        return R.drawable.icon_cranenotpolled;
                    }
                } else {
                    return R.drawable.icon_cranemoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Van") || vehicleType.equalsIgnoreCase("Rigid Truck")) {
                // Van shares the icon_van* set with Pick Up. A "Rigid Truck" value never gets this
                // far because the truck branch above matches it first.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_vanstoped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_vanidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_vannotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_vannonps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_vannonps;
                    } else {
                        return R.drawable.icon_vannotpolled;
                    }
                } else {
                    return R.drawable.icon_vanmoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Motor Cycle") || vehicleType.equalsIgnoreCase("Bike") || vehicleType.equalsIgnoreCase("Motor Bike")) {
                // Motor Cycle, Bike and Motor Bike are all accepted as spellings of the same
                // family.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_bikestopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_bikeidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_bikenotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_bikenogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_bikenogps;
                    } else {
                        return R.drawable.icon_bikenotpolled;
                    }
                } else {
                    return R.drawable.icon_bikemoving;
                }
            } else if (vehicleType.equalsIgnoreCase("auto")) {
                // The literal is lower case, but the match ignores case, so "Auto" and "AUTO" also
                // land here.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_autostopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_autoidle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_autonotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_autonogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_autonogps;
                    } else {
                        return R.drawable.icon_autonotpolled;
                    }
                } else {
                    return R.drawable.icon_automoving;
                }
            } else if (vehicleType.equalsIgnoreCase("PersonalTracker")) {

                // PersonalTracker must be one word; "Personal Tracker" with a space matches
                // nothing and falls to the default_* icons.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.icon_ptrackerstopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.icon_ptrackeridle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.icon_ptrackernotpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.icon_ptrackernogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.icon_ptrackernogps;
                    } else {
                        return R.drawable.icon_ptrackernotpolled;
                    }
                } else {
                    return R.drawable.icon_ptrackermoving;
                }
            } else if (vehicleType.equalsIgnoreCase("Hydra Crane")) {
                // From this branch on, the moving state maps to a *_running drawable rather than a
                // *moving one, and No Polling and unknown statuses share the *_nopoll icon.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_hydracrane_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_hydracrane_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_hydracrane_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_hydracrane_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_hydracrane_nogps;
                    } else {
                        return R.drawable.ic_hydracrane_nopoll;
                    }
                } else {
                    return R.drawable.ic_hydracrane_running;
                }
            } else if (vehicleType.equalsIgnoreCase("TM Crane")) {
                // TM Crane follows the same status pattern as Hydra Crane, using the ic_tmcrane_*
                // set.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_tmcrane_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_tmcrane_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_tmcrane_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_tmcrane_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_tmcrane_nogps;
                    } else {
                        return R.drawable.ic_tmcrane_nopoll;
                    }
                } else {
                    return R.drawable.ic_tmcrane_running;
                }
            } else if (vehicleType.equalsIgnoreCase("FORKLIFT")) {
                // The upper-case literal still matches any casing such as "Forklift", because the
                // comparison ignores case.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_forklift_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_forklift_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_forklift_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_forklift_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_forklift_nogps;
                    } else {
                        return R.drawable.ic_forklift_nopoll;
                    }
                } else {
                    return R.drawable.ic_forklift_running;
                }

            } else if (vehicleType.equalsIgnoreCase("CRAWLER CRANE")) {
                // CRAWLER CRANE must include the space; "CrawlerCrane" falls through to the
                // default_* icons.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_crawlercrane_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_crawlercrane_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_crawlercrane_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_crawlercrane_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_crawlercrane_nogps;
                    } else {
                        return R.drawable.ic_crawlercrane_nopoll;
                    }
                } else {
                    return R.drawable.ic_crawlercrane_running;
                }


            } else if (vehicleType.equalsIgnoreCase("Mobile Tracker") || vehicleType.equalsIgnoreCase("Mobile Phone")) {
                // Mobile Tracker and Mobile Phone share the ic_mobile_* set. The idle icon is the
                // same drawable that getHistoryVehicleType returns for PersonalTracker.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_mobile_stoped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_mobile_idile;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_mobile_notpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_mobile_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_mobile_nogps;
                    } else {
                        return R.drawable.ic_mobile_notpolled;
                    }
                } else {
                    return R.drawable.ic_mobile_moving;
                }
            } else if (vehicleType.equalsIgnoreCase("Sedan")) {
                // Sedan has its own ic_sedan_* set, separate from the Car branch.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_sedan_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_sedan_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_sedan_notpolled;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_sedan_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_sedan_nogps;
                    } else {
                        return R.drawable.ic_sedan_notpolled;
                    }
                } else {
                    return R.drawable.ic_sedan_moving;
                }
            } else if (vehicleType.equalsIgnoreCase("Dumper Truck")) {
                // Dumper Truck is matched only by that exact phrase, and it uses the *_running and
                // *_nopoll naming like the crane branches.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_dumpertruck_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_dumpertruck_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_dumpertruck_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_dumpertruck_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_dumpertruck_nogps;
                    } else {
                        return R.drawable.ic_dumpertruck_nopoll;
                    }
                } else {
                    return R.drawable.ic_dumpertruck_running;
                }
            } else if (vehicleType.equalsIgnoreCase("SCISSOR LIFT") || vehicleType.equalsIgnoreCase("SCISSOR LIF") || vehicleType.equalsIgnoreCase("MAN LIFT")) {
                // Accepts "SCISSOR LIFT", the shorter "SCISSOR LIF" and "MAN LIFT", all in any
                // case, and maps them to the ic_scissorlift_* set.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.ic_scissorlift_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.ic_scissorlift_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.ic_scissorlift_nopoll;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.ic_scissorlift_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.ic_scissorlift_nogps;
                    } else {
                        return R.drawable.ic_scissorlift_nopoll;
                    }
                } else {
                    return R.drawable.ic_scissorlift_running;
                }

            } else if (vehicleType.equalsIgnoreCase("Others") || vehicleType.equalsIgnoreCase("Others") || vehicleType.equalsIgnoreCase("Others")) {
                // Others returns the same default_* icons as the final else, so an explicit
                // "Others" type and an unmatched type look identical.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.default_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.default_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.default_notpolling;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.default_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.default_nogps;
                    } else {
                        return R.drawable.default_notpolling;
                    }
                } else {
                    return R.drawable.default_running;
                }
            } else {
                // Any non-null type text not matched above ends here, for example "Tractor" or an
                // empty string. It still applies the full status check, so ("Tractor", "Stopped")
                // returns default_stopped.
                if (!vehicleStatus.equalsIgnoreCase("Running") && !vehicleStatus.equalsIgnoreCase("Moving")) {
                    if (vehicleStatus.equalsIgnoreCase("Stopped")) {
                        return R.drawable.default_stopped;
                    } else if (vehicleStatus.equalsIgnoreCase("Idle")) {
                        return R.drawable.default_idle;
                    } else if (vehicleStatus.equalsIgnoreCase("No Polling")) {
                        return R.drawable.default_notpolling;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS/NoData")) {
                        return R.drawable.default_nogps;
                    } else if (vehicleStatus.equalsIgnoreCase("No GPS")) {
                        return R.drawable.default_nogps;
                    } else {
                        return R.drawable.default_notpolling;
                    }
                } else {
                    return R.drawable.default_running;
                }
            }
        } catch (Exception e) {
            // A null vehicleType or vehicleStatus makes equalsIgnoreCase throw a
            // NullPointerException, which lands here. Both cases return the bus No GPS icon
            // whatever the type was, so ("Car", null) also gives icon_busnogps.
            return R.drawable.icon_busnogps;
        }
    }

    /**
     * Returns a single type icon from the *_org5 set with no status variation. Types not listed,
     * such as "Sedan", "Hydra Crane" or "Redistribution Van", and a null value all return
     * ic_car_org5.
     */
    public static int getHistoryVehicleType(String value) {
        try {
            // Logs every call at error level under the tag "History". String concatenation turns a
            // null value into the text "null", so this line does not throw; the null fails on the
            // first comparison below.
            Log.e("History", "--- : " + value);
            // Pick Up, Pick Up Van and, further down, Van all share ic_van_org5.
            if (value.equalsIgnoreCase("Pick Up") || value.equalsIgnoreCase("Pick Up Van")) {
                return R.drawable.ic_van_org5;
            } else if (value.equalsIgnoreCase("Trailer")) {
                // Trailer shares ic_rgt_org5 with Rigid Truck and Heavy Truck, unlike
                // getVehicleType, where Trailer uses the lorry icons.
                return R.drawable.ic_rgt_org5;
            } else if (value.equalsIgnoreCase("Car")) {
                return R.drawable.ic_car_org5;
            } else if (value.equalsIgnoreCase("Rigid Truck") || value.equalsIgnoreCase("Heavy Truck")) {
                return R.drawable.ic_rgt_org5;
            } else if (value.equalsIgnoreCase("Bus")) {
                return R.drawable.ic_sb_org5;
            } else if (value.equalsIgnoreCase("Lorry")) {
                return R.drawable.ic_lorry_org5;
            } else if (value.equalsIgnoreCase("SUV") || value.equalsIgnoreCase("Stationwagon")) {
                return R.drawable.ic_sw_org5;
            } else if (value.equalsIgnoreCase("Prime Mover")) {
                return R.drawable.ic_pm_org5;
            } else if (value.equalsIgnoreCase("Oil Tanker") || value.equalsIgnoreCase("Water Tanker") || value.equalsIgnoreCase("Tanker")) {
                return R.drawable.ic_tanker_org5;
            } else if (value.equalsIgnoreCase("Non Load Carrying/Crane")) {
                return R.drawable.ic_crane_org5;
            } else if (value.equalsIgnoreCase("Van")) {
                return R.drawable.ic_van_org5;
            } else if (value.equalsIgnoreCase("Motor Cycle") || value.equalsIgnoreCase("Bike") || value.equalsIgnoreCase("Motor Bike")) {
                return R.drawable.ic_bike_org5;
            } else if (value.equalsIgnoreCase("auto")) {
                return R.drawable.ic_auto_org5;
            } else if (value.equalsIgnoreCase("PersonalTracker")) {

                // PersonalTracker returns ic_mobile_idile, a drawable from the mobile status set
                // rather than the *_org5 set used by every other branch.
                return R.drawable.ic_mobile_idile;
            } else {
                // Unmatched non-null type text gets the car history icon, the same ID as an
                // explicit "Car".
                return R.drawable.ic_car_org5;
            }
        } catch (Exception e) {
            // Reached when value is null; it returns the same ID as the unmatched case, so callers
            // cannot distinguish the two.
            return R.drawable.ic_car_org5;

        }

    }

}
