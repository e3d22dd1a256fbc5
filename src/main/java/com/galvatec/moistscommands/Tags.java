/*
 * Holds the version string; the private constructor prevents instances.
 */
package com.galvatec.moistscommands;

public class Tags {

    public static final String VERSION = "v0.2";

    private Tags(){}
}
