package feature;

/** The feature settings handed to app.config.ConfigHolder (which keeps none of them). */
public interface FeatureConfig {
}
