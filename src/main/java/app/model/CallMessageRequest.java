package app.model;

import json.JsonName;

/**
 * Wraps one CallMessage under its own key. The field is null until set.
 */
public class CallMessageRequest {
    @JsonName("styron")
    public CallMessage message;
}
