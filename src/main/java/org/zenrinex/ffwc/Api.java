/*
 * Holds one shared constant, the base web address for requests.
 */
package org.zenrinex.ffwc;

public interface Api {
    String BASE_URL = "https://simplifiedcoding.net/demos/";
}
