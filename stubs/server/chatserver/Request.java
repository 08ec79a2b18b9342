package chatserver;

import java.util.Map;

/**
 * One request as an endpoint sees it: its query parameters, its JSON body and the member whose
 * session it carries (null on sign-in).
 */
final class Request {
    final Map<String, String> query;
    final String body;
    final Member member;

    Request(Map<String, String> query, String body, Member member) {
        this.query = query;
        this.body = body;
        this.member = member;
    }

    /**
     * A query parameter, "" when absent.
     */
    String param(String name) {
        return query.getOrDefault(name, "");
    }

    /**
     * A numeric query parameter, or orElse when absent; a non-number fails the request.
     */
    int intParam(String name, int orElse) {
        String value = param(name);
        if (value.isEmpty()) {
            return orElse;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Failure(name + " is not a number: " + value);
        }
    }

    /**
     * The body read into a model class; a missing body fails the request.
     */
    <T> T body(Class<T> type) {
        T value = ChatServer.GSON.fromJson(body, type);
        if (value == null) {
            throw new Failure("missing request body");
        }
        return value;
    }
}
