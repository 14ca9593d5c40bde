// Stand-in for the AWS SDK (com.amazonaws.mobile.config.AWSConfiguration): the JSON settings read
// from the app's res/raw/awsconfiguration.json.
package com.amazonaws.mobile.config;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AWSConfiguration {
    private final JSONObject json;

    public AWSConfiguration(Context context) {
        int id = context.getResources().getIdentifier("awsconfiguration", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("awsconfiguration can't be read", e);
        }
    }

    /**
     * Gives the key's object as stored, whereas the SDK steps into its "Default" entry when one is
     * present.
     */
    public JSONObject optJsonObject(String key) {
        return json.optJSONObject(key);
    }
}
