/*
 * Holds one shared raw HashMap cache, created empty each time a ConfigHolder is constructed.
 */
package app.config;

import android.content.Context;

import java.util.HashMap;

import feature.FeatureConfig;

public final class ConfigHolder {

    public final HashMap cache;

    public ConfigHolder(Context appContext, FeatureConfig feature) {
        cache = new HashMap();
    }
}
