/*
 * Parses a rollout record from JSON text and holds a shared encoder registry that maps both
 * RolloutParser and Rollout to RolloutAdapter.
 */
package app.rollout;

import encoding.EncoderConfig;

import org.json.JSONException;
import org.json.JSONObject;

import store.EncoderRegistry;

public abstract class RolloutParser {
    public static final EncoderRegistry registry;

    static {
        EncoderConfig config = new EncoderConfig();
        config.register(RolloutParser.class, RolloutAdapter.instance);
        config.register(Rollout.class, RolloutAdapter.instance);
        registry = new EncoderRegistry(15, config);
    }

    public static Rollout parseRollout(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Every field is required: a missing key makes org.json throw JSONException, which passes
        // up to the caller.
        String rolloutId = object.getString("rolloutId");
        String parameterKey = object.getString("parameterKey");
        String parameterValue = object.getString("parameterValue");
        String variantId = object.getString("variantId");
        long templateVersion = object.getLong("templateVersion");
        // Parameter values are capped at 256 characters
        if (parameterValue.length() > 256) {
            parameterValue = parameterValue.substring(0, 256);
        }
        return new Rollout(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
    }
}
