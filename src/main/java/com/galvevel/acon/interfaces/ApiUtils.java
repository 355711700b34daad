/*
 * Supplies the Retrofit-generated APIInterface implementation and builds a new client on every
 * call.
 */
package com.galvevel.acon.interfaces;

public class ApiUtils {
    private static final String BASE_URL = "https://203.0.113.20/aconmobileapi_prod/api/";

    public static APIInterface getRetrofitService() {
        return APIClient.getClient(BASE_URL).create(APIInterface.class);
    }
}
