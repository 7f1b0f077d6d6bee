package com.fr.report.restriction.config;

/**
 * Gives the restriction settings in use.
 */
public class TempRestrictionConfigSelector {
    private static final TempRestrictionConfig INSTANCE = new TempRestrictionConfig();

    public static TempRestrictionConfig getInstance() {
        return INSTANCE;
    }
}
