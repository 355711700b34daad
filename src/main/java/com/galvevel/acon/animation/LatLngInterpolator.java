/*
 * Computes a point part of the way between two LatLng positions for a given fraction. Linear
 * blends latitude and longitude separately. LinearFixed does the same, but first turns the
 * longitude difference around whenever it exceeds 180 degrees, so the path crosses the 180th
 * meridian instead of circling the globe. Spherical follows the great circle: it converts both
 * points to unit vectors, weights them with sine-based coefficients and converts the sum back to
 * degrees.
 */
package com.galvevel.acon.animation;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    /**
     * A fraction of 0 gives a's position and 1 gives b's; values in between give points along the
     * way.
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);
    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {

            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            // Example: from longitude 170 to -170 the delta is -340, which becomes 20, so fraction
            // 0.5 gives 180 and fraction 0.75 gives 185, which LatLng normalizes to -175.
            double lngDelta = b.longitude - a.longitude;
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;

            return new LatLng(lat, lng);
        }

    }

    class Linear implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {

            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            // There is no meridian handling, so from longitude 170 to -170, fraction 0.5 gives 0,
            // the far side of the globe.
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }

    }

    class Spherical implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // Computes Spherical interpolation coefficients.
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // A near-zero sine happens when the points coincide or are antipodal; dividing by it
            // would be unstable, so the start point is returned.
            if (sinAngle < 1E-6) {
                return from;
            }
            // At fraction 0 these weights are a = 1 and b = 0, so the vector below is exactly the
            // start point.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            // Converts from polar to vector and interpolate.
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Converts interpolated vector back to polar.
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        /**
         * Uses the haversine formula to return the central angle between the two points in
         * radians; for identical points it is 0.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }
}
